/*
 * Shows a paged list of CPD library items: either the listing for the stored designation id or the
 * results of a text search. onResume or the search button resets the paging fields and fires the
 * first request. Both kinds of request go out through RetrofitServices with call number 77, and
 * their replies come back to serviceResult, which parses the items and hands them to pagination.
 * The first page builds the adapter, whose load-more callback appends a null loading row and asks
 * for the next offset; later pages replace that row. The fields count, page_count, loadState,
 * canLoadMore and searching carry this state between calls, so a new search must reset them
 * together.
 */
package melvenix.app.melvenix.cpdLibrary;

import android.content.Context;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import java.util.ArrayList;

import melvenix.app.melvenix.R;
import melvenix.app.melvenix.adapter.CpdLibraryAdapter;
import melvenix.app.melvenix.common.Alerts;
import melvenix.app.melvenix.common.ConnectionDetector;
import melvenix.app.melvenix.common.SharedPreference;
import melvenix.app.melvenix.model.CpdLibraryModel;
import melvenix.app.melvenix.retofitSetup.RetrofitCallback;
import melvenix.app.melvenix.retofitSetup.RetrofitServices;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class CpdLibraryActivity extends AppCompatActivity implements RetrofitCallback {

    @BindView(R.id.rvLibrary)
    RecyclerView rvLibrary;
    @BindView(R.id.titlee)
    TextView title;
    @BindView(R.id.search_data)
    EditText search_data;
    @BindView(R.id.search)
    ImageView search;
    private Toolbar toolbar;
    private Context context = this;
    private CpdLibraryAdapter cpdLibraryAdapter;
    private ArrayList<CpdLibraryModel> cpdLibraryModels = new ArrayList<>();
    /**
     * The list the adapter displays. It stays the same instance across pages, so later pages
     * appear by being appended here and then notifying the adapter.
     */
    private ArrayList<CpdLibraryModel> cpdLibraryModelArrayList = new ArrayList<>();
    /**
     * page_count is the server's total; count is the offset of the next page and grows by 10;
     * loadState 0 means the first page is not shown yet.
     */
    private int page_count = 0;
    private int loadState = 0;
    private int count = 0;
    /**
     * Set true after a page is shown and false as soon as onLoadMore runs, so onLoadMore starts no
     * second page request until pagination sets it again.
     */
    private boolean canLoadMore = false;
    /**
     * Chooses which request later pages use: true sends bookSearching with searchText, and false
     * sends CpdLibraryListing with the designation id.
     */
    private boolean searching = false;
    /**
     * The text of the search whose pages are loading; later pages keep it whatever is typed since.
     */
    private String searchText = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_cpd_library);

        ButterKnife.bind(this);

        setToolbar();

        search.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // A blank or whitespace-only query falls back to the full listing instead of
                // searching.
                if (!search_data.getText().toString().trim().equalsIgnoreCase("")) {
                    page_count = 0;
                    loadState = 0;
                    count = 0;
                    canLoadMore = false;
                    searching = true;
                    callSearchService(true);
                } else {
                    page_count = 0;
                    loadState = 0;
                    count = 0;
                    canLoadMore = false;
                    searching = false;
                    setCpdLibraryService(SharedPreference.retriveData(context, "designationId"), true);
                }
            }
        });
    }

    private void callSearchService(boolean show) {

        JSONObject jsonObject = new JSONObject();
        try {
            // The text is captured only at offset 0, so every page of one search uses the same
            // query.
            if (count == 0) {
                searchText = search_data.getText().toString().trim();
            }
            jsonObject.put("search", searchText);
            jsonObject.put("offset", String.valueOf(count));

            // Call number 77 is shared with the listing request, so serviceResult parses both
            // replies the same way. The offset is sent as a string.
            new RetrofitServices(this, this, jsonObject, "bookSearching", 77, show).callPostService();
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // A query stored in preferences under search_key opens the screen as a search. The key is
        // removed below, so it applies only once. Because this runs on every resume, returning to
        // the screen reloads the list from offset 0.
        if (!SharedPreference.retriveData(context, "search_key").equalsIgnoreCase("")) {
            search_data.setText(SharedPreference.retriveData(context, "search_key"));
            page_count = 0;
            loadState = 0;
            count = 0;
            canLoadMore = false;
            searching = true;
            callSearchService(true);
        } else {
            page_count = 0;
            loadState = 0;
            count = 0;
            canLoadMore = false;
            searching = false;
            // Clears any earlier query so the field matches the full listing being loaded.
            search_data.setText("");
            setCpdLibraryService(SharedPreference.retriveData(context, "designationId"), true);

        }
        SharedPreference.removeKey(context, "search_key");

    }

    private void setToolbar() {
        toolbar = (Toolbar) findViewById(R.id.toolbar);
        title.setText("CPD Library");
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

        int id = item.getItemId();
        if (id == android.R.id.home) {
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Reached only for the first page. It replaces the shown list, creates a new layout manager
     * and adapter, and registers the load-more callback through med_journal.
     */
    private void setAdapter(ArrayList<CpdLibraryModel> al) {
        cpdLibraryModelArrayList.clear();
        cpdLibraryModelArrayList.addAll(al);
        rvLibrary.setLayoutManager(new LinearLayoutManager(this));
        rvLibrary.setHasFixedSize(true);
        cpdLibraryAdapter = new CpdLibraryAdapter(this, cpdLibraryModelArrayList, rvLibrary);
        rvLibrary.setAdapter(cpdLibraryAdapter);
        cpdLibraryAdapter.med_journal(new CpdLibraryAdapter.Click() {
            @Override
            public void onLoadMore() {
                if (ConnectionDetector.isInternetAvailable(CpdLibraryActivity.this)) {
                    if (canLoadMore) {

                        // Example with page_count 25: after the first page count is 10, so offsets
                        // 10 and 20 are requested in turn; after the third page count is 30, and
                        // no further request follows.
                        if (count < page_count) {
                            // a null item shows the loading row until the next page arrives
                            cpdLibraryModelArrayList.add(null);
                            cpdLibraryAdapter.notifyItemInserted(cpdLibraryModelArrayList.size() - 1);
                            if (searching) {
                                callSearchService(false);
                            } else {
                                setCpdLibraryService(SharedPreference.retriveData(context, "designationId"), false);

                            }
                        }
                        // Cleared even when no page remains, so further scrolling does nothing
                        // until pagination sets it again.
                        canLoadMore = false;
                    }
                } else {
                    Log.e("gat", "fkk fdkg effi");
                }
            }
        });

    }

    public void setCpdLibraryService(String designation_id, boolean show) {
        try {
            // Resets searching so that later load-more calls keep using the listing request.
            searching = false;

            JSONObject jsonObject = new JSONObject();
            jsonObject.put("designation_id", designation_id);
            jsonObject.put("offset", String.valueOf(count));
            Log.e("jsonObject", "" + jsonObject.toString());
            new RetrofitServices(this, CpdLibraryActivity.this, jsonObject, "CpdLibraryListing", 77, show).callPostService();

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void serviceResult(int callNumber, String result) throws JSONException {

        // A reply that is not valid JSON throws from here out of serviceResult. Errors after this
        // point are caught below and only printed.
        JSONObject jsonObject = new JSONObject(result);
        if (callNumber == 77) {
            try {
                Log.e("12432543215", "serviceResult: " + jsonObject.toString());
                if (jsonObject.getInt("status") == 1) {

                    cpdLibraryModels.clear();
                    // The server's total arrives as a string and becomes page_count, the limit
                    // that count is compared against.
                    page_count = Integer.parseInt(jsonObject.getString("count"));
                    JSONArray jsonArray = jsonObject.getJSONArray("data");
                    for (int i = 0; i < jsonArray.length(); i++) {

                        JSONObject resultObject = jsonArray.getJSONObject(i);

                        CpdLibraryModel cpdLibraryModel = new CpdLibraryModel();
                        cpdLibraryModel.setId(resultObject.getString("id"));
                        cpdLibraryModel.setName(resultObject.getString("name"));
                        cpdLibraryModel.setDescription(resultObject.getString("description"));
                        cpdLibraryModel.setDetail(resultObject.getString("detail"));
                        cpdLibraryModel.setPromo_image(resultObject.getString("image"));
                        // getString returns "null" for a JSON null, so an item without detail
                        // keeps its library id, video and document unset.
                        if (!resultObject.getString("cpd_library_detail").equalsIgnoreCase("null")) {
                            cpdLibraryModel.setCpd_library_id(resultObject.getJSONObject("cpd_library_detail").getString("cpd_library_id"));
                            cpdLibraryModel.setVideo(resultObject.getJSONObject("cpd_library_detail").getString("video"));
                            cpdLibraryModel.setDocument(resultObject.getJSONObject("cpd_library_detail").getString("document"));
                        }


                        JSONArray jsonArray1 = resultObject.getJSONArray("cpd_library_images");

                        ArrayList<String> images = new ArrayList<>();
                        for (int k = 0; k < jsonArray1.length(); k++) {
                            JSONObject object = jsonArray1.getJSONObject(k);
                            // Builds each full image address by joining a fixed base path, the
                            // item id and the image file name.
                            images.add("https://media.library.example/public/images/cpdLibrary/detail/" + resultObject.getString("id") + "/" + object.getString("image"));
                        }
                        cpdLibraryModel.setImage(images);

                        cpdLibraryModels.add(cpdLibraryModel);

                    }
                    // cpdLibraryModels is cleared and reused for each response; setAdapter and
                    // pagination copy its items with addAll, so the next clear does not empty the
                    // shown list.
                    pagination(cpdLibraryModels);
                } else {
                    // drop the loading row of a pending load-more
                    if (cpdLibraryModelArrayList.remove(null)) {
                        cpdLibraryAdapter.notifyItemRemoved(cpdLibraryModelArrayList.size());
                    }
                    // After a failed reply canLoadMore stays false, so no further page is
                    // requested until a new search or a resume resets the paging state.
                    Alerts.messageDialogAlert(CpdLibraryActivity.this, "Medical Journal", jsonObject.getString("message"), "dismiss");
                }

            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    private void pagination(ArrayList<CpdLibraryModel> al) {
        // loadState 0 means the adapter does not exist yet. The first page therefore creates it
        // and sets count to 10, the offset of the second page.
        if (loadState == 0) {
            canLoadMore = true;
            setAdapter(al);
            loadState = 1;
            count = count + 10;
        } else if (loadState == 1) {
            // At this point count is the offset just fetched, which was below page_count when it
            // was requested. On success count moves on by 10 and loading is re-enabled.
            if (count < page_count) {
                canLoadMore = true;
                count += 10;
                // Removes the null loading row added in onLoadMore, which is the last element,
                // before the new items are appended.
                cpdLibraryModelArrayList.remove(cpdLibraryModelArrayList.size() - 1);
                cpdLibraryAdapter.notifyItemRemoved(cpdLibraryModelArrayList.size() - 1);
                cpdLibraryModelArrayList.addAll(al);
                // A full refresh redraws the list after both the row removal and the appended
                // items.
                cpdLibraryAdapter.notifyDataSetChanged();
                cpdLibraryAdapter.setLoaded();
            }
        }

    }

}
