/*
 * Displays one exam resource chosen by the "type" extra. Type 1 loads an image URL into an
 * ImageView, type 2 plays the video_url extra in a YouTube player, and types 3 and 4 show a
 * document through an online viewer in a WebView, each from its own server folder. Before any of
 * this, onCreate reports the file as read through makeFileRead, and serviceResult raises an alert
 * only when that report is refused. MyWebViewClient shows the progress HUD while a page loads and
 * hides it when the page finishes.
 */
package melvenix.app.melvenix.examQuestions;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.kaopiz.kprogresshud.KProgressHUD;
import com.pierfrancescosoffritti.androidyoutubeplayer.player.YouTubePlayer;
import com.pierfrancescosoffritti.androidyoutubeplayer.player.YouTubePlayerView;
import com.pierfrancescosoffritti.androidyoutubeplayer.player.listeners.AbstractYouTubePlayerListener;
import com.pierfrancescosoffritti.androidyoutubeplayer.player.listeners.YouTubePlayerInitListener;
import com.squareup.picasso.Picasso;

import melvenix.app.melvenix.R;
import melvenix.app.melvenix.common.Alerts;
import melvenix.app.melvenix.common.SharedPreference;
import melvenix.app.melvenix.retofitSetup.RetrofitCallback;
import melvenix.app.melvenix.retofitSetup.RetrofitServices;

import org.json.JSONException;
import org.json.JSONObject;

public class VideoDocImageShowActivity extends AppCompatActivity implements RetrofitCallback {

    Context context = this;
    @BindView(R.id.youtube_player_view)
    YouTubePlayerView youtubePlayerView;
    @BindView(R.id.ivImageShow)
    ImageView ivImageShow;
    @BindView(R.id.webView_pdf)
    WebView webView_pdf;
    @BindView(R.id.titlee)
    TextView title;
    private Toolbar toolbar;

    private String id = "";
    /**
     * Holds the "document" extra for types 3 and 4, and stays empty for the other types.
     */
    private String doc = "";
    /**
     * One HUD instance serves every page load, so createProgressbar and dismissProgressBar act on
     * the same dialog.
     */
    KProgressHUD kProgressHUD;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_video_doc_image_show);
        ButterKnife.bind(this);
        // Must follow ButterKnife.bind, since it writes to the bound title view.
        setToolbar();

        kProgressHUD = KProgressHUD.create(this);

        // Sent for every type, before the content starts loading, so the read report does not wait
        // for the content to appear.
        makeFileRead();

        // Each branch shows exactly one of the three content views and hides the other two. Any
        // other type value changes no visibility.
        if (getIntent().getStringExtra("type").equalsIgnoreCase("1")) {
            ivImageShow.setVisibility(View.VISIBLE);
            // The placeholder shows while Picasso fetches the image from imageURL.
            Picasso.with(context).load(getIntent().getStringExtra("imageURL")).placeholder(R.drawable.imgplachire).into(ivImageShow);
            webView_pdf.setVisibility(View.GONE);
            youtubePlayerView.setVisibility(View.GONE);

        } else if (getIntent().getStringExtra("type").equalsIgnoreCase("2")) {
            ivImageShow.setVisibility(View.GONE);
            webView_pdf.setVisibility(View.GONE);
            youtubePlayerView.setVisibility(View.VISIBLE);
            // Loading waits for two callbacks: first the player setup succeeds, then onReady
            // fires. Only then is the video_url extra passed to loadVideo, starting at 0 seconds.
            youtubePlayerView.initialize(new YouTubePlayerInitListener() {
                @Override
                public void onInitSuccess(@NonNull final YouTubePlayer initializedYouTubePlayer) {
                    initializedYouTubePlayer.addListener(new AbstractYouTubePlayerListener() {
                        @Override
                        public void onReady() {
                            String video_url = getIntent().getStringExtra("video_url");
                            initializedYouTubePlayer.loadVideo(video_url, 0f);
                        }
                    });
                }
            }, true);
        } else if (getIntent().getStringExtra("type").equalsIgnoreCase("3")) {
            ivImageShow.setVisibility(View.GONE);
            webView_pdf.setVisibility(View.VISIBLE);
            youtubePlayerView.setVisibility(View.GONE);
            Log.e("ABCD", "onCreate: "+getIntent().getStringExtra("document"));
            doc = getIntent().getStringExtra("document");
            // Type 3 reads from the CPD-activity exam folder, and type 4 below reads from the
            // professional-course folder.
            setWebContent(doc);

        }else if (getIntent().getStringExtra("type").equalsIgnoreCase("4")) {
            ivImageShow.setVisibility(View.GONE);
            webView_pdf.setVisibility(View.VISIBLE);
            youtubePlayerView.setVisibility(View.GONE);
            Log.e("ABCD", "onCreate11: "+getIntent().getStringExtra("document"));
            doc = getIntent().getStringExtra("document");
            setWebContentP(doc);

        }
    }

    /**
     * Same WebView setup as setWebContent, but the name is appended to the professional-course
     * exam folder. Only spaces are escaped: for example, "unit 1.pdf" becomes "unit%201.pdf", and
     * other characters pass through unchanged.
     */
    private void setWebContentP(final String docP) {
        webView_pdf.setWebViewClient(new MyWebViewClient());
        webView_pdf.getSettings().setLoadsImagesAutomatically(true);
        webView_pdf.getSettings().setJavaScriptEnabled(true);
        // LOAD_NO_CACHE makes each visit fetch the document from the network instead of a stored
        // copy.
        webView_pdf.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);
        webView_pdf.setScrollBarStyle(View.SCROLLBARS_INSIDE_OVERLAY);
        webView_pdf.loadUrl("https://docs.google.com/gview?embedded=true&url=https://www.cpd-portal.example/public/images/activity/professional_course/exam_detail/" + docP.replaceAll(" ", "%20"));
    }

    /**
     * Tells the server this resource was opened. file_readed is "video" for type 2 and "doc" for
     * every other type, images included, and it is sent with the "id" extra and the stored user
     * id. The reply returns to serviceResult as call 1000.
     */
    private void makeFileRead() {
        JSONObject jsonObject = new JSONObject();
        try {
            if (getIntent().getStringExtra("type").equalsIgnoreCase("2")) {
                jsonObject.put("file_readed", "video");
            } else {
                jsonObject.put("file_readed", "doc");
            }

            jsonObject.put("activity_id", getIntent().getStringExtra("id"));
            jsonObject.put("user_id", SharedPreference.retriveData(context, "id"));

            Log.e("makeFileRead", "makeFileRead: " + jsonObject.toString());

            new RetrofitServices(this, this, jsonObject, "activity/exam/makeFileRead", 1000, true).callPostService();
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    // ============ toolbar ====================
    private void setToolbar() {
        toolbar = findViewById(R.id.toolbar);
        title.setText("Document");
        setSupportActionBar(toolbar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setHomeButtonEnabled(true);
            getSupportActionBar().setDisplayShowTitleEnabled(false);
            getSupportActionBar().setHomeAsUpIndicator(R.drawable.back_arrow);
        }
    }

    /**
     * Type 3 path. The server file name is appended to the CPD-activity exam folder and wrapped in
     * the embedded-viewer address, so the WebView renders the document instead of downloading it.
     */
    private void setWebContent(final String docPath) {
        webView_pdf.setWebViewClient(new MyWebViewClient());
        webView_pdf.getSettings().setLoadsImagesAutomatically(true);
        webView_pdf.getSettings().setJavaScriptEnabled(true);
        webView_pdf.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);
        webView_pdf.setScrollBarStyle(View.SCROLLBARS_INSIDE_OVERLAY);
        webView_pdf.loadUrl("https://docs.google.com/gview?embedded=true&url=https://www.cpd-portal.example/public/images/activity/cpd_activity/exam_activity_detail/" + docPath.replaceAll(" ", "%20"));
    }


    /**
     * Ties the HUD to the WebView's page lifecycle: it is shown on start or on a followed link,
     * and hidden on finish.
     */
    class MyWebViewClient extends WebViewClient {
        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            createProgressbar();
            super.onPageStarted(view, url, favicon);
        }

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            // Keeps every followed link inside this WebView. Returning true stops the system from
            // handing the URL elsewhere, and loadUrl opens it here after the HUD is shown.
            createProgressbar();
            view.loadUrl(url);
            return(true);
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);
            // dismissProgressBar checks isShowing first, so repeated finish callbacks do nothing.
            dismissProgressBar();
        }
    }

    // ============== on api response =======================
    @Override
    public void serviceResult(int callNumber, String result) throws JSONException {
        // Parsed outside the try, so a reply that is not a JSON object throws to the caller.
        JSONObject jsonObject = new JSONObject(result);
        if (callNumber == 1000) {
            try {
                Log.e("makeFileRead", "serviceResult: " + jsonObject.toString());
                // Any response other than the text "true" (case ignored) shows the server's
                // message. A missing response or message key throws, and the catch only prints it.
                if (!jsonObject.getString("response").equalsIgnoreCase("true")) {
                    Alerts.messageDialogAlert(this, "Cpd Activity", jsonObject.getString("message"), "dismiss");
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    public void createProgressbar() {
        // Not cancellable, so the user cannot close it by tapping. It stays until
        // dismissProgressBar runs.
        kProgressHUD.setStyle(KProgressHUD.Style.SPIN_INDETERMINATE)
                .setCancellable(false)
                .setAnimationSpeed(1)
                .setDimAmount(0.2f)
                .show();
    }

    public void dismissProgressBar() {
        if (kProgressHUD.isShowing()) {
            kProgressHUD.dismiss();
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                // The toolbar back arrow behaves like the Back key.
                onBackPressed();
                return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Releases the player that type 2 set up, together with the activity.
        youtubePlayerView.release();
    }
}
