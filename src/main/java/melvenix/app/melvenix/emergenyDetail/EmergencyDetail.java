/*
 * Shows one emergency's title, description, diagnosis, management text and image, filled either
 * straight from a bundle passed in the intent or from a detail request when the intent carries a
 * "notification" extra. Every network reply arrives in serviceResult, where the integer given to
 * each RetrofitServices call picks the branch: 77 for the recent list, 78 for search and 79 for
 * detail. A horizontal list of recent emergencies is requested when a connection is available, and
 * choosing one of its items refills the same views through setData. The progress HUD is created
 * once in onCreate and is shown and dismissed by the inner WebView client around page loads.
 */
package melvenix.app.melvenix.emergenyDetail;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.text.Html;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.kaopiz.kprogresshud.KProgressHUD;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;

import melvenix.app.melvenix.R;
import melvenix.app.melvenix.adapter.RecentEmergencieAdapter;
import melvenix.app.melvenix.common.Alerts;
import melvenix.app.melvenix.common.ConnectionDetector;
import melvenix.app.melvenix.common.SharedPreference;
import melvenix.app.melvenix.model.CommonEmergencyModel;
import melvenix.app.melvenix.retofitSetup.RetrofitCallback;
import melvenix.app.melvenix.retofitSetup.RetrofitServices;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Implements RetrofitCallback so that RetrofitServices can hand each response body back to
 * serviceResult together with the request code it was started with.
 */
public class EmergencyDetail extends AppCompatActivity implements RetrofitCallback {
    @BindView(R.id.titlee)
    TextView title;
    private Context context = this;
    private Toolbar toolbar;
    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.tvDesc)
    TextView tvDesc;
    @BindView(R.id.tvDiagnosis)
    TextView tvDiagnosis;
    @BindView(R.id.tvManagement)
    TextView tvManagement;
    @BindView(R.id.rvRecent)
    RecyclerView rvRecent;
    @BindView(R.id.llSearch)
    LinearLayout llSearch;
    @BindView(R.id.search_data)
    EditText search_data;
    @BindView(R.id.search)
    ImageView search;
    private RecentEmergencieAdapter recentAdapter;
    /**
     * Backing list handed to RecentEmergencieAdapter; the 77 branch clears and refills it before
     * the adapter is rebuilt.
     */
    private ArrayList<CommonEmergencyModel> commonEmergencyModels = new ArrayList<>();
    /**
     * Holds the last model built by serviceResult and is overwritten for each parsed item.
     */
    private CommonEmergencyModel commonEmergencyModel;
    /**
     * Set from the "id" intent extra in onCreate, so it becomes null when the extra is absent.
     */
    private String id="";
    @BindView(R.id.ivImage)
    ImageView ivImage;
    @BindView(R.id.emergency_content)
    WebView emergency_content;
    KProgressHUD kProgressHUD;
    @BindView(R.id.tvRecent)
    TextView tvRecent;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_detail);
        // Must run after setContentView, because the bindings look views up in the inflated
        // layout; before it every bound field is null and title.setText would throw.
        ButterKnife.bind(this);
        setToolbar();
        // One HUD instance is kept for the activity's life and reused by createProgressbar and
        // dismissProgressBar.
        kProgressHUD= KProgressHUD.create(context);
        title.setText(R.string.emergency_detail1);
        id=getIntent().getStringExtra("id");

        // When the caller passes the emergency fields in a bundle, the views are filled at once
        // without any request.
        Bundle args = getIntent().getBundleExtra("BundleValue");
        if (args != null) {
            args.getString("id");
            String eName = args.getString("eName");
            String eDes = args.getString("eDes");
            String eDia = args.getString("eDia");
            String eMang = args.getString("eMang");
            String eImage = args.getString("eImage");

            setData(eName,eDes,eDia,eMang,eImage);
        }

        // The recent list is only requested when online; otherwise rvRecent never gets an adapter.
        if(ConnectionDetector.isInternetAvailable(context)){
            callRecentService();
        }

        // The notification path reads the "id" extra again and fetches the full record, answered
        // under code 79.
        if (getIntent().hasExtra("notification")) {
           callDetailService(getIntent().getStringExtra("id"));
        }

        tvRecent.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Toggles between GONE and VISIBLE; any other visibility, such as INVISIBLE, is
                // left unchanged.
                if(rvRecent.getVisibility()==View.GONE){
                    rvRecent.setVisibility(View.VISIBLE);
                }else if(rvRecent.getVisibility()==View.VISIBLE)
                    rvRecent.setVisibility(View.GONE);
            }
        });

        search.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Empty or whitespace-only input does nothing; otherwise the untrimmed text is
                // stored under "search_key" and the activity closes.
                if(!search_data.getText().toString().trim().equalsIgnoreCase("")){
                    SharedPreference.storeData(context,"search_key",search_data.getText().toString());
                    finish();
                }
            }
        });
    }

    /**
     * Posts {"emergencyId": emergencyId} to "emergencyDetail"; the reply is handled by case 79 of
     * serviceResult.
     */
    private void callDetailService(String emergencyId) {
        JSONObject object = new JSONObject();
        try {
            object.put("emergencyId", emergencyId);

            new RetrofitServices(EmergencyDetail.this, this, object, "emergencyDetail", 79, true).callPostService();
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Description, diagnosis and management are rendered as HTML while the title is set as plain
     * text, and eImage is a file name appended to a fixed image path, with the placeholder
     * drawable shown while Picasso loads it.
     */
    public void setData(String eName, String eDes, String eDia, String eMang, String eImage) {
        tvTitle.setText(eName);
        tvDesc.setText(Html.fromHtml(eDes));
        tvDiagnosis.setText(Html.fromHtml(eDia));
        tvManagement.setText(Html.fromHtml(eMang));

        Picasso.with(context).load("https://www.medapp.example/public/images/commonEmergency/"+eImage).placeholder(R.drawable.imgplachire).into(ivImage);
    }

    /**
     * Posts {"name": keyword} to "Searched_Emergencies"; the reply is handled by case 78, which
     * either loads a web page or closes the activity.
     */
    private void callSearchService(String keyword) {
        JSONObject object = new JSONObject();
        try {
            object.put("name", keyword);

            new RetrofitServices(EmergencyDetail.this, this, object, "Searched_Emergencies", 78, true).callPostService();
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Installs MyWebViewClient so that link loads stay in this view and drive the HUD, and turns
     * off caching so each load goes to the network; the record id is appended to the page path.
     */
    private void setWebContent(String id) {
        emergency_content.setWebViewClient(new MyWebViewClient());
        emergency_content.getSettings().setLoadsImagesAutomatically(true);
        emergency_content.getSettings().setJavaScriptEnabled(true);
        emergency_content.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);

        emergency_content.setScrollBarStyle(View.SCROLLBARS_INSIDE_OVERLAY);
        emergency_content.loadUrl("https://www.medapp.example/common-emergency-detail-demo/"+id);
        Log.e("setWebContent", "setWebContent: https://www.medapp.example/common-emergency-detail-demo/"+id );
    }

    /**
     * Indeterminate spinner that the user cannot cancel, with the background dimmed by 0.2; it
     * stays up until dismissProgressBar runs.
     */
    public void createProgressbar() {
        kProgressHUD.setStyle(KProgressHUD.Style.SPIN_INDETERMINATE)
                .setCancellable(false)
                .setAnimationSpeed(1)
                .setDimAmount(0.2f)
                .show();
    }

    /**
     * The isShowing guard makes repeated calls harmless, for example when a redirect and a page
     * finish both end a load.
     */
    public void dismissProgressBar() {
        if (kProgressHUD.isShowing()) {
            kProgressHUD.dismiss();
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.search, menu);
        return super.onCreateOptionsMenu(menu);
    }

    /*Common Emergency History list method start here*/
    private void callRecentService() {
        // GET to "Recent_Emergencies"; the reply is handled by case 77.
        new RetrofitServices(EmergencyDetail.this, this, "Recent_Emergencies", 77, true).callGetService();
    }

    /**
     * Hides the default title because the layout's own "titlee" TextView shows it; the back arrow
     * raises android.R.id.home, which onOptionsItemSelected handles.
     */
    private void setToolbar() {
        toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setHomeButtonEnabled(true);
            getSupportActionBar().setDisplayShowTitleEnabled(false);
            getSupportActionBar().setHomeAsUpIndicator(R.drawable.back_arrow);
        }
    }

    /**
     * Builds a new adapter over the shared list on every call, laid out horizontally, with nested
     * scrolling off so the list scrolls only within its row.
     */
    private void recent_list() {
        rvRecent.setHasFixedSize(true);
        rvRecent.setLayoutManager(new LinearLayoutManager(EmergencyDetail.this, LinearLayoutManager.HORIZONTAL, false));
        recentAdapter = new RecentEmergencieAdapter(EmergencyDetail.this,commonEmergencyModels);
        rvRecent.setAdapter(recentAdapter);
        rvRecent.setNestedScrollingEnabled(false);
        recentAdapter.recent_method(new RecentEmergencieAdapter.Click() {
            @Override
            public void open(View view, int position, CommonEmergencyModel modelClass) {
               // Reads the item from commonEmergencyModels by position rather than using the
               // passed modelClass; setData expects name, description, diagnosis, management,
               // image in that order.
               setData(commonEmergencyModels.get(position).getEmergency_name(),commonEmergencyModels.get(position).getEmergency_description(),commonEmergencyModels.get(position).getEmergency_diagnosis(),commonEmergencyModels.get(position).getEmergency_management(),commonEmergencyModels.get(position).getImage());
            }
        });
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                onBackPressed();
                return true;

            // The search case has no return, so after toggling llSearch control reaches the super
            // call below.
            case R.id.search:
                if (llSearch.getVisibility() == View.VISIBLE){
                    llSearch.setVisibility(View.GONE);
                }else {
                    llSearch.setVisibility(View.VISIBLE);
                }
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        finish();
    }

    @Override
    public void serviceResult(int method, String result) throws JSONException {
        JSONObject jsonObject = new JSONObject(result);
        switch (method) {
            case 77:
                try {
                    // A status of 1 marks success; any other status shows the server's "message"
                    // text in a dialog.
                    if (jsonObject.getInt("status") == 1) {
                        commonEmergencyModels.clear();
                        JSONArray jsonArray = jsonObject.getJSONArray("data");
                        for(int i=0;i<jsonArray.length();i++){
                            JSONObject emergency = jsonArray.getJSONObject(i);

                            // The constructor takes id, name, description, image, diagnosis,
                            // management, created_at, updated_at, an order different from
                            // setData's.
                            commonEmergencyModel = new CommonEmergencyModel(emergency.getString("id"),emergency.getString("name"),emergency.getString("description") ,emergency.getString("image"),emergency.getString("diagnosis"),emergency.getString("management"),emergency.getString("created_at"),emergency.getString("updated_at"));
                            commonEmergencyModels.add(commonEmergencyModel);
                        }
                        recent_list();
                    }else {
                        Alerts.messageDialogAlert(EmergencyDetail.this, "Common Emergency", jsonObject.getString("message"), "dismiss");
                    }
                }catch (Exception e){
                    e.printStackTrace();
                }
                break;

            // This case has no try block, so a missing key propagates as JSONException.
            case 78:
                if (jsonObject.getInt("status") == 1) {
                    // With org.json, getString on a JSON null yields the text "null", so a search
                    // with no match closes the activity.
                    if(jsonObject.getString("data").equalsIgnoreCase("null")){
                        finish();
                    }else {
                        setWebContent(jsonObject.getJSONObject("data").getString("id"));
                    }
                }else {
                    finish();
                }
                break;

            case 79:
                try {
                    if (jsonObject.getInt("status") == 1) {
                        JSONObject emergency =jsonObject.getJSONObject("data");
                        // The model is built, then setData receives the same fields reordered to
                        // name, description, diagnosis, management, image.
                        commonEmergencyModel = new CommonEmergencyModel(emergency.getString("id"),emergency.getString("name"),emergency.getString("description") ,emergency.getString("image"),emergency.getString("diagnosis"),emergency.getString("management"),emergency.getString("created_at"),emergency.getString("updated_at"));
                        setData(emergency.getString("name"),emergency.getString("description") ,emergency.getString("diagnosis"),emergency.getString("management"),emergency.getString("image"));
                   }else {
                        Alerts.messageDialogAlert(EmergencyDetail.this, "Common Emergency", jsonObject.getString("message"), "dismiss");
                    }
                }catch (Exception e){
                    e.printStackTrace();
                }
                break;
        }
    }

    /**
     * Inner class so it can reach the activity's HUD methods.
     */
    class MyWebViewClient extends WebViewClient {
        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            createProgressbar();
            super.onPageStarted(view, url, favicon);
        }

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            createProgressbar();
            view.loadUrl(url);
            return true;
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);
            dismissProgressBar();
        }
    }
}
