/*
 * Lists CPD activities for the user's stored designation, ten at a time, and lets the user search
 * them by keyword. Each list request goes through RetrofitServices with request code 77 and each
 * search with 78. serviceResult parses the rows into models and hands them to pagination. The
 * fields offset, page_count, pagingStage, canLoadMore and searching hold the paging state. Every
 * fresh start, from the search button or from onResume, resets them before its first request. The
 * first page builds the adapter through setAdapter, and later pages are appended when the
 * adapter's onLoadMore callback fires.
 */
package melvenix.app.melvenix.cpdActivity;

import android.content.Context;
import android.content.Intent;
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
import melvenix.app.melvenix.adapter.CpdActivityAdapter;
import melvenix.app.melvenix.common.Alerts;
import melvenix.app.melvenix.common.ConnectionDetector;
import melvenix.app.melvenix.common.SharedPreference;
import melvenix.app.melvenix.cpdActivityDetail.CpdActivityDetail;
import melvenix.app.melvenix.model.CpdActivityModel;
import melvenix.app.melvenix.retofitSetup.RetrofitCallback;
import melvenix.app.melvenix.retofitSetup.RetrofitServices;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class CpdAtivity extends AppCompatActivity implements RetrofitCallback {

    @BindView(R.id.titlee)
    TextView title;

    @BindView(R.id.recycler)
    RecyclerView recycler;

    @BindView(R.id.tvNoCourse)
    TextView tvNoCourse;

    @BindView(R.id.search_data)
    EditText search_data;

    @BindView(R.id.search)
    ImageView search;
    private Toolbar toolbar;
    private Context context = this;
    private CpdActivityAdapter adapter;
    /**
     * Rows parsed from the latest response; serviceResult clears this list for each successful
     * reply.
     */
    private ArrayList<CpdActivityModel> cpdActivityModels = new ArrayList<>();
    /**
     * Backing list of the adapter. It holds every page shown so far and, while a page loads, a
     * trailing null row.
     */
    private ArrayList<CpdActivityModel> cpdActivityModelArrayList = new ArrayList<>();

    private CpdActivityModel cpdActivityModel;
    /**
     * Total row count the server reported for the current list or search.
     */
    private int page_count = 0;
    /**
     * 0 until the first page of a fresh load has arrived, then 1. pagination uses it to choose
     * between building the adapter and appending rows.
     */
    private int pagingStage = 0;
    /**
     * Offset of the next page to request. It grows by 10 after each page that pagination accepts.
     */
    private int offset = 0;
    /**
     * Set by pagination after a page arrives and cleared by onLoadMore, so one scroll cannot send
     * two page requests.
     */
    private boolean canLoadMore = false;
    /**
     * Chooses which request onLoadMore sends for the next page: the keyword search or the
     * designation list.
     */
    private boolean searching=false;
    private String d_id="";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_cpd_ativity);
        ButterKnife.bind(this);
        setToolbar();

        // Reused for load-more and the detail screen. onResume reads it again, so they follow the
        // designation of the first page.
        d_id=SharedPreference.retriveData(context,"designationId");
        search.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A non-blank keyword starts a fresh search, and a blank one reloads the full
                // list. Both branches first reset the paging state, because the reply is treated
                // as a first page.
                if (!search_data.getText().toString().trim().equalsIgnoreCase("")) {
                    page_count = 0;
                    pagingStage = 0;
                    offset = 0;
                    canLoadMore = false;
                    searching=true;
                    callSearchService(true);
                }
                else {
                    page_count = 0;
                    pagingStage = 0;
                    offset = 0;
                    canLoadMore = false;
                    searching=false;
                    getCpdService(SharedPreference.retriveData(context, "designationId"), true);
                }
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        d_id=SharedPreference.retriveData(context,"designationId");
        // A non-empty search_key stored by another screen runs a search on this resume. It is
        // removed below, so later resumes show the normal list.
        if (!SharedPreference.retriveData(context, "search_key").equalsIgnoreCase("")) {
            search_data.setText(SharedPreference.retriveData(context, "search_key"));
            page_count = 0;
            pagingStage = 0;
            offset = 0;
            canLoadMore = false;
            searching=true;
            callSearchService(true);
        } else {
            page_count = 0;
            pagingStage = 0;
            offset = 0;
            canLoadMore = false;
            searching=false;
            search_data.setText("");
            getCpdService(SharedPreference.retriveData(context, "designationId"), true);
        }
        SharedPreference.removeKey(context, "search_key");
    }

    /**
     * The offset is sent as a string here, while getCpdService sends it as a number.
     */
    private void callSearchService(boolean showProgress){
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("name", search_data.getText().toString().trim());
            jsonObject.put("offset",String.valueOf(offset));
            // Request code 78 routes the reply to the search branch of serviceResult.
            new RetrofitServices(this, this, jsonObject, "Search_Keyword_Activities", 78, showProgress).callPostService();
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * An empty list shows the no-course text and hides the list without touching the adapter.
     * Otherwise the rows are copied into the backing list and a new adapter is created, so each
     * first page replaces whatever was shown before.
     */
    private void setAdapter(final ArrayList<CpdActivityModel> cpdModels) {
        if(cpdModels.size()>0) {
            tvNoCourse.setVisibility(View.GONE);
            recycler.setVisibility(View.VISIBLE);
            cpdActivityModelArrayList.clear();
            this.cpdActivityModelArrayList.addAll(cpdModels);
            recycler.setLayoutManager(new LinearLayoutManager(context));
            recycler.setHasFixedSize(true);
            adapter = new CpdActivityAdapter(context, cpdActivityModelArrayList, recycler);
            recycler.setAdapter(adapter);

            // Callbacks given to the adapter: open starts the detail screen with the chosen model
            // and the designation id, and onLoadMore requests the next page.
            adapter.cpd_method(new CpdActivityAdapter.Click() {
                @Override
                public void open(View v, int pos, CpdActivityModel cpdModel) {
                    // The model goes into the Intent as an extra, so CpdActivityModel must be a
                    // type putExtra accepts.
                    startActivity(new Intent(context, CpdActivityDetail.class).putExtra("cpd_detail", cpdModel)
                            .putExtra("id",d_id));
                }

                @Override
                public void onLoadMore() {
                    // Without a connection nothing is sent and canLoadMore stays set, so a later
                    // call can try again.
                    if(!ConnectionDetector.isInternetAvailable(context))
                        return ;
                    if (canLoadMore) {
                        // Example: with page_count 25, loads are sent at offsets 10 and 20. After
                        // the second reply, offset is 30, so the next call sends nothing.
                        if (offset<page_count) {
                            // placeholder row for the loading indicator
                            cpdActivityModelArrayList.add(null);
                            adapter.notifyItemInserted(cpdActivityModelArrayList.size() - 1);
                            if(searching) {
                                callSearchService(false);
                            }else {
                                getCpdService(d_id, false);
                            }
                        }
                        // Cleared whether or not a request went out. pagination sets it again only
                        // when a later reply shows that more rows may exist.
                        canLoadMore = false;
                    }
                }
            });
        }else {
            tvNoCourse.setVisibility(View.VISIBLE);
            recycler.setVisibility(View.GONE);
        }
    }

    private void setToolbar() {
        toolbar = (Toolbar) findViewById(R.id.toolbar);
        title.setText(R.string.cpd_activity);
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
                this.onBackPressed();
                return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        finish();
    }

    /*webservice*/
    public void getCpdService(String designation_id, boolean showProgress ) {
        // Sends the designation id and the current offset with request code 77; the list branch of
        // serviceResult handles the reply.
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("designation_id", designation_id);
            jsonObject.put("offset", offset);
            Log.e("jsonObject", "" + jsonObject.toString());
            new RetrofitServices(this, this, jsonObject, "Get_Activity", 77, showProgress).callPostService();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Turns a list reply (77) or a search reply (78) into cpdActivityModels and passes it to
     * pagination. Malformed JSON throws out of the method before the switch. Errors while reading
     * fields are printed and swallowed, and the shown list stays as it was.
     */
    @Override
    public void serviceResult(int requestCode, String result) throws JSONException {
        JSONObject jsonObject = new JSONObject(result);
        switch (requestCode) {
            case 77:
                try {
                    if (jsonObject.getInt("status") == 1) {
                        JSONObject jsonObjectData = jsonObject.getJSONObject("data");
                        // count arrives as a string and is parsed here, so a non-numeric value
                        // ends in the catch below.
                        page_count = Integer.parseInt(jsonObjectData.getString("count"));
                        JSONArray jsonArray = jsonObjectData.getJSONArray("rows");
                        cpdActivityModels.clear();
                        for (int i = 0; i < jsonArray.length(); i++) {
                            JSONObject jsonObject1 = jsonArray.getJSONObject(i);
                            // List rows nest the activity and its designation in separate objects.
                            // The name of each objective is collected into a list for the model.
                            JSONObject activity = jsonObject1.getJSONObject("Activity_Details");
                            JSONObject designation_detail = jsonObject1.getJSONObject("Designation_Detail");

                            ArrayList<String> objectList=new ArrayList<>();
                            JSONArray jsonArray2=activity.getJSONArray("Objective_Details");
                            for(int j=0;j<jsonArray2.length();++j){
                                JSONObject jsonObject2=jsonArray2.getJSONObject(j);
                                objectList.add(jsonObject2.getString("name"));
                            }

                            cpdActivityModel = new CpdActivityModel(activity.getString("id"), activity.getString("name"), activity.getString("image"),
                                    activity.getString("detail"), activity.getString("overview"),objectList,activity.getString("start_date"),
                                    activity.getString("end_date"), activity.getString("points"), designation_detail.getString("id"),
                                    designation_detail.getString("name"), designation_detail.getString("image"));
                            cpdActivityModels.add(cpdActivityModel);
                        }
                        pagination(cpdActivityModels);
                    } else {
                        // drop the loading row of a pending load-more
                        if (cpdActivityModelArrayList.remove(null))
                            adapter.notifyItemRemoved(cpdActivityModelArrayList.size());
                        Alerts.messageDialogAlert(this, "Cpd Activity", jsonObject.getString("message"), "dismiss");
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            case 78:
                try {
                    if (jsonObject.getInt("status") == 1) {
                        cpdActivityModels.clear();
                        JSONObject data=jsonObject.getJSONObject("data");

                        page_count=Integer.parseInt(data.getString("count"));
                        JSONArray arr=data.getJSONArray("rows");
                        for(int i=0;i<arr.length();++i){
                            JSONObject jsonObject1=arr.getJSONObject(i);
                            ArrayList<String> objectList=new ArrayList<>();
                            JSONArray jsonArray2=jsonObject1.getJSONArray("Objective_Details");
                            for(int j=0;j<jsonArray2.length();++j) {
                                JSONObject jsonObject2 = jsonArray2.getJSONObject(j);
                                objectList.add(jsonObject2.getString("name"));
                            }
                            // Search rows are flat, so the row's own id, name and image fill both
                            // the activity fields and the designation fields of the model.
                            cpdActivityModel = new CpdActivityModel(jsonObject1.getString("id"), jsonObject1.getString("name"),
                                    jsonObject1.getString("image"), jsonObject1.getString("detail"),jsonObject1.getString("overview"),
                                    objectList,jsonObject1.getString("start_date"),jsonObject1.getString("end_date"),
                                    jsonObject1.getString("points"),jsonObject1.getString("id"),
                                    jsonObject1.getString("name"),jsonObject1.getString("image"));
                            cpdActivityModels.add(cpdActivityModel);
                        }
                        pagination(cpdActivityModels);
                    } else {
                        // drop the loading row of a pending load-more
                        if (cpdActivityModelArrayList.remove(null))
                            adapter.notifyItemRemoved(cpdActivityModelArrayList.size());
                        Alerts.messageDialogAlert(this, "Cpd Activity", jsonObject.getString("message"), "dismiss");
                    }
                }catch (Exception e){
                    e.printStackTrace();
                }
                break;
        }
    }

    /**
     * Stage 0, a fresh load, builds the adapter from the page and moves to stage 1. Stage 1
     * appends a page only while offset is below page_count. Example with page_count 25: the first
     * page sets offset to 10, and the replies at offsets 10 and 20 are appended because 10 < 25
     * and 20 < 25, which leaves offset at 30.
     */
    private void pagination(final ArrayList<CpdActivityModel> cpdModels){
        if(pagingStage==0){
            canLoadMore=true;
            setAdapter(cpdModels);
            pagingStage = 1;
            offset = offset + 10;
        }else if (pagingStage == 1) {
            if (offset<page_count) {
                canLoadMore = true;
                offset =  offset + 10;
                /*Remove loading item*/
                cpdActivityModelArrayList.remove(cpdActivityModelArrayList.size() - 1);
                adapter.notifyItemRemoved(cpdActivityModelArrayList.size() - 1);
                // Appends the field list, which is the same list that was passed in as cpdModels.
                cpdActivityModelArrayList.addAll(cpdActivityModels);
                adapter.notifyDataSetChanged();
                adapter.setLoaded();
            }
        }
    }
}
