/*
 * A screen that shows news items in a two-column grid and loads them page by page from a POST
 * service. onCreate binds the views, sets up the toolbar and asks for the first page with a
 * shimmer. The reply comes back through serviceResult under id 77, is parsed into models and
 * handed to pagination. The first page builds the adapter; later pages replace a loading row and
 * are appended to the shown list. The adapter's onLoadMore callback adds that loading row and
 * requests the next offset, and canLoadMore allows only one such request at a time.
 */
package melvenix.app.melvenix.newsAndGroups;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.MenuItem;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import java.util.ArrayList;

import melvenix.app.melvenix.R;
import melvenix.app.melvenix.adapter.NewsAndGroupsAdapter;
import melvenix.app.melvenix.common.Alerts;
import melvenix.app.melvenix.common.ConnectionDetector;
import melvenix.app.melvenix.model.NewsAndGroupsModel;
import melvenix.app.melvenix.retofitSetup.RetrofitCallback;
import melvenix.app.melvenix.retofitSetup.RetrofitServices;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class NewsAndGroups extends AppCompatActivity implements RetrofitCallback {

    @BindView(R.id.rvNewsAndGroups)
    RecyclerView rvNewsAndGroups;
    @BindView(R.id.titlee)
    TextView titlee;
    private Toolbar toolbar;
    private Context context = this;
    NewsAndGroupsAdapter newsAndGroupsAdapter;
    private NewsAndGroupsModel newsAndGroupsModel;
    /**
     * Holds only the page parsed from the latest reply.
     */
    private ArrayList<NewsAndGroupsModel> newsAndGroupsModels = new ArrayList<>();
    /**
     * The list the adapter shows; while a further page loads, its last entry is a null loading
     * row.
     */
    private ArrayList<NewsAndGroupsModel> newsAndGroupsModelArrayList = new ArrayList<>();

    /**
     * Total item count reported by the server, compared against the offset to decide whether more
     * pages exist.
     */
    private int page_count = 0;
    /**
     * 0 until the first page is shown, then 1 for every later page.
     */
    private int pageStage = 0;
    /**
     * Offset sent with each request; it grows by 10 for each page applied.
     */
    private int count = 0;

    /**
     * Set after a page is applied and cleared by every onLoadMore call, so scroll events before
     * the reply cannot start a second request.
     */
    private boolean canLoadMore = false;
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_news_and_groups);
        // Must run before setToolbar, which writes to the bound titlee view.
        ButterKnife.bind(this);
        setToolbar();
        getNewsAndGroupsService(true);
    }

    /**
     * The title goes into the layout's own TextView, so the action bar's built-in title is hidden.
     */
    public void setToolbar() {
        toolbar = findViewById(R.id.toolbar);
        titlee.setText(R.string.newsandcodes);
        setSupportActionBar(toolbar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setHomeButtonEnabled(true);
            getSupportActionBar().setDisplayShowTitleEnabled(false);
            getSupportActionBar().setHomeAsUpIndicator(R.drawable.back_arrow);
        }
    }

    /**
     * Runs once, on the first page: it copies the page into the shown list and builds the adapter
     * over that list, which later pages mutate and notify.
     */
    public void setRecyclerViewLayoutManager(ArrayList<NewsAndGroupsModel> newsAndGroupsModels) {
        newsAndGroupsModelArrayList.clear();
        newsAndGroupsModelArrayList.addAll(newsAndGroupsModels);
        GridLayoutManager layoutManager = new GridLayoutManager(this, 2);
        rvNewsAndGroups.setLayoutManager(layoutManager);
        newsAndGroupsAdapter = new NewsAndGroupsAdapter(NewsAndGroups.this, newsAndGroupsModelArrayList, rvNewsAndGroups);
        rvNewsAndGroups.setAdapter(newsAndGroupsAdapter);


        newsAndGroupsAdapter.cpd_method(new NewsAndGroupsAdapter.Click() {
            @Override
            public void onLoadMore() {
                // Returns without clearing canLoadMore, so a later scroll can try again once a
                // connection is back.
                if (!ConnectionDetector.isInternetAvailable(context))//Check for internet connection
                    return;
                else {
                    // For example, count 20 with page_count 25 adds a loading row and requests
                    // offset 20.
                    if (canLoadMore)
                        if (count < page_count) {
                            newsAndGroupsModelArrayList.add(null);
                            newsAndGroupsAdapter.notifyItemInserted(newsAndGroupsModelArrayList.size() - 1);
                            getNewsAndGroupsService(false);

                        }
                    // Cleared even when nothing was requested, so once count reaches page_count
                    // further scrolls do nothing.
                    canLoadMore = false;
                }
            }
        });
    }
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                onBackPressed();
                return true;
            default:
                return super.onOptionsItemSelected(item);
        }
    }
    /**
     * showShimmer is true only for the first load from onCreate; the reply arrives in
     * serviceResult.
     */
    public void getNewsAndGroupsService(boolean showShimmer) {
        try {
            JSONObject paramsObj = new JSONObject();//Create JSONObject here
            paramsObj.put("offset", String.valueOf(count));
            // 77 is the id that serviceResult switches on to recognise this reply.
            new RetrofitServices(NewsAndGroups.this,
                    NewsAndGroups.this, paramsObj, "NewsGroups", 77, showShimmer).callPostService();//here pass your url, param and integer value to identify service
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void serviceResult(int serviceName, String serviceResult) throws JSONException {
        // Parsed before the switch, so a reply that is not a JSON object throws out of this method
        // instead of reaching the catch below.
        JSONObject jsonObject = new JSONObject(serviceResult);
        switch (serviceName) {
            case 77:
                try {
                    Log.e("newsGrps", "serviceResult: " + jsonObject.toString());
                    if (jsonObject.getInt("status") == 1) {
                        JSONObject jsonObjectData = jsonObject.getJSONObject("data");
                        // The total arrives as a string; a non-numeric value throws
                        // NumberFormatException, which the catch below swallows.
                        page_count = Integer.parseInt(jsonObjectData.getString("count"));
                        JSONArray jsonArray = jsonObjectData.getJSONArray("rows");
                        // Only the current page is kept here; earlier pages are already in the displayed list
                        newsAndGroupsModels.clear();
                        for (int i = 0; i < jsonArray.length(); i++) {
                            JSONObject jsonObjectlist = jsonArray.getJSONObject(i);
                            newsAndGroupsModel = new NewsAndGroupsModel(jsonObjectlist.getString("id"),
                                    jsonObjectlist.getString("title"), jsonObjectlist.getString("image"),
                                    jsonObjectlist.getString("description"), jsonObjectlist.getString("created_at"),
                                    jsonObjectlist.getString("updated_at"));
                            newsAndGroupsModels.add(newsAndGroupsModel);
                        }
                        pagination(newsAndGroupsModels);
                    } else {
                        // Any status other than 1 shows the server's message; paging state is
                        // untouched, but for the loading row of a pending load-more.
                        if (newsAndGroupsModelArrayList.remove(null)) {
                            // The loading row was the last entry, so after removal the list size
                            // equals its old index; for example, 21 entries with the row at 20
                            // leave size 20.
                            newsAndGroupsAdapter.notifyItemRemoved(newsAndGroupsModelArrayList.size());
                        }
                        Alerts.messageDialogAlert(NewsAndGroups.this, "News & Groups",
                                jsonObject.getString("message"), "dismiss");
                    }

                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
        }
    }
    /**
     * Trace with page_count 25: the first reply builds the grid and sets count to 10; offset 10
     * sets it to 20; offset 20 sets it to 30, after which onLoadMore requests nothing more.
     */
    private void pagination(ArrayList<NewsAndGroupsModel> newsAndGroupsModels) {
        if (pageStage == 0) {
            canLoadMore = true;
            setRecyclerViewLayoutManager(newsAndGroupsModels);
            pageStage = 1;
            count += 10;
        } else if (pageStage == 1) {
            if (count < page_count) {
                canLoadMore = true;
                count += 10;
                // Drop the loading placeholder before appending the new page
                newsAndGroupsModelArrayList.remove(newsAndGroupsModelArrayList.size() - 1);
                newsAndGroupsAdapter.notifyItemRemoved(newsAndGroupsModelArrayList.size() - 1);
                newsAndGroupsModelArrayList.addAll(newsAndGroupsModels);
                // A full refresh after the append redraws the new rows.
                newsAndGroupsAdapter.notifyDataSetChanged();
                newsAndGroupsAdapter.setLoaded();
            }
        }
    }
}
