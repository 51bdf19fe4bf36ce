/*
 * Shows one news item in full beside a horizontal strip of recent items, and lets the user search
 * items by title. onCreate binds the views, sets up the toolbar and always requests the recent
 * list. The first item shown comes either from a server lookup keyed by the intent's id extra or
 * from the NewsBundle extra. Every server reply arrives in serviceResult, which picks its branch
 * by the request code given to RetrofitServices: 77 for the recent list, 100 for search and 101
 * for the notification lookup. setData, setBundleData and the search branch all write the same
 * image, title, description and date views, so whichever runs last decides what is shown.
 */
package melvenix.app.melvenix.newsAndGroupDetail;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.CardView;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.text.Html;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.makeramen.roundedimageview.RoundedImageView;
import com.squareup.picasso.Picasso;
import com.uncopt.android.widget.text.justify.JustifiedTextView;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

import melvenix.app.melvenix.R;
import melvenix.app.melvenix.adapter.RecentNewsAdapter;
import melvenix.app.melvenix.common.Alerts;
import melvenix.app.melvenix.model.NewsAndGroupsModel;
import melvenix.app.melvenix.retofitSetup.RetrofitCallback;
import melvenix.app.melvenix.retofitSetup.RetrofitServices;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class NewsAndGroupDetail extends AppCompatActivity implements RetrofitCallback {

    @BindView(R.id.tvNext)
    TextView tvNext;
    @BindView(R.id.date)
    TextView date;
    @BindView(R.id.tvPrevious)
    TextView tvPrevious;
    @BindView(R.id.cardPrevious)
    CardView cardPrevious;
    @BindView(R.id.cardNext)
    CardView cardNext;
    @BindView(R.id.titlee)
    TextView titlee;
    @BindView(R.id.tvNewsDetailTitle)
    TextView tvNewsDetailTitle;
    @BindView(R.id.rcivNewsDetail)
    RoundedImageView rcivNewsDetail;
    @BindView(R.id.jtvNewsdetailDesc)
    JustifiedTextView jtvNewsdetailDesc;
    @BindView(R.id.rvRecent)
    RecyclerView rvRecent;
    @BindView(R.id.tvRecent)
    TextView tvRecent;
    @BindView(R.id.llSearch)
    LinearLayout llSearch;
    @BindView(R.id.search_data)
    EditText search_data;
    @BindView(R.id.search)
    ImageView search;

    private Toolbar toolbar;
    private RecentNewsAdapter recentAdapter;
    /**
     * Replaced by the intent's NewsBundle extra in setBundleData; the empty instance is only a
     * starting value.
     */
    private Bundle bundle = new Bundle();
    /**
     * Filled by the code-77 reply and handed to RecentNewsAdapter; a click on a recent item
     * indexes into this same list by position.
     */
    private ArrayList<NewsAndGroupsModel> newsAndGroupsModels = new ArrayList<>();
    /**
     * Reused holder for the model most recently built in serviceResult.
     */
    NewsAndGroupsModel newsAndGroupsModel;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_news_and_group_detail);
        // Binding must come before setToolbar, which writes to titlee.
        ButterKnife.bind(this);
        setToolbar();
        // Runs on every launch, whichever extra the intent carries.
        callRecentService();
        // The notification path is checked first, so an intent with both extras never reads
        // NewsBundle.
        if (getIntent().hasExtra("notification")) {
            callNewsNotification(getIntent().getStringExtra("id"));
        } else if (getIntent().hasExtra("NewsBundle")) {
            setBundleData();
        }

        tvRecent.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Toggles the recent strip; a view left INVISIBLE matches neither branch and stays
                // as it is.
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
                // Blank or whitespace-only input sends no request.
                if(!search_data.getText().toString().trim().equalsIgnoreCase("")) {
                    callSearchService(true);
                    rvRecent.setVisibility(View.GONE);
                    // Clearing the box afterwards is harmless, because callSearchService has
                    // already copied the trimmed text into the request body.
                    search_data.setText("");
                }
            }
        });
    }


    private void callNewsNotification(String id) {
        JSONObject jsonObject = new JSONObject();
        try {
            // The id passed in is sent under the key groupId.
            jsonObject.put("groupId", id);
            // Request code 101 sends the reply to the matching case in serviceResult; true asks
            // for a progress indicator.
            new RetrofitServices(this,this,jsonObject,"groupAndNews",101, true).callPostService();
        }catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.search, menu);
        return super.onCreateOptionsMenu(menu);
    }

    private void callSearchService(boolean isProgress) {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("title", search_data.getText().toString().trim());
            // Request code 100 routes the reply to the search case in serviceResult.
            new RetrofitServices(this,this,jsonObject,"Search_NewsGroups",100, isProgress).callPostService();
        }catch (JSONException e) {
            e.printStackTrace();
        }
    }


    public void setToolbar() {
        toolbar = findViewById(R.id.toolbar);
        // The heading goes into titlee because the action bar's own title is turned off below.
        titlee.setText("News Detail");
        setSupportActionBar(toolbar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setHomeButtonEnabled(true);
            getSupportActionBar().setDisplayShowTitleEnabled(false);
            getSupportActionBar().setHomeAsUpIndicator(R.drawable.back_arrow);
        }
    }

    private void callRecentService() {
        // GET request with no body; code 77 routes its reply to the recent-list case.
        new RetrofitServices(this,this,"Recent_NewsGroups",77, true).callGetService();
    }

    public void setBundleData() {
        // Expects the keys news_image, news_title, news_desc and news_date in the extra bundle.
        bundle = getIntent().getBundleExtra("NewsBundle");
        Picasso.with(this)
                .load("https://www.news-portal.example/public/images/groupAndNews/" + bundle.getString("news_image"))
                .placeholder(R.drawable.imgplachire)
                .into(rcivNewsDetail);
        tvNewsDetailTitle.setText(bundle.getString("news_title"));
        // The description is treated as HTML, so tags in it become formatting instead of literal
        // text.
        jtvNewsdetailDesc.setText(Html.fromHtml(bundle.getString("news_desc")));
        SimpleDateFormat input = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss");
        // Output is a two-digit day, a short month name and a four-digit year separated by
        // slashes; month names follow the device's default locale.
        SimpleDateFormat output = new SimpleDateFormat("dd/MMM/yyyy");
        try {
            Date d = input.parse(bundle.getString("news_date"));
            date.setText(output.format(d));
        } catch (ParseException e) {
            e.printStackTrace();
        }

    }


    private void recent_list() {
        rvRecent.setHasFixedSize(true);
        // Horizontal and not reversed, so items run left to right.
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false);
        rvRecent.setLayoutManager(linearLayoutManager);
        // A new adapter is built on each call, wrapping the shared list.
        recentAdapter = new RecentNewsAdapter(NewsAndGroupDetail.this, newsAndGroupsModels);
        rvRecent.setAdapter(recentAdapter);
        rvRecent.setNestedScrollingEnabled(false);

        recentAdapter.recent_method( new RecentNewsAdapter.Click() {
            @Override
            public void open(View v, int position, NewsAndGroupsModel newsAndGroupsModel) {
                // Reads the item by position from newsAndGroupsModels instead of using the model
                // passed to the callback.
                setData(newsAndGroupsModels.get(position));
            }
        });
    }

    private void setData(NewsAndGroupsModel newsItem) {
        Picasso.with(this)
                .load("https://www.news-portal.example/public/images/groupAndNews/" + newsItem.getNews_image())
                .placeholder(R.drawable.imgplachire)
                .into(rcivNewsDetail);
        tvNewsDetailTitle.setText(newsItem.getNews_title());
        jtvNewsdetailDesc.setText(Html.fromHtml(newsItem.getNews_description()));
        SimpleDateFormat input = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss");
        // Gives the day, a comma, the full month name and the year.
        SimpleDateFormat output = new SimpleDateFormat("dd, MMMM yyyy");
        try {
            Date d = input.parse(newsItem.getNews_created_date());
            date.setText(output.format(d));
        } catch (ParseException e) {
            e.printStackTrace();
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        switch (item.getItemId()){

            case android.R.id.home:
                onBackPressed();
                return true;
            case R.id.search:
                // The search menu item toggles the search bar and then falls through to the
                // superclass call.
                if(llSearch.getVisibility() == View.VISIBLE){
                    llSearch.setVisibility(View.GONE);
                }else {
                    llSearch.setVisibility(View.VISIBLE);
                }
                break;
        }
        return super.onOptionsItemSelected(item);
    }

    @OnClick({R.id.cardPrevious, R.id.cardNext})
    void click(View v) {
        switch (v.getId()) {
            case R.id.cardPrevious:
                break;
            case R.id.cardNext:
                break;
        }
    }

    @Override
    public void serviceResult(int service, String result) throws JSONException {
        // Parsing happens outside the try blocks, so a reply that isn't JSON throws JSONException
        // to the caller.
        JSONObject jsonObject = new JSONObject(result);

        switch (service) {
            case 77:
                try {
                    if (jsonObject.getInt("status") == 1) {
                        JSONArray jsonArray = jsonObject.getJSONArray("data");
                        // Appends to the existing list instead of replacing it.
                        for (int i = 0; i < jsonArray.length(); i++){
                            JSONObject jsonObject1 = jsonArray.getJSONObject(i);
                            newsAndGroupsModel = new NewsAndGroupsModel(jsonObject1.getString("id"),
                                    jsonObject1.getString("title"),
                                    jsonObject1.getString("image"),
                                    jsonObject1.getString("description"),
                                    jsonObject1.getString("created_at"),
                                    jsonObject1.getString("updated_at"));
                            newsAndGroupsModels.add(newsAndGroupsModel);
                        }
                        // The strip is rebuilt only after every item has been added.
                        recent_list();
                    } else {
                        // Any status other than 1 shows the server's message field in a dialog.
                        Alerts.messageDialogAlert(NewsAndGroupDetail.this, "News & Groups", jsonObject.getString("message"), "dismiss");
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }

                break;

            case 100:
                try {
                    if (jsonObject.getInt("status") == 1) {
                        // A null or absent data field closes the screen instead of showing an
                        // empty item.
                        if (!jsonObject.isNull("data")) {
                            JSONObject jsonObject1 = jsonObject.getJSONObject("data");
                            Picasso.with(NewsAndGroupDetail.this)
                                    .load("https://www.news-portal.example/public/images/groupAndNews/" + jsonObject1.getString("image"))
                                    .placeholder(R.drawable.imgplachire)
                                    .into(rcivNewsDetail);
                            tvNewsDetailTitle.setText(jsonObject1.getString("title"));
                            jtvNewsdetailDesc.setText(Html.fromHtml(jsonObject1.getString("description")));
                            SimpleDateFormat input = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss");
                            SimpleDateFormat output = new SimpleDateFormat("dd, MMMM yyyy");
                            try {
                                Date d = input.parse(jsonObject1.getString("created_at"));
                                date.setText(output.format(d));
                            } catch (ParseException e) {
                                e.printStackTrace();
                            }
                        } else {
                            finish();
                        }
                    } else {
                        // A search status other than 1 also closes the screen.
                        finish();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;

            case 101:
                try {
                    if (jsonObject.getInt("status") == 1) {
                        // Builds a model from the reply and shows it through setData, the same
                        // path a click on a recent item takes.
                        JSONObject jsonObject1 = jsonObject.getJSONObject("data");
                        newsAndGroupsModel = new NewsAndGroupsModel(jsonObject1.getString("id"),
                                jsonObject1.getString("title"),
                                jsonObject1.getString("image"),
                                jsonObject1.getString("description"),
                                jsonObject1.getString("created_at"),
                                jsonObject1.getString("updated_at"));
                        setData(newsAndGroupsModel);
                    } else {
                        Alerts.messageDialogAlert(NewsAndGroupDetail.this, "News & Groups", jsonObject.getString("message"), "dismiss");
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
        }
    }
}
