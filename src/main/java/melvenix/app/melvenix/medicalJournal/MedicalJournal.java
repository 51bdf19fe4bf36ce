/*
 * Shows a scrolling list of medical journal entries that it fetches page by page from a server,
 * either the full listing through the "Journal" service or a keyword search through
 * "Search_Keyword_Journals". Both requests carry request code 77, so every reply lands in
 * serviceResult, which turns the JSON rows into MedicalJournalModel objects and passes them to
 * pagination. The first reply after a reset builds the adapter through setAdapter. Later replies
 * come from the adapter's load-more callback and are appended to the same shown list. The fields
 * page_count, loadState, offset, canLoadMore and searching are shared paging state, and each entry
 * point resets them before its first request.
 */
package melvenix.app.melvenix.medicalJournal;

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
import melvenix.app.melvenix.adapter.MedicalJournalAdapter;
import melvenix.app.melvenix.common.Alerts;
import melvenix.app.melvenix.common.ConnectionDetector;
import melvenix.app.melvenix.common.SharedPreference;
import melvenix.app.melvenix.model.MedicalJournalModel;
import melvenix.app.melvenix.retofitSetup.RetrofitCallback;
import melvenix.app.melvenix.retofitSetup.RetrofitServices;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class MedicalJournal extends AppCompatActivity implements RetrofitCallback {

    /**
     * MedicalJournal_ViewBinding fills these fields when ButterKnife.bind runs in onCreate; they
     * stay non-private because that class assigns them directly.
     */
    @BindView(R.id.rvMedicalJournal)
    RecyclerView rvMedicalJournal;
    @BindView(R.id.titlee)
    TextView title;
    @BindView(R.id.search_data)
    EditText search_data;
    @BindView(R.id.search)
    ImageView search;
    private Toolbar toolbar;
    /**
     * Holds only the rows parsed from the latest successful reply; it is cleared at the start of
     * each reply before being copied or appended into the shown list.
     */
    private ArrayList<MedicalJournalModel> medicalJournalModels = new ArrayList<>();
    /**
     * The list the adapter displays, shared with it by reference; it accumulates pages and may end
     * with the null loading item while a further page is pending.
     */
    private ArrayList<MedicalJournalModel> medicalJournalModelArrayList = new ArrayList<>();
    private MedicalJournalModel medicalJournalModel;
    private MedicalJournalAdapter medicalJournalAdapter;
    /**
     * Total row count reported by the server in data.count; offset is compared against it to
     * decide whether another page exists.
     */
    private int page_count = 0;
    /**
     * 0 means the next reply replaces the list and builds a new adapter; 1 means the next reply is
     * appended to what is shown.
     */
    private int loadState = 0;
    /**
     * Sent with each request and advanced by 10 for every page applied, so pages are requested at
     * 0, 10, 20 and so on.
     */
    private int offset = 0;
    /**
     * Set true after a page is applied and false as soon as the adapter asks for more, so repeated
     * scroll callbacks before a reply arrives do not send duplicate requests.
     */
    private boolean canLoadMore = false;
    /**
     * Chooses which service the load-more callback calls, so further pages of a search stay on the
     * search service.
     */
    private boolean searching = false;
    /**
     * The text of the search whose pages are loading; later pages keep it whatever is typed since.
     */
    private String searchText = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_medical_journal);
        ButterKnife.bind(this);
        setToolbar();
        // A non-blank query starts a keyword search from the first page, and a blank one returns
        // to the full listing; both reset loadState to 0 so the reply rebuilds the list instead of
        // appending to it.
        search.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!search_data.getText().toString().trim().equalsIgnoreCase("")) {
                    page_count = 0;
                    loadState = 0;
                    offset = 0;
                    canLoadMore = false;
                    searching = true;
                    callSearchService(true);
                } else {
                    page_count = 0;
                    loadState = 0;
                    offset = 0;
                    canLoadMore = false;
                    searching = false;
                    setMedicalJournalService(true);
                }
            }
        });

    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs each time the screen returns to the foreground, so the list is reloaded from its
        // first page every time. A query stored under "search_key" is put in the box and searched;
        // otherwise the full listing is loaded.
        if (!SharedPreference.retriveData(this, "search_key").equalsIgnoreCase("")) {
            search_data.setText(SharedPreference.retriveData(this, "search_key"));
            page_count = 0;
            loadState = 0;
            offset = 0;
            canLoadMore = false;
            searching = true;
            callSearchService(true);
        } else {
            page_count = 0;
            loadState = 0;
            offset = 0;
            canLoadMore = false;
            searching = false;
            // Clears any earlier query so the box matches the full listing being loaded.
            search_data.setText("");
            setMedicalJournalService(true);
        }
        // The stored key is removed after use, so it triggers a search on this resume only.
        SharedPreference.removeKey(this, "search_key");
    }

    /**
     * Sends the search request with the query under "name" and the offset as a string, e.g. "10".
     * At offset 0 it captures the trimmed box text, and later pages resend that captured text. A
     * JSONException is printed and no request is sent.
     */
    private void callSearchService(boolean showLoader) {
        JSONObject jsonObject = new JSONObject();
        try {
            if (offset == 0) {
                searchText = search_data.getText().toString().trim();
            }
            jsonObject.put("name", searchText);
            jsonObject.put("offset", String.valueOf(offset));
            // Uses request code 77, the same code as the full listing, so serviceResult treats
            // search and listing replies alike.
            new RetrofitServices(MedicalJournal.this, MedicalJournal.this, jsonObject, "Search_Keyword_Journals",
                    77, showLoader).callPostService();
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Hides the built-in title because the bound title TextView shows the screen name. The up
     * button uses the back_arrow drawable, and its clicks reach onOptionsItemSelected as
     * android.R.id.home.
     */
    private void setToolbar() {
        toolbar = (Toolbar) findViewById(R.id.toolbar);
        title.setText("Medical Journal");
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
                // The toolbar's up button acts exactly like the system back button.
                onBackPressed();
                return true;
            default:
                return super.onOptionsItemSelected(item);
        }
    }

    /**
     * Rebuilds the RecyclerView's layout manager and adapter around medicalJournalModelArrayList.
     * The list is refilled in place rather than replaced, so the adapter and this activity keep
     * sharing one list object, and later appends in pagination show through it.
     */
    private void setAdapter(ArrayList<MedicalJournalModel> medicalJournalModels) {

        //swap and add data
        medicalJournalModelArrayList.clear();
        medicalJournalModelArrayList.addAll(medicalJournalModels);

        rvMedicalJournal.setLayoutManager(new LinearLayoutManager(this));
        rvMedicalJournal.setHasFixedSize(true);
        medicalJournalAdapter = new MedicalJournalAdapter(MedicalJournal.this, medicalJournalModelArrayList, rvMedicalJournal);
        rvMedicalJournal.setAdapter(medicalJournalAdapter);
        medicalJournalAdapter.med_journal(new MedicalJournalAdapter.Click() {
            @Override
            public void onLoadMore() {
                // Without a connection it returns and leaves canLoadMore as it is, so a later
                // scroll can still trigger the load.
                if (!ConnectionDetector.isInternetAvailable(MedicalJournal.this))
                    return;
                if (canLoadMore) {
                    // With offset 10 and page_count 25 another page is requested; with offset 30
                    // and page_count 25 nothing is sent.
                    if (offset < page_count) {
                        //add loading item
                        medicalJournalModelArrayList.add(null);
                        medicalJournalAdapter.notifyItemInserted(medicalJournalModelArrayList.size() - 1);
                        if (searching) {
                            callSearchService(false);
                        } else {
                            setMedicalJournalService(false);
                        }
                    }
                    // Cleared whether or not a request went out; only a successful reply through
                    // pagination sets it back to true.
                    canLoadMore = false;
                }
            }
        });
    }

    /**
     * Requests one page of the full listing at the current offset; it sets searching to false
     * first so load-more keeps using this service.
     */
    public void setMedicalJournalService(boolean showLoader) {
        try {
            searching = false;
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("offset", String.valueOf(offset));
            new RetrofitServices(MedicalJournal.this, MedicalJournal.this, jsonObject, "Journal", 77, showLoader)
                    .callPostService();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void serviceResult(int requestCode, String result) throws JSONException {

        // Parsed outside the try block, so a reply that is not JSON throws JSONException to the
        // caller instead of being caught here.
        JSONObject jsonObject = new JSONObject(result);
        switch (requestCode) {
            case 77:
                try {
                    if (jsonObject.getInt("status") == 1) {
                        Log.e("Medical Response", jsonObject.toString());
                        medicalJournalModels.clear();
                        JSONObject dataObj = jsonObject.getJSONObject("data");
                        // The count arrives as a string; a non-numeric value throws
                        // NumberFormatException, which the catch below prints, and the list is
                        // left untouched.
                        page_count = Integer.parseInt(dataObj.getString("count"));

                        JSONArray rowArray = dataObj.getJSONArray("rows");

                        // Every row must have all eight keys; one missing key makes getString
                        // throw, and the catch drops the whole page.
                        for (int i = 0; i < rowArray.length(); i++) {
                            JSONObject rowObj = rowArray.getJSONObject(i);
                            medicalJournalModel = new MedicalJournalModel(rowObj.getString("id"), rowObj.getString
                                    ("name"), rowObj.getString("image"), rowObj.getString(
                                    "description"), rowObj.getString("diagnosis"), rowObj.getString(
                                    "management"), rowObj.getString("created_at"), rowObj.getString(
                                    "updated_at"));
                            medicalJournalModels.add(medicalJournalModel);
                        }
                        pagination(medicalJournalModels);
                    } else {
                        // Any status other than 1 shows the server's message and leaves the list
                        // unchanged, but for the loading row of a pending load-more.
                        if (medicalJournalModelArrayList.remove(null)) {
                            // The loading item was appended last in onLoadMore, so after removal
                            // its former position equals the new size.
                            medicalJournalAdapter.notifyItemRemoved(medicalJournalModelArrayList.size());
                        }
                        Alerts.messageDialogAlert(MedicalJournal.this, "Medical Journal", jsonObject.getString(
                                "message"), "dismiss");
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
        }
    }

    /**
     * Applies one page according to loadState and advances offset by the page size of 10.
     */
    private void pagination(ArrayList<MedicalJournalModel> medicalJournalModels) {
        switch (loadState) {
            case 0:
                // First page: offset 0 becomes 10 and loadState becomes 1, so the next reply is
                // appended.
                canLoadMore = true;
                setAdapter(medicalJournalModels);
                loadState = 1;
                offset = offset + 10;
                break;
            case 1:
                // Later page, e.g. with page_count 25: offset 10 becomes 20 and the rows are
                // appended, then on the next page 20 becomes 30.
                if (offset < page_count) {
                    canLoadMore = true;
                    offset = offset + 10;
                    // Drops the trailing null loading item so the new rows follow the earlier ones
                    // directly.
                    medicalJournalModelArrayList.remove(medicalJournalModelArrayList.size() - 1);
                    medicalJournalAdapter.notifyItemRemoved(medicalJournalModelArrayList.size() - 1);
                    medicalJournalModelArrayList.addAll(medicalJournalModels);
                    medicalJournalAdapter.notifyDataSetChanged();
                    medicalJournalAdapter.setLoaded();
                }
                break;
        }
    }
}
