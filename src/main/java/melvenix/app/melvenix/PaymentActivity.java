/*
 * Runs a payment in a WebView and reports the outcome to the activity that started it. onCreate
 * turns the "type" extra into a payment type number and loads the payment page with that number,
 * the user id and the price. The WebView client watches for a return address containing
 * "redirectBackPay", pulls the amount and reference out of it, and posts them with request code
 * 79. serviceResult then finishes with RESULT_OK and the server message, or with RESULT_CANCELED.
 * Back navigation goes through a confirm dialog, and a progress HUD is shown while pages load.
 */
package melvenix.app.melvenix;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import com.kaopiz.kprogresshud.KProgressHUD;

import melvenix.app.melvenix.common.SharedPreference;
import melvenix.app.melvenix.retofitSetup.RetrofitCallback;
import melvenix.app.melvenix.retofitSetup.RetrofitServices;

import org.json.JSONException;
import org.json.JSONObject;

public class PaymentActivity extends AppCompatActivity implements RetrofitCallback {

    KProgressHUD kProgressHUD;

    private TextView title;
    private Toolbar toolbar;
    private WebView webview_payment;
    /**
     * money and ref_number are taken from the return address and sent in the callback body. id
     * comes from the intent and is sent as activity_id or course_id.
     */
    private String id = "", PayUrl = "", type = "", activity_id = "", money = "", ref_number = "", activity_type = "";
    /**
     * Payment type code used in both the payment page address and the callback body. It stays
     * empty when the type extra matches none of the four known values.
     */
    private String type_number = "";
    private String[] UrlArray;
    /**
     * price defaults to "1" unless the intent carries a price extra.
     */
    private String price = "1", user_id = "";
    private boolean subscription = false;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_payment);

        setToolbar();

        webview_payment = (WebView) findViewById(R.id.webview_payment);
        kProgressHUD = KProgressHUD.create(this);
        id = getIntent().getStringExtra("id");
        user_id = getIntent().getStringExtra("user_id");
        // The "type" extra must be present, because equalsIgnoreCase is called on it directly and
        // a missing extra throws NullPointerException.
        activity_type = getIntent().getStringExtra("type");

        if (activity_type.equalsIgnoreCase("re_exam")) {
            type_number = "3";
        } else if (activity_type.equalsIgnoreCase("prof_course")) {
            type_number = "2";
        } else if(activity_type.equalsIgnoreCase("subscription")){
            type_number="4";
        }else if(activity_type.equalsIgnoreCase("expiry")){
            type_number="1";
        }


        if(getIntent().hasExtra("price")){
            price=getIntent().getStringExtra("price");
        }


        // Must run after type_number and price are settled, since both go into the page address.
        setWebContent(id);
    }

    private void setToolbar() {
        toolbar = (Toolbar) findViewById(R.id.toolbar);
        title = (TextView) findViewById(R.id.titlee);
        title.setText("Payment");
        setSupportActionBar(toolbar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setHomeButtonEnabled(true);
            getSupportActionBar().setDisplayShowTitleEnabled(false);
            getSupportActionBar().setHomeAsUpIndicator(R.drawable.back_arrow);
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        switch (item.getItemId()) {
            case android.R.id.home:
                // Goes through onBackPressed so the toolbar arrow also asks for confirmation
                // instead of leaving at once.
                onBackPressed();
                return true;
        }
        return super.onOptionsItemSelected(item);
    }


    private void setWebContent(String id) {

        webview_payment.setWebViewClient(new MyWebViewClient());
        webview_payment.getSettings().setLoadsImagesAutomatically(true);
        webview_payment.getSettings().setJavaScriptEnabled(true);
        // LOAD_NO_CACHE makes the WebView load the payment page from the network rather than from
        // its cache.
        webview_payment.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);
        webview_payment.setScrollBarStyle(View.SCROLLBARS_INSIDE_OVERLAY);


        // The path is type_number/user_id/price. For example, a re_exam with user 42 and no price
        // extra ends in /3/42/1.
        webview_payment.loadUrl("http://payments.example/api/createPayment/"+type_number+"/"+user_id+"/"+price);
    }

    class MyWebViewClient extends WebViewClient {

        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            createProgressbar();
            super.onPageStarted(view, url, favicon);
        }

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {

            Log.e("Webview1122", "shouldOverrideUrlLoading:" + url);
            // The HUD is shown here as well as in onPageStarted, and onPageFinished dismisses it.
            createProgressbar();
            // the return URL carries type, user id, amount and reference as path segments
            if (url.contains("redirectBackPay")) {
                PayUrl = url;
                Log.e("redirectBackPay", "shouldOverrideUrlLoading: " + PayUrl);
                Log.e("UrlArray", "----------: " + PayUrl);
                // Splitting on "/" yields the scheme, an empty entry from "//", the host, then the
                // path segments, so indices 5 to 8 are the third to sixth path segments. A shorter
                // address throws ArrayIndexOutOfBoundsException.
                UrlArray = PayUrl.split("/");


                // type and user_id from the address are only logged. The callback body uses
                // type_number and the stored user id instead.
                type = UrlArray[5];
                user_id = UrlArray[6];
                money = UrlArray[7];
                ref_number = UrlArray[8];


                Log.e("wweerrttyyuu", "shouldOverrideUrlLoading:type-" + type + " activity_id-" + activity_id + " money-" + money + " ref_number-" + ref_number + " ");
                // The callback is posted each time such an address is intercepted.
                callPaymentService();
            }
            // The address is loaded in this same WebView and true is returned, so the WebView does
            // not handle the navigation itself.
            view.loadUrl(url);
            return true;
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);
            // Dismisses only if the HUD is showing, so repeated finish callbacks do nothing extra.
            dismissProgressBar();
        }
    }

    /**
     * Builds the callback body from the parsed return address plus the intent values and sends it
     * as a POST to callbackApi. Request code 79 is the code serviceResult matches on.
     */
    private void callPaymentService() {
        JSONObject jsonObject = new JSONObject();

        try {
            jsonObject.put("paynowreference_id", ref_number);

            jsonObject.put("payment_type", type_number);



            // The user id comes from stored preferences under "id", not from the intent or the
            // address.
            jsonObject.put("user_id", SharedPreference.retriveData(this, "id"));
            // re_exam payments send the intent id as activity_id, and every other type sends it as
            // course_id.
            if (activity_type.equalsIgnoreCase("re_exam")) {
                jsonObject.put("activity_id", id);
            } else {
                jsonObject.put("course_id", id);
            }

            jsonObject.put("amount", money);
            Log.e("Payment11223344", "callPaymentService: " + jsonObject.toString());
            new RetrofitServices(PaymentActivity.this, this,
                    jsonObject, "callbackApi", 79, true).callPostService();

        } catch (JSONException e) {
            e.printStackTrace();
        }
    }


    public void createProgressbar() {
        // The HUD is non-cancellable, so only dismissProgressBar removes it.
        kProgressHUD.setStyle(KProgressHUD.Style.SPIN_INDETERMINATE).setCancellable(false).setAnimationSpeed(1).
                setDimAmount(0.2f).show();
    }

    public void dismissProgressBar() {
        if (kProgressHUD.isShowing())
            kProgressHUD.dismiss();
    }

    @Override
    public void serviceResult(int resultCode, String resultData) throws JSONException {
        JSONObject jsonObject = new JSONObject(resultData);

        if (resultCode == 79) {
            Log.e("PaymentMethod", "serviceResult:" + jsonObject.toString());
            if (jsonObject.optInt("status") == 1) {
                // "1" is the code onCreate assigns to expiry. When the server echoes it,
                // expired_payment is stored as "1" before finishing.
                if (jsonObject.getJSONObject("data").getString("payment_type").equalsIgnoreCase("1")) {
                    SharedPreference.storeData(PaymentActivity.this, "expired_payment", "1");
                }

                Intent i = new Intent();
                i.putExtra("message", jsonObject.getString("message"));
                setResult(RESULT_OK, i);
                finish();
            } else {
                Intent i = new Intent();
                setResult(RESULT_CANCELED, i);
                finish();
            }
        }
    }

    /**
     * Shows a non-cancellable two-button dialog: OK leaves the screen, and Stay only closes the
     * dialog.
     */
    public void messageDialogAlert(final Context context, String title, String msg) {
        LayoutInflater inflater = LayoutInflater.from(context);
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        View dialogView = inflater.inflate(R.layout.alert_dialog_layout, null);
        builder.setView(dialogView);

        TextView tvDialogTitle = (TextView) dialogView.findViewById(R.id.tvDialogTitle);
        TextView tvDialogContent = (TextView) dialogView.findViewById(R.id.tvDialogContent);
        TextView tvDialogOk = (TextView) dialogView.findViewById(R.id.tvDialogOk);
        TextView tvDialogPay = (TextView) dialogView.findViewById(R.id.tvDialogPay);

        tvDialogTitle.setText(title);
        tvDialogContent.setText(msg);
        tvDialogOk.setText("OK");
        tvDialogPay.setText("Stay");
        tvDialogPay.setVisibility(View.VISIBLE);


        builder.setCancelable(false);
        final AlertDialog dialog = builder.create();
        dialog.show();
        // The window background is cleared to transparent after show(), so only the inflated
        // layout is drawn.
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        tvDialogOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                // Calls the superclass back handling directly. Calling this activity's
                // onBackPressed would only reopen this dialog.
                PaymentActivity.super.onBackPressed();

            }
        });

        tvDialogPay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
    }

    @Override
    public void onBackPressed() {
        // Every back press, hardware or toolbar, asks for confirmation instead of leaving.
        messageDialogAlert(this,"Payment","Your transaction is incomplete");
    }
}
