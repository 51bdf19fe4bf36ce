/*
 * Shows the signed-in user's point total, shows whether it reaches the certificate threshold, and
 * lets the user apply for a certificate. onCreate binds the views, sets up the toolbar, then posts
 * the stored user id to "userPoint" under request code 77. The reply comes back through
 * serviceResult, which fills in the total, colours the card and sets certificate_status. A tap on
 * the card posts to "applyForCertificate" under code 80 only when certificate_status is "1", and
 * the code-80 reply is shown in a dialog. certificate_status and the text in tvPoints are the
 * state shared between the points reply and the later certificate request, whose points value is
 * read from tvPoints.
 */
package melvenix.app.melvenix.myPoints;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import melvenix.app.melvenix.R;
import melvenix.app.melvenix.common.Alerts;
import melvenix.app.melvenix.common.SharedPreference;
import melvenix.app.melvenix.retofitSetup.RetrofitCallback;
import melvenix.app.melvenix.retofitSetup.RetrofitServices;

import org.json.JSONException;
import org.json.JSONObject;

public class MyPoints extends AppCompatActivity implements RetrofitCallback, View.OnClickListener {

    @BindView(R.id.rvMyPoints)
    RecyclerView rvMyPoints;
    @BindView(R.id.PointsText)
    TextView PointsText;
    @BindView(R.id.tvPoints)
    TextView tvPoints;
    @BindView(R.id.tvGetCert)
    TextView tvGetCert;
    @BindView(R.id.llGetCert)
    LinearLayout llGetCert;
    @BindView(R.id.ivTrophy)
    ImageView ivTrophy;
    @BindView(R.id.ivGetCert)
    ImageView ivGetCert;
    @BindView(R.id.titlee)
    TextView title;
    private Toolbar toolbar;
    /**
     * Empty until a successful code-77 reply arrives. It then becomes "1" when the reply's
     * certificate_status is anything other than the text "null", and "0" otherwise, so taps before
     * that reply do nothing.
     */
    private String certificate_status = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_points);
        // Binding has to come before setToolbar, which writes to the bound title view, and before
        // the listener is set on llGetCert.
        ButterKnife.bind(this);
        setToolbar();
        // The request runs asynchronously, and its reply arrives in serviceResult under code 77.
        callUserPointService();
        llGetCert.setOnClickListener(this);
    }

    private void callUserPointService() {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("user_id", SharedPreference.retriveData(this, "id"));
            // Request code 77 is what routes the reply to the points case of serviceResult, so it
            // must match that case.
            new RetrofitServices(this, this, jsonObject, "userPoint", 77, true).callPostService();
        } catch (JSONException e) {
            e.printStackTrace();
        }

    }

    private void setToolbar() {
        toolbar = (Toolbar) findViewById(R.id.toolbar);
        title.setText(R.string.my_points);
        // The default title is hidden, so only the custom title view's text is shown, and the
        // back_arrow drawable replaces the standard up indicator.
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

            // The toolbar's up arrow reports android.R.id.home and is treated like the system back
            // button.
            case android.R.id.home:
                onBackPressed();
                return true;
            default:
                return super.onOptionsItemSelected(item);
        }
    }

    @Override
    public void serviceResult(int requestCode, String result) throws JSONException {
        // A reply that is not valid JSON throws JSONException out of this method before either
        // case runs.
        JSONObject jsonObject = new JSONObject(result);
        // 77: user points request, 80: certificate application
        switch (requestCode) {

            case 77:
                Log.e("points","serviceResult: "+jsonObject.toString());
                // optInt gives 0 for a missing status, so any reply without status 1 leaves the
                // screen unchanged.
                if (jsonObject.optInt("status") == 1) {
                    double alloted_points;
                    // Both the text "null" and a JSON null, which getString returns as "null",
                    // count as zero points.
                    if (jsonObject.getString("userPoints").equalsIgnoreCase("null")){
                        alloted_points = 0 ;
                        tvPoints.setText("0");
                    }
                    else {
                        // The raw string is displayed exactly as sent, while the parsed double is
                        // used only for the threshold comparison below.
                        alloted_points = Double.parseDouble(jsonObject.getString("userPoints"));
                        tvPoints.setText(jsonObject.getString("userPoints"));

                    }
                    // Only whether the field is "null" is checked; its actual value is never
                    // inspected.
                    if (!jsonObject.getString("certificate_status").equalsIgnoreCase("null")) {
                        certificate_status = "1";
                    }
                    else {
                        certificate_status = "0";
                    }
                        JSONObject certificate_points = jsonObject.getJSONObject("certificate_points");

                    // Worked example: with a threshold of "100", a total of 120 takes the orange
                    // "collected" branch, while a total of 75 takes the grey branch.
                    if (Double.parseDouble(certificate_points.getString("points")) <= alloted_points ){
                        llGetCert.setBackground(getResources().getDrawable(R.drawable.blue_points));
                        ivTrophy.setImageDrawable(getResources().getDrawable(R.drawable.trophy));
                        PointsText.setText("Points Collected successfully");
                        PointsText.setTextColor(getResources().getColor(R.color.orange));
                        tvPoints.setTextColor(getResources().getColor(R.color.orange));
                    }
                    else {
                        llGetCert.setBackground(getResources().getDrawable(R.drawable.grey_points));
                        ivTrophy.setImageDrawable(getResources().getDrawable(R.drawable.grey_trophy));
                        // The difference is a double, so a threshold of 100 and a total of 75
                        // display as "25.0 Points Needed to get Certificate".
                        PointsText.setText( (Double.parseDouble(certificate_points.getString("points")) - alloted_points  )+ " Points Needed to get Certificate");
                        PointsText.setTextColor(getResources().getColor(R.color.grey_text_color));
                        tvPoints.setTextColor(getResources().getColor(R.color.grey_text_color));
                    }
                }
                break;

            // This is the reply to callGetCertificateService, and its server message is shown in
            // the same dialog whatever the status.
            case 80 :
                if (jsonObject.optInt("status") == 1){
                    Alerts.messageDialogAlert(this, "Certificate", jsonObject.getString("message"), "dismiss");

                }
                 else {
                Alerts.messageDialogAlert(this, "Certificate", jsonObject.getString("message"), "dismiss");
                }
                break;
        }
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()){

            case R.id.llGetCert:{
                // Only certificate_status gates the request; whether the threshold was met plays
                // no part here.
                if (certificate_status.equalsIgnoreCase("1"))
                callGetCertificateService();
                break;
            }
        }
    }

    private void callGetCertificateService() {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("user_id", SharedPreference.retriveData(this, "id"));
            // Sends whatever tvPoints shows, which is the server's raw userPoints text or "0" when
            // that was "null".
            jsonObject.put("points", tvPoints.getText().toString());
            // Code 80 routes the reply to the certificate case of serviceResult.
            new RetrofitServices(this, this, jsonObject, "applyForCertificate", 80, true).callPostService();
        } catch (JSONException e) {
            e.printStackTrace();
        }

    }
}
