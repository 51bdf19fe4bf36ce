/*
 * Shows one CPD library item (name, HTML description and detail, an optional document icon, an
 * optional YouTube video and an image pager with dot indicators) together with a horizontal list
 * of recent items. onCreate always requests the recent list (code 77). It then either fetches the
 * item by id when opened from a notification (code 101) or shows the serialized model passed in
 * the intent. Both replies arrive in serviceResult, which parses the JSON into CpdLibraryModel
 * objects. Every path that shows an item goes through dataSet, including taps on a recent item.
 * The menu toggles a search bar whose text is stored in shared preferences before the screen
 * closes.
 */
package melvenix.app.melvenix.librarydetail;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.text.Html;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.pierfrancescosoffritti.androidyoutubeplayer.player.YouTubePlayer;
import com.pierfrancescosoffritti.androidyoutubeplayer.player.YouTubePlayerView;
import com.pierfrancescosoffritti.androidyoutubeplayer.player.listeners.AbstractYouTubePlayerListener;
import com.pierfrancescosoffritti.androidyoutubeplayer.player.listeners.YouTubePlayerInitListener;
import com.uncopt.android.widget.text.justify.JustifiedTextView;

import java.util.ArrayList;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import melvenix.app.melvenix.R;
import melvenix.app.melvenix.adapter.CustomImageAdapter;
import melvenix.app.melvenix.adapter.RecentLibraryAdapter;
import melvenix.app.melvenix.common.Alerts;
import melvenix.app.melvenix.common.SharedPreference;
import melvenix.app.melvenix.examQuestions.VideoDocImageShowActivity;
import melvenix.app.melvenix.model.CpdLibraryModel;
import melvenix.app.melvenix.retofitSetup.RetrofitCallback;
import melvenix.app.melvenix.retofitSetup.RetrofitServices;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class CpdLibraryDetail extends AppCompatActivity implements View.OnClickListener, RetrofitCallback {
    Context context = this;
    @BindView(R.id.titlee)
    TextView title;
    @BindView(R.id.search)
    ImageView search;
    @BindView(R.id.search_data)
    EditText search_data;
    @BindView(R.id.llImages)
    RelativeLayout llImages;
    @BindView(R.id.llSearch)
    LinearLayout llSearch;
    @BindView(R.id.tabDots)
    TabLayout tabLayout;
    @BindView(R.id.nest_scroll)
    NestedScrollView nest_scroll;
    @BindView(R.id.initiation)
    TextView initiation;
    @BindView(R.id.points)
    TextView points;
    @BindView(R.id.tvRecent)
    TextView tvRecent;
    @BindView(R.id.rvRecent)
    RecyclerView rvRecent;
    @BindView(R.id.ivDoc)
    ImageView ivDoc;
    @BindView(R.id.youtube_player_view)
    YouTubePlayerView youtubePlayerView;
    @BindView(R.id.jtvLibraryDetail)
    JustifiedTextView jtvLibraryDetail;

    @BindView(R.id.viewPager)
    ViewPager viewPager;
    private Toolbar toolbar;
    private CustomImageAdapter mCustomImageAdapter;
    /**
     * Path of the current item's document as id/filename, sent to the viewer on an icon tap. It
     * stays empty until dataSet finds a document and is not reset when a later item has none.
     */
    private String document = "";
    /**
     * Recent items parsed from reply 77; cleared and refilled on each successful reply, then
     * handed to a new RecentLibraryAdapter.
     */
    private ArrayList<CpdLibraryModel> cpdLibraryModels = new ArrayList<>();
    private RecentLibraryAdapter recentAdapter;
    private CpdLibraryModel libraryModel;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_cpd_library_detail);
        ButterKnife.bind(this);
        setToolbar();
        // The recent list is requested on every launch, whichever way the item itself is obtained.
        callRecentService();
        // A notification launch carries only an id, so the item is fetched (code 101); a normal
        // launch carries the whole model under details. With neither extra, the item views keep
        // their layout defaults.
        if (getIntent().hasExtra("notification")) {
            callLibNotification(getIntent().getStringExtra("id"));
        } else if (getIntent().hasExtra("details")) {
            libraryModel = ((CpdLibraryModel) getIntent().getSerializableExtra("details"));
            dataSet(libraryModel);
        }
        tvRecent.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only GONE and VISIBLE are toggled; an INVISIBLE list is left as it is.
                if (rvRecent.getVisibility() == View.GONE) {
                    rvRecent.setVisibility(View.VISIBLE);
                } else if (rvRecent.getVisibility() == View.VISIBLE) {
                    rvRecent.setVisibility(View.GONE);
                }
            }
        });
        search.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Whitespace-only text is ignored, but a non-blank query is stored untrimmed under
                // search_key before the screen closes.
                if (!search_data.getText().toString().trim().equalsIgnoreCase("")) {
                    SharedPreference.storeData(context, "search_key", search_data.getText().toString());
                    finish();
                }
            }
        });
        imageClicks();
    }

    /**
     * call service on notification click
     *
     * @param id of library
     */
    private void callLibNotification(String id) {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("libraryId", id);
            new RetrofitServices(this, CpdLibraryDetail.this, jsonObject, "libraryDetail", 101, true).callPostService();
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * GET recentCpdLibrary; the reply comes back to serviceResult under code 77.
     */
    private void callRecentService() {
        new RetrofitServices(this, CpdLibraryDetail.this, "recentCpdLibrary", 77, true).callGetService();
    }

    private void imageClicks() {
        ivDoc.setOnClickListener(this);
    }

    /**
     * opens the document on click of the document icon
     *
     * @param view clicked view
     */
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ivDoc:
                // The path comes from the last dataSet call, which shows ivDoc only for items with
                // a document and hides it otherwise.
                startActivity(new Intent(context, VideoDocImageShowActivity.class).putExtra("type", "4").putExtra("document", document));
                break;
        }
    }

    /**
     * set data
     *
     * @param fetchedDetails library item to show
     */
    private void dataSet(CpdLibraryModel fetchedDetails) {
        // Description and detail go through Html.fromHtml, so tags from the server become
        // formatting rather than visible text.
        initiation.setText(fetchedDetails.getName());
        points.setText(Html.fromHtml(fetchedDetails.getDescription()));
        jtvLibraryDetail.setText(Html.fromHtml(fetchedDetails.getDetail()));
        if (!fetchedDetails.getDocument().equalsIgnoreCase("")) {
            ivDoc.setVisibility(View.VISIBLE);
            document = fetchedDetails.getId() + "/" + fetchedDetails.getDocument();
            // These are substring tests, checked in this order. "notes.docx" contains "doc" and
            // gets the word icon, and "slides.pptx" contains "ppt". A name containing "pdf"
            // anywhere takes the pdf icon first. A name matching none leaves ivDoc's previous
            // image in place.
            if (fetchedDetails.getDocument().contains("pdf")) {
                ivDoc.setImageDrawable(getResources().getDrawable(R.drawable.pdf_placeholder));
            } else if (fetchedDetails.getDocument().contains("docx") || fetchedDetails.getDocument().contains("wps") || fetchedDetails.getDocument().contains("doc")) {
                ivDoc.setImageDrawable(getResources().getDrawable(R.drawable.word));
            } else if (fetchedDetails.getDocument().contains("ppt") || fetchedDetails.getDocument().contains("pptx")) {
                ivDoc.setImageDrawable(getResources().getDrawable(R.drawable.ppt));
            }
        } else ivDoc.setVisibility(View.GONE);
        // JSON null reaches the model as the string "null" through getString. Both "null" and ""
        // hide the player and release it; any other value is reduced to a YouTube id before
        // loading.
        if (!fetchedDetails.getVideo().equalsIgnoreCase("null")) {
            Log.e("library_model", "dataSet: " + fetchedDetails.getImage() + " @  " + fetchedDetails.getVideo() + "  @ " + fetchedDetails.getDocument() + " @  " + fetchedDetails.getPromo_image());
            if (!fetchedDetails.getVideo().equalsIgnoreCase("")) {
                Log.e("library_model", "dataSet:123 " + fetchedDetails.getVideo());
                youtubePlayerView.setVisibility(View.VISIBLE);
                setVideo(getYouTubeId(fetchedDetails.getVideo()));
            } else {
                youtubePlayerView.setVisibility(View.GONE);
                youtubePlayerView.release();
            }
        } else {
            youtubePlayerView.setVisibility(View.GONE);
            youtubePlayerView.release();
        }
        // The pager is shown only when the list has entries, and each call builds a new adapter.
        if (fetchedDetails.getImage().size() > 0) {
            setImageAdapter(fetchedDetails.getImage());
            llImages.setVisibility(View.VISIBLE);
        } else llImages.setVisibility(View.GONE);
    }

    /**
     * setupWithViewPager with autoRefresh true listens for adapter changes, so the dots appear
     * once the adapter is set on the next line, even though the pager has none yet.
     */
    public void setImageAdapter(ArrayList<String> image) {
        mCustomImageAdapter = new CustomImageAdapter(context, image);
        tabLayout.setupWithViewPager(viewPager, true);
        viewPager.setAdapter(mCustomImageAdapter);
    }

    private void setToolbar() {
        toolbar = findViewById(R.id.toolbar);
        title.setText("Cpd Library Details");
        setSupportActionBar(toolbar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setHomeButtonEnabled(true);
            getSupportActionBar().setDisplayShowTitleEnabled(false);
            getSupportActionBar().setHomeAsUpIndicator(R.drawable.back_arrow);
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // The inflated search item is handled in onOptionsItemSelected, where it toggles the
        // search bar.
        getMenuInflater().inflate(R.menu.search, menu);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(@NonNull MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                onBackPressed();
                return true;
            case R.id.search:
                // button to open hide search bar
                if (llSearch.getVisibility() == View.VISIBLE) llSearch.setVisibility(View.GONE);
                else llSearch.setVisibility(View.VISIBLE);
                break;
        }
        return super.onOptionsItemSelected(item);
    }


    /**
     * set youtube video
     *
     * @param video_url url
     */
    public void setVideo(String video_url) {
        // Once the player reports ready, the video is loaded from 0 seconds and paused at once, so
        // it appears cued without starting playback.
        youtubePlayerView.initialize(new YouTubePlayerInitListener() {
            @Override
            public void onInitSuccess(@NonNull final YouTubePlayer initializedYouTubePlayer) {
                initializedYouTubePlayer.addListener(new AbstractYouTubePlayerListener() {
                    @Override
                    public void onReady() {
                        initializedYouTubePlayer.loadVideo(video_url, 0);
                        initializedYouTubePlayer.pause();
                    }
                });
            }
        }, true);
    }

    /**
     * get video youtube id
     *
     * @param videoUrl is url
     */
    private String getYouTubeId(String videoUrl) {
        // A lookbehind for youtu.be/, watch?v=, /videos/ or embed/, followed by every character up
        // to the first #, & or ?. For example, "watch?v=abc123&t=5" gives "abc123". With no match,
        // the text "error" is returned and passed on to the player as the id.
        String expression = "(?<=youtu.be/|watch\\?v=|/videos/|embed\\/)[^#\\&\\?]*";
        Pattern compiledPattern = Pattern.compile(expression);
        Matcher matcher = compiledPattern.matcher(videoUrl);
        if (matcher.find())
            return matcher.group();
        return "error";
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Frees the YouTube player together with the activity.
        youtubePlayerView.release();
    }

    /**
     * destroy on back pressed
     */
    @Override
    public void onBackPressed() {
        super.onBackPressed();
        finish();
    }

    @Override
    public void serviceResult(int requestCode, String successResponse) throws JSONException {
        // Unparseable text throws out of here. Errors while reading fields are caught below; for
        // the item itself (101) they are also shown to the user.
        JSONObject jsonResponse = new JSONObject(successResponse);
        // Recent-list reply: status 1 rebuilds the list, any other status shows the server's
        // message, and a field error is only printed.
        if (requestCode == 77) {
            try {
                Log.e("143162534", "serviceResult: " + jsonResponse.toString());
                if (jsonResponse.getInt("status") == 1) {
                    cpdLibraryModels.clear();
                    JSONArray jsonArray = jsonResponse.getJSONArray("data");
                    for (int i = 0; i < jsonArray.length(); i++) {
                        JSONObject jsonObject = jsonArray.getJSONObject(i);
                        CpdLibraryModel recentDetails = new CpdLibraryModel();
                        recentDetails.setId(jsonObject.getString("id"));
                        recentDetails.setName(jsonObject.getString("name"));
                        recentDetails.setDescription(jsonObject.getString("description"));
                        recentDetails.setDetail(jsonObject.getString("detail"));
                        recentDetails.setPromo_image(jsonObject.getString("image"));
                        // When this field is JSON null, getString returns "null" and the nested
                        // fields are skipped, leaving video and document unset on the model.
                        if (!jsonObject.getString("cpd_library_detail").equalsIgnoreCase("null")) {
                            recentDetails.setCpd_library_id(jsonObject.getJSONObject("cpd_library_detail").getString("cpd_library_id"));
                            recentDetails.setVideo(jsonObject.getJSONObject("cpd_library_detail").getString("video"));
                            recentDetails.setDocument(jsonObject.getJSONObject("cpd_library_detail").getString("document"));
                        }
                        JSONArray jArray = jsonObject.getJSONArray("cpd_library_images");
                        ArrayList<String> image = new ArrayList<>();
                        for (int j = 0; j < jArray.length(); j++) {
                            JSONObject jsonObj = jArray.getJSONObject(j);
                            // Each image path is the fixed detail-image base, then the item id,
                            // then the file name from the server.
                            String imgPath = "https://www.medlearn.example/public/images/cpdLibrary/detail/" + jsonObject.getString("id") + "/" + jsonObj.getString("image");
                            image.add(imgPath);
                        }
                        recentDetails.setImage(image);
                        cpdLibraryModels.add(recentDetails);
                    }
                    // Runs only after the whole array has parsed. A bad entry jumps to the catch,
                    // leaving the list partly refilled and the adapter not rebuilt.
                    recent_list();
                } else {
                    Alerts.messageDialogAlert(CpdLibraryDetail.this, "Medical Journal", jsonResponse.getString("message"), "dismiss");
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else if (requestCode == 101) {
            try {
                Log.e("fgdsfhbf", "serviceResult: " + jsonResponse.toString());
                Log.e("notification", "serviceResult: " + jsonResponse.toString());
                if (jsonResponse.getInt("status") == 1) {
                    JSONObject jsonObject = jsonResponse.getJSONObject("data");

                    CpdLibraryModel recentDetails = new CpdLibraryModel();
                    recentDetails.setId(jsonObject.getString("id"));
                    recentDetails.setName(jsonObject.getString("name"));
                    recentDetails.setDescription(jsonObject.getString("description"));
                    recentDetails.setDetail(jsonObject.getString("detail"));
                    recentDetails.setPromo_image(jsonObject.getString("image"));
                    if (!jsonObject.getString("cpd_library_detail").equalsIgnoreCase("null")) {
                        recentDetails.setCpd_library_id(jsonObject.getJSONObject("cpd_library_detail").getString("cpd_library_id"));
                        recentDetails.setVideo(jsonObject.getJSONObject("cpd_library_detail").getString("video"));
                        recentDetails.setDocument(jsonObject.getJSONObject("cpd_library_detail").getString("document"));
                    }
                    JSONArray jArray = jsonObject.getJSONArray("cpd_library_images");
                    ArrayList<String> image = new ArrayList<>();
                    for (int j = 0; j < jArray.length(); j++) {
                        JSONObject jsonObj = jArray.getJSONObject(j);
                        String imgPath = "https://www.medlearn.example/public/images/cpdLibrary/detail/" + jsonObject.getString("id") + "/" + jsonObj.getString("image");
                        image.add(imgPath);
                    }
                    recentDetails.setImage(image);
                    dataSet(recentDetails);
                } else {
                    Alerts.messageDialogAlert(CpdLibraryDetail.this, "Medical Journal", jsonResponse.getString("message"), "dismiss");
                }
            } catch (Exception e) {
                e.printStackTrace();
                Alerts.messageDialogAlert(CpdLibraryDetail.this, "Medical Journal", "Invalid response from server, please try again", "dismiss");
            }
        }
    }

    /**
     * adapter for recent uploaded cpd library items
     */
    private void recent_list() {
        // Called after every successful recent reply, so each call builds a new adapter over
        // cpdLibraryModels and replaces the previous one.
        rvRecent.setHasFixedSize(true);
        rvRecent.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        recentAdapter = new RecentLibraryAdapter(this, cpdLibraryModels);
        rvRecent.setAdapter(recentAdapter);
        rvRecent.setNestedScrollingEnabled(false);
        // The tap callback is registered after the adapter is attached; it receives the tapped
        // position.
        recentAdapter.recent_method(new RecentLibraryAdapter.Click() {
            @Override
            public void open(View view, int pos) {
                // pos indexes cpdLibraryModels, the same list the adapter was given.
                dataSet(cpdLibraryModels.get(pos));
            }
        });

    }

}
