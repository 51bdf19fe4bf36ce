/*
 * Shows a fixed web page in a WebView under a toolbar with an up arrow, and covers the page with a
 * spinner while pages load. onCreate binds the views, sets up the toolbar and creates the progress
 * HUD before it configures and loads the WebView, because the WebView client's callbacks show and
 * hide that HUD. Followed links stay inside the same WebView. A link whose address contains the
 * courses path also clears the stored search key and opens the native course screen.
 */
package melvenix.app.melvenix.aboutUs;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.kaopiz.kprogresshud.KProgressHUD;

import java.util.ArrayList;

import melvenix.app.melvenix.R;
import melvenix.app.melvenix.adapter.ClientTestimonialAdapter;
import melvenix.app.melvenix.common.SharedPreference;
import melvenix.app.melvenix.dashboard.ProfessionalCourses;

public class AboutUs extends AppCompatActivity  {

    @BindView(R.id.webview_aboutUs)
    WebView webview_aboutUs;
    KProgressHUD kProgressHUD;
    @BindView(R.id.titlee)
    TextView title;

    private Toolbar toolbar;
    private ClientTestimonialAdapter clientTestimonialAdapter;
    private ArrayList<String> testimonialsArray;
    /**
     * Set at construction to the activity itself, and passed to SharedPreference when a course
     * link is followed.
     */
    private Context context=this;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_about_us);
        // Must run before setToolbar, which writes to the bound title view.
        ButterKnife.bind(this);
        setToolbar();
        // Created before the page load starts so the client callbacks have a HUD to show; the same
        // instance is reused for every page.
        kProgressHUD=KProgressHUD.create(this);
        setWebContent();
    }

    private void setWebContent() {
        webview_aboutUs.setWebViewClient(new MyWebViewClient());
        WebSettings webSettings = webview_aboutUs.getSettings();
        webSettings.setLoadsImagesAutomatically(true);
        webSettings.setJavaScriptEnabled(true);
        // Every load skips the cache, so each visit fetches the page again.
        webSettings.setCacheMode(WebSettings.LOAD_NO_CACHE);
        webview_aboutUs.setScrollBarStyle(View.SCROLLBARS_INSIDE_OVERLAY);
        webview_aboutUs.loadUrl("https://www.learning-portal.example/about-us-demo");
    }


    /**
     * Ties the page lifecycle to the HUD: it is shown when a page starts or a link is followed,
     * and dismissed when a page finishes.
     */
    class MyWebViewClient extends WebViewClient {
        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            createProgressbar();
            super.onPageStarted(view, url, favicon);

        }

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            Log.e("Webview1122","shouldOverrideUrlLoading:"+url);

            createProgressbar();

            // Course links also open the native course list
            if (url.contains("professional-courses")) {
                SharedPreference.storeData(context,"search_key","");
                Intent intent =new Intent(AboutUs.this, ProfessionalCourses.class);
                startActivity(intent);
            }

            // Returning true tells the WebView not to handle the link itself, and this explicit
            // load keeps the target in the same view. A course link therefore both opens the
            // native screen and loads in the page behind it.
            view.loadUrl(url);
            return true;
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);
            dismissProgressBar();
        }
    }

    public void createProgressbar()
    {
        // The HUD is not cancellable, so the user cannot cancel it; only dismissProgressBar hides
        // it.
        kProgressHUD
                .setStyle(KProgressHUD.Style.SPIN_INDETERMINATE)
                .setCancellable(false)
                .setAnimationSpeed(1)
                .setDimAmount(0.2f)
                .show();
    }

    public void dismissProgressBar(){
        // The isShowing check makes a finish callback a no-op when no HUD is on screen.
        if (kProgressHUD.isShowing()) {
            kProgressHUD.dismiss();
        }
    }

    private void setToolbar() {
        toolbar=(Toolbar)findViewById(R.id.toolbar);
        title.setText(R.string.about_us);
        setSupportActionBar(toolbar);
        if (getSupportActionBar()!=null){
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setHomeButtonEnabled(true);
            // The platform title is hidden, and the bound text view shows the about-us string
            // instead.
            getSupportActionBar().setDisplayShowTitleEnabled(false);
            getSupportActionBar().setHomeAsUpIndicator(R.drawable.back_arrow);
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            // The toolbar's up arrow is handled as a back press.
            case android.R.id.home:
                onBackPressed();
                return true;
        }
        return super.onOptionsItemSelected(item);
    }
    @Override
    public void onBackPressed() {
        super.onBackPressed();
        finish();
    }
}
