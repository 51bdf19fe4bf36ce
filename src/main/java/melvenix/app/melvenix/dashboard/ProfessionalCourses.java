/*
 * Shows professional courses in a two-column grid, loaded ten rows per offset step from a list
 * service, or from a keyword search service when the search box has text. Each resume and each tap
 * on the search icon resets the paging state and requests offset 0 with a progress indicator. Both
 * services reply through serviceResult with request code 77, which parses the rows and passes them
 * to pagination. At stage 0, pagination builds a new adapter; after that it appends each page. The
 * adapter's load-more callback adds a null placeholder row and asks the active service for the
 * next offset, and canLoadMore allows only one such request at a time.
 */
package melvenix.app.melvenix.dashboard;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import java.util.ArrayList;

import melvenix.app.melvenix.R;
import melvenix.app.melvenix.adapter.ProfessionalCourseAdapter;
import melvenix.app.melvenix.common.Alerts;
import melvenix.app.melvenix.common.ConnectionDetector;
import melvenix.app.melvenix.common.SharedPreference;
import melvenix.app.melvenix.model.ProfessionalCourseModel;
import melvenix.app.melvenix.retofitSetup.RetrofitCallback;
import melvenix.app.melvenix.retofitSetup.RetrofitServices;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ProfessionalCourses extends AppCompatActivity implements RetrofitCallback {

    @BindView(R.id.professional_courses_list)
    RecyclerView professional_courses_list;

    @BindView(R.id.titlee)
    TextView title;

    @BindView(R.id.search_data)
    EditText search_data;

    @BindView(R.id.search)
    ImageView search;

    /**
     * Holds only the row parsed most recently; serviceResult overwrites it for each array element.
     */
    ProfessionalCourseModel professionalCourseModel;

    private Context context = this;
    private Toolbar toolbar;
    /**
     * Page buffer holding just the rows of the latest successful response; it is cleared before
     * each parse.
     */
    private ArrayList<ProfessionalCourseModel> professionalCourseModels = new ArrayList<>();
    /**
     * List backing the adapter. It accumulates every loaded page and may end with a null
     * placeholder while a load-more is pending.
     */
    private ArrayList<ProfessionalCourseModel> professionalCourseModelArrayList = new ArrayList<>();
    private ProfessionalCourseAdapter professionalCourseAdapter;
    /**
     * Total row count reported by the server for the current list or search; more pages load only
     * while offset is below it.
     */
    private int page_count = 0;
    /**
     * 0 means the next successful response replaces the grid with a fresh adapter; 1 means it
     * appends to the current list.
     */
    private int loadStage = 0;
    /**
     * Sent with every request; after each handled page it advances by 10, so requests go 0, 10, 20
     * and so on.
     */
    private int offset = 0;
    /**
     * Set true after a page is shown and cleared when onLoadMore fires, so further scroll events
     * send no duplicate request before the reply arrives.
     */
    private boolean canLoadMore = false;
    /**
     * Chooses which service onLoadMore calls for the next page.
     */
    private boolean searching = false;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_professional_courses);
        ButterKnife.bind(this);

        setToolbar();

        search.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // Blank or whitespace-only input returns to the full list instead of searching.
                if (!search_data.getText().toString().trim().equalsIgnoreCase("")) {
                    page_count = 0;
                    loadStage = 0;
                    offset = 0;
                    canLoadMore = false;
                    searching = true;

                    callSearchService(true);
                }
                else {
                    page_count = 0;
                    loadStage = 0;
                    offset = 0;
                    canLoadMore = false;
                    searching = false;
                    getProfessionalCoursesService(true);
                }
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();


        // A non-empty stored key switches to search mode and fills the box with it. Otherwise the
        // box is cleared and the full list loads, so every resume restarts paging from offset 0.
        if (!SharedPreference.retriveData(context, "search_key").equalsIgnoreCase("")) {
            search_data.setText(SharedPreference.retriveData(context, "search_key"));
            page_count = 0;
            loadStage = 0;
            offset = 0;
            canLoadMore = false;
            searching = true;
            callSearchService(true);
        }
        else {
            page_count = 0;
            loadStage = 0;
            offset = 0;
            canLoadMore = false;
            searching = false;
            search_data.setText("");
            getProfessionalCoursesService(true);
        }

        // Clears the key after reading it, so the next resume shows the full list unless a key is
        // stored again.
        SharedPreference.storeData(context, "search_key", "");
    }

    /*Get Professional Course service call*/
    private void getProfessionalCoursesService(boolean progress) {
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("offset", String.valueOf(offset));

            // Request code 77 is the value serviceResult checks. progress is false for load-more
            // calls, so paging happens without a progress display.
            new RetrofitServices(context, this, jsonObject, "Get_Professional_Courses", 77, progress).callPostService();
        }
        catch (Exception e) {
            e.printStackTrace();
        }
    }

    /*Search Keyword Services*/
    private void callSearchService(boolean progress) {
        JSONObject jsonObject = new JSONObject();
        try {
            // The box text is read again on every call, so load-more pages use whatever the box
            // holds at that moment.
            jsonObject.put("name", search_data.getText().toString().trim());
            jsonObject.put("offset", String.valueOf(offset));

            new RetrofitServices(this, ProfessionalCourses.this, jsonObject, "Search_Keyword_Professional_Courses", 77, progress).callPostService();
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /*Professional Courses List*/
    private void professional_courses_list(ArrayList<ProfessionalCourseModel> courseModels) {
        // Copies the page into the adapter's own list, so clearing the page buffer on the next
        // response does not empty the grid.
        professionalCourseModelArrayList.clear();
        professionalCourseModelArrayList.addAll(courseModels);
        professional_courses_list.setLayoutManager(new GridLayoutManager(ProfessionalCourses.this, 2));
        professionalCourseAdapter = new ProfessionalCourseAdapter(context, professionalCourseModelArrayList, professional_courses_list);
        professional_courses_list.setAdapter(professionalCourseAdapter);
        professional_courses_list.setHasFixedSize(true);

        professionalCourseAdapter.cpd_method(new ProfessionalCourseAdapter.Click() {
            @Override
            public void open(View v, int i, ProfessionalCourseModel model) {
                // Opens the row by its index in the list, not by the model argument.
                context.startActivity(new Intent(context, ProfessionalCourseDetails.class).
                        putExtra("professionalCourseModel", professionalCourseModelArrayList.get(i)));
            }

            @Override
            public void onLoadMore() {

                // Returning here leaves canLoadMore true, so a later scroll can try again once a
                // connection is available.
                if (!ConnectionDetector.isInternetAvailable(context)) {
                    return;
                }

                if (canLoadMore) {
                    // When offset has reached the server count, no request is sent and canLoadMore
                    // is cleared. Paging then stays stopped until a search or resume resets it.
                    if (offset < page_count) {
                        // The null entry is the loading row; pagination removes it before
                        // appending the page, and the error branch in serviceResult removes it
                        // too.
                        professionalCourseModelArrayList.add(null);
                        professionalCourseAdapter.notifyItemInserted(professionalCourseModelArrayList.size() - 1);

                        if (searching) {
                            callSearchService(false);
                        }
                        else {
                            getProfessionalCoursesService(false);
                        }
                    }

                    canLoadMore = false;
                }
            }
        });
    }

    /*Initialization toolbar*/
    private void setToolbar() {

        toolbar = findViewById(R.id.toolbar);
        // The title goes into the layout's own TextView, so the action bar's built-in title is
        // hidden below.
        title.setText(R.string.professional);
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

            // The toolbar's back arrow behaves like the system back button.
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

    /*Service result method by parsing*/
    @Override
    public void serviceResult(int code, String result) throws JSONException {
        // Parsing happens before the code check, so a malformed reply throws JSONException out of
        // this method rather than into the catch below.
        JSONObject jsonObject = new JSONObject(result);
        if (code == 77) {
            try {
                if (jsonObject.getInt("status") == 1) {
                    professionalCourseModels.clear();
                    JSONObject jsonObject1 = jsonObject.getJSONObject("data");
                    // count arrives as a string; a non-numeric value throws NumberFormatException,
                    // which the catch below swallows, leaving the list unchanged.
                    page_count = Integer.parseInt(jsonObject1.getString("count"));
                    JSONArray jsonArray = jsonObject1.getJSONArray("rows");
                    for (int i=0; i<jsonArray.length(); i++) {
                        JSONObject jsonObject2 = jsonArray.getJSONObject(i);
                        professionalCourseModel = new ProfessionalCourseModel(jsonObject2.getString("id"),
                                jsonObject2.getString("name"), jsonObject2.getString("image"),
                                jsonObject2.getString("overview"), jsonObject2.getString("detail"),
                                jsonObject2.getString("start_date"), jsonObject2.getString("timeline"),
                                jsonObject2.getString("course_fee"));
                        professionalCourseModels.add(professionalCourseModel);
                    }
                    /*Pagination method*/
                    pagination(professionalCourseModels);
                }
                else {
                    // Any status other than 1 shows the server message and leaves the list
                    // unchanged, but for the loading row of a pending load-more.
                    if (professionalCourseModelArrayList.remove(null)) {
                        // After removal the size equals the index the placeholder held, because it
                        // was the last row.
                        professionalCourseAdapter.notifyItemRemoved(professionalCourseModelArrayList.size());
                    }
                    Alerts.messageDialogAlert(this, "Common Emergency", jsonObject.getString("message"), "dismiss");
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /*Pagination method*/
    private void pagination(ArrayList<ProfessionalCourseModel> courseModelArrayList) {

        // Example with 25 rows in total: the first page gives offset 10, then offsets 10 and 20
        // load, offset reaches 30 and paging stops.
        if (loadStage == 0) {
            // The first page always builds a fresh adapter, whatever the count. With 8 rows in
            // total, offset becomes 10 and the first onLoadMore finds 10 not below 8, so it stops.
            canLoadMore = true;
            professional_courses_list(courseModelArrayList);
            loadStage = 1;
            offset = offset + 10;
        }

        else if (loadStage == 1) {
            if (offset < page_count) {
                canLoadMore = true;
                offset = offset + 10;
                // drop the loading placeholder before appending the next page
                professionalCourseModelArrayList.remove(professionalCourseModelArrayList.size() - 1);
                // After removal the size equals the removed placeholder's index.
                professionalCourseAdapter.notifyItemRemoved(professionalCourseModelArrayList.size());
                professionalCourseModelArrayList.addAll(courseModelArrayList);
                professionalCourseAdapter.notifyDataSetChanged();
                professionalCourseAdapter.setLoaded();
            }
        }
    }
}
