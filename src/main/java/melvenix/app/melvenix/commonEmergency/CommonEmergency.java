/*
 * Shows a two-column paged list of emergencies with a keyword search and local filtering as the
 * user types. Each request carries an offset that moves by 30. Requests go through
 * RetrofitServices and come back in serviceResult keyed by endpoint code: 8 for the full list and
 * 77 for search. serviceResult parses the rows and passes them to pagination. pagination builds
 * the adapter on the first page and appends later ones. The fields count, page_count, loadState,
 * canLoadMore and searching carry the paging state between the adapter's onLoadMore and the
 * responses. The first page of the full list is also written to Realm, so it can be shown without
 * a connection.
 */
package melvenix.app.melvenix.commonEmergency;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import io.realm.Realm;

import java.util.ArrayList;

import melvenix.app.melvenix.R;
import melvenix.app.melvenix.adapter.CommonEmergencyAdapter;
import melvenix.app.melvenix.common.Alerts;
import melvenix.app.melvenix.common.ConnectionDetector;
import melvenix.app.melvenix.common.SharedPreference;
import melvenix.app.melvenix.emergenyDetail.EmergencyDetail;
import melvenix.app.melvenix.localdata.RealmController;
import melvenix.app.melvenix.model.CommonEmergencyModel;
import melvenix.app.melvenix.model.CommonEmergencyRealmModel;
import melvenix.app.melvenix.retofitSetup.RetrofitCallback;
import melvenix.app.melvenix.retofitSetup.RetrofitServices;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/*CommonEmergency Activity for showing Common Emergencies List*/

public class CommonEmergency extends AppCompatActivity implements RetrofitCallback{

    @BindView(R.id.ivSync)
    ImageView ivSync;
    @BindView(R.id.search_data)
    EditText search_data;
    @BindView(R.id.titlee)
    TextView title;
    @BindView(R.id.search)
    ImageView search;
    @BindView(R.id.recycler)
    RecyclerView recycler;

    /*Realm Instance*/
    Realm realm;
    private Context context=this;

    private CommonEmergencyModel commonEmergencyModel;

    /**
     * Holds only the latest received page; serviceResult clears it before parsing each response.
     */
    private ArrayList<CommonEmergencyModel> commonEmergencyModels=new ArrayList<>();
    /**
     * Backing list of the adapter: setAdapter refills it, and later pages and the null loading row
     * are added to it directly, so each change here must be followed by an adapter notify call.
     */
    private ArrayList<CommonEmergencyModel> commonEmergencyModelArrayList=new ArrayList<>();

    /*Toolbar instance to perform title toolbar operation*/
    private Toolbar toolbar;

    private CommonEmergencyAdapter adapter;

    /**
     * Total row count reported by the server in data.count; loading more stops once count reaches
     * it.
     */
    private int page_count=0;
    /**
     * 0 until the first page has been applied, when pagination creates the adapter; 1 afterwards,
     * when pages are appended.
     */
    private int loadState=0;

    private ArrayList<CommonEmergencyRealmModel> realmModels=new ArrayList<>();
    private ArrayList<CommonEmergencyRealmModel> realmModelsArrayList=new ArrayList<>();
    /**
     * Offset sent with the next request; pagination adds 30 for each applied page, and each new
     * list or search resets it to 0.
     */
    private int count=0;
    /**
     * Set true by pagination when a page is applied and false by onLoadMore after it acts, so
     * scroll callbacks start at most one request per page.
     */
    private boolean canLoadMore=false;
    /**
     * Chooses which service onLoadMore calls for the next page: search when true, the full list
     * otherwise.
     */
    private boolean searching=false;
    /**
     * First-page list rebuilt from the Realm cache when there is no connection.
     */
    ArrayList<CommonEmergencyModel> cachedEmergencyModels=new ArrayList<>();
    /**
     * The one watcher on search_data; addTextChangeListener replaces it rather than adding another.
     */
    private TextWatcher textWatcher;
    /**
     * The text of the search whose pages are loading; later pages keep it whatever is typed since.
     */
    private String searchText="";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_common_emergency);

        // Must run before setToolbar, which writes to the bound title view.
        ButterKnife.bind(this);

        /*Using Realm Controller Instance*/
        realm =RealmController.with(this).getRealm();

        setToolbar();

        // Non-empty text starts a fresh search from offset 0 when online; offline it only
        // re-attaches the watcher, so the text filters what is already listed. Empty text resets
        // paging and reloads the full list through endpoint 8 with a progress indicator.
        search.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!search_data.getText().toString().trim().equalsIgnoreCase("")){
                    page_count=0;
                    loadState=0;
                    count=0;
                    canLoadMore=false;
                    searching=true;
                    if (ConnectionDetector.isInternetAvailable(context)){
                        callSearchService(true);
                    }else {
                        addTextChangeListener();
                    }
                }else {
                    page_count=0;
                    loadState=0;
                    count=0;
                    canLoadMore=false;
                    searching=false;
                    getOfflineEmergenciesService(true);
                }
            }
        });
    }

    private void addTextChangeListener() {
        // Removing the previous watcher first keeps repeated calls from onResume and from search
        // taps from stacking filters.
        search_data.removeTextChangedListener(textWatcher);
        search_data.addTextChangedListener(textWatcher=new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                Log.e("CommonEmergency", "afterTextChanged: "+s.toString());
                // Until the first page arrives there is no list to filter.
                if (adapter!=null){
                    adapter.filterSnd(s.toString());
                }
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();

        // A non-empty saved search_key reopens the screen as a search for that text; the key is
        // removed below, so the next resume shows the full list again.
        if (!SharedPreference.retriveData(context,"search_key").equalsIgnoreCase("")){
            search_data.setText(SharedPreference.retriveData(context,"search_key"));
            page_count=0;
            loadState=0;
            count=0;
            canLoadMore=false;
            searching=true;
            if (ConnectionDetector.isInternetAvailable(context)){
                callSearchService(true);
            }else {
                addTextChangeListener();
            }
        }else {
            Log.e("CommonEmergency", "onResume: Call Service");
            page_count=0;
            loadState=0;
            count=0;
            canLoadMore=false;
            searching=false;
            search_data.setText("");
            if (ConnectionDetector.isInternetAvailable(this)){
                getOfflineEmergenciesService(true);
            }else {
                // Offline, pagination ignores the passed page because loadState and count are 0,
                // and rebuilds the list from Realm instead.
                if (RealmController.with(this).hasEmergencyData()){
                    pagination(commonEmergencyModels);
                }
            }
        }

        SharedPreference.removeKey(context,"search_key");
        // Attached on every resume, so typing filters the loaded list locally whether or not a
        // search ran.
        addTextChangeListener();
    }

    private void getOfflineEmergenciesService(boolean progress) {
        JSONObject jsonObject=new JSONObject();
        try {
            // The offset is sent as a string: 0 for the first page, then 30, 60 and so on.
            jsonObject.put("offset",String.valueOf(count));
            new RetrofitServices(this,this,jsonObject,"offlineEmergencies",8,
                    progress).callPostService();
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    private void callSearchService(boolean progress) {
        JSONObject jsonObject=new JSONObject();
        try {
            if (count==0){
                searchText=search_data.getText().toString().trim();
            }
            jsonObject.put("name",searchText);
            jsonObject.put("offset",String.valueOf(count));
            // Search shares code 77 with getCommonEmergencyService, so serviceResult parses both
            // responses the same way.
            new RetrofitServices(this,this,jsonObject
                    ,"Search_Keyword_Emergencies",77,progress).callPostService();
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /*Setting the Adapter for RecyclerView*/

    private void setAdapter(ArrayList<CommonEmergencyModel> list) {
        // Runs only for the first page; the adapter receives this list itself, and later pages
        // extend it in place.
        commonEmergencyModelArrayList.clear();
        commonEmergencyModelArrayList.addAll(list);
        recycler.setLayoutManager(new GridLayoutManager(context,2));
        recycler.setHasFixedSize(true);
        adapter=new CommonEmergencyAdapter(context,commonEmergencyModelArrayList,recycler);
        recycler.setAdapter(adapter);

        adapter.common_emergency(new CommonEmergencyAdapter.Click() {
            @Override
            public void open(View view, int position, String diagnosis, String management, String name, String description, String image) {
                Bundle bundle=new Bundle();
                bundle.putString("eName",name);
                bundle.putString("eDes",description);
                bundle.putString("eDia",diagnosis);
                bundle.putString("eMang",management);
                bundle.putString("eImage",image);
                // The id is read from the backing list by position, so that list must stay in the
                // order shown.
                bundle.putString("id",commonEmergencyModelArrayList.get(position).getEmergency_id());
                startActivity(new Intent(context, EmergencyDetail.class).putExtra("id",commonEmergencyModelArrayList.
                        get(position).getEmergency_id()).putExtra("BundleValue",bundle));
            }

            @Override
            public void onLoadMore() {
                // Offline, this returns without clearing canLoadMore, so a later scroll with a
                // connection can still load the page.
                if (!ConnectionDetector.isInternetAvailable(context)){
                    return;
                }
                if (canLoadMore){
                    // With page_count 75, count values of 30 and 60 each request a page; at 90 no
                    // request is made and loading stops.
                    if (count<page_count){
                        // A null item stands for the loading row; pagination or the failure path
                        // in serviceResult removes it.
                        commonEmergencyModelArrayList.add(null);
                        adapter.notifyItemInserted(commonEmergencyModelArrayList.size()-1);
                        if (searching){
                            callSearchService(false);
                        }else {
                            getOfflineEmergenciesService(false);
                        }
                    }
                    // Cleared even when no request was sent, so only a newly applied page
                    // re-enables loading.
                    canLoadMore=false;
                }
            }

        });

    }

    /*Setting the Title Toolbar*/
    private void setToolbar(){

        toolbar= (Toolbar) findViewById(R.id.toolbar);

        title.setText(R.string.common_emergencies);

        setSupportActionBar(toolbar);

        if (getSupportActionBar()!=null){
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setHomeButtonEnabled(true);
            getSupportActionBar().setDisplayShowTitleEnabled(false);
            getSupportActionBar().setHomeAsUpIndicator(R.drawable.back_arrow);
        }
    }

    /*Home Back Button will Finish the Activity*/


    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()){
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

    /**
     * Requests the unfiltered list by offset, answered under code 77 like a search, so its pages
     * are not written to Realm.
     */
    public void getCommonEmergencyService(boolean progress){

        try {
            JSONObject jsonObject=new JSONObject();
            jsonObject.put("offset",String.valueOf(count));
            new RetrofitServices(this,this,jsonObject,"Emergencies",77,progress).callPostService();
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    @Override
    public void serviceResult(int endPointCode, String response) throws JSONException {
        // Invalid JSON makes this constructor throw, and that exception leaves serviceResult to
        // its caller.
        JSONObject jsonObject=new JSONObject(response);

        switch (endPointCode){
            case 8:
                try {
                    if (jsonObject.getInt("status")==1){
                        JSONObject rows = jsonObject.getJSONObject("data");
                        commonEmergencyModels.clear();
                        // data.count arrives as a string and is parsed into page_count, the total
                        // that ends paging.
                        page_count=Integer.parseInt(rows.getString("count"));
                        JSONArray dataArray=rows.getJSONArray("rows");
                        // Only the first page of the full list replaces the Realm cache; later
                        // pages are shown but not stored, so the offline list holds at most that
                        // first page.
                        if (count==0){
                            RealmController.with(this).clearEmergenyData();
                        }
                        for (int n=0;n<dataArray.length();n++){
                            JSONObject jsonObject1=dataArray.getJSONObject(n);
                            CommonEmergencyModel model=new CommonEmergencyModel(jsonObject1.getString("id")
                                    ,jsonObject1.getString("name")
                                    ,jsonObject1.getString("description")
                                    ,jsonObject1.getString("image")
                                    ,jsonObject1.getString("diagnosis")
                                    ,jsonObject1.getString("management")
                                    ,jsonObject1.getString("created_at")
                                    ,jsonObject1.getString("updated_at")
                            );
                            commonEmergencyModels.add(model);
                            if (count==0){
                                final JSONObject finalJsonObject1 = jsonObject1;
                                // Each row is written in its own transaction, copying the same
                                // fields that built the shown model.
                                realm.executeTransaction(new Realm.Transaction() {
                                    @Override
                                    public void execute(Realm realm) {
                                        try {
                                            CommonEmergencyRealmModel realmModel=new CommonEmergencyRealmModel(finalJsonObject1.getString("id")
                                                    ,finalJsonObject1.getString("name")
                                                    ,finalJsonObject1.getString("description")
                                                    ,finalJsonObject1.getString("image")
                                                    ,finalJsonObject1.getString("diagnosis")
                                                    ,finalJsonObject1.getString("management")
                                                    ,finalJsonObject1.getString("created_at")
                                                    ,finalJsonObject1.getString("updated_at"));
                                            realm.copyToRealm(realmModel);
                                        } catch (JSONException e) {
                                            e.printStackTrace();
                                        }
                                    }
                                });

                            }
                        }
                        pagination(commonEmergencyModels);
                    }else {
                        // drop the loading row of a pending load-more
                        if (commonEmergencyModelArrayList.remove(null)){
                            // After the removal, the list size equals the former last index, where
                            // the loading row sat.
                            adapter.notifyItemRemoved(commonEmergencyModelArrayList.size());
                        }
                        Alerts.messageDialogAlert(this,"Common Emergency",jsonObject.getString("message"),"dismiss");
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                break;
            case 77:
                try {
                    if (jsonObject.getInt("status")==1){
                        commonEmergencyModels.clear();

                        JSONObject jsonObject1=jsonObject.getJSONObject("data");
                        // Unlike case 8, any exception here, including a non-numeric count, is
                        // caught and logged, and the page is not applied.
                        page_count=Integer.parseInt(jsonObject1.getString("count"));
                        JSONArray jsonArray=jsonObject1.getJSONArray("rows");
                        for (int m=0;m<jsonArray.length();m++){
                            JSONObject jsonObject2=jsonArray.getJSONObject(m);

                            commonEmergencyModel=new CommonEmergencyModel(jsonObject2.getString("id")
                                    ,jsonObject2.getString("name")
                                    ,jsonObject2.getString("description")
                                    ,jsonObject2.getString("image")
                                    ,jsonObject2.getString("diagnosis")
                                    ,jsonObject2.getString("management")
                                    ,jsonObject2.getString("created_at")
                                    ,jsonObject2.getString("updated_at")
                                    );
                            commonEmergencyModels.add(commonEmergencyModel);

                        }
                        pagination(commonEmergencyModels);
                    }else {
                        // drop the loading row of a pending load-more
                        if (commonEmergencyModelArrayList.remove(null)){
                            adapter.notifyItemRemoved(commonEmergencyModelArrayList.size());
                        }
                        Alerts.messageDialogAlert(this,"Common Emergency",jsonObject.getString("message"),"dismiss");
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
        }
    }

    /**
     * Applies one received page. The first page (loadState 0) creates the adapter and later pages
     * append to it. count moves by 30 each time, matching the offset of the next request.
     */
    private void pagination(ArrayList<CommonEmergencyModel> page) {
        if (loadState==0){
            canLoadMore=true;
            // Online, the received page is shown; offline, only the first page is built, from the
            // Realm cache rather than from the response.
            if (ConnectionDetector.isInternetAvailable(context)){
                setAdapter(page);
            }else {
                if (count==0){
                    cachedEmergencyModels.clear();
                    realmModels.clear();
                    realmModels.addAll(RealmController.with(this).getEmergencyList());
                    for (int m=0;m<realmModels.size();m++){
                        CommonEmergencyModel emergencyModel=new CommonEmergencyModel(realmModels.get(m).getEmergency_id()
                                ,realmModels.get(m).getEmergency_name()
                                ,realmModels.get(m).getEmergency_description()
                                ,realmModels.get(m).getImage()
                                ,realmModels.get(m).getEmergency_diagnosis()
                                ,realmModels.get(m).getEmergency_management()
                                ,realmModels.get(m).getEmergency_create_date()
                                ,realmModels.get(m).getEmergency_update_date()
                        );
                        cachedEmergencyModels.add(emergencyModel);
                    }
                    setAdapter(cachedEmergencyModels);
                }
            }
            loadState=1;
            count=count+30;
        }else if (loadState==1){
            // count here still equals the offset of the page just received, so with page_count 75
            // the pages at 30 and 60 are appended and count ends at 90.
            if (count<page_count){
                canLoadMore=true;
                count=count+30;

                // Removes the null loading row that onLoadMore appended before the request.
                commonEmergencyModelArrayList.remove(commonEmergencyModelArrayList.size()-1);
                adapter.notifyItemRemoved(commonEmergencyModelArrayList.size());
                commonEmergencyModelArrayList.addAll(page);
                adapter.notifyDataSetChanged();
                // Called once the new rows are in the backing list and the adapter has been
                // notified.
                adapter.setLoaded();
            }
        }
    }

}
