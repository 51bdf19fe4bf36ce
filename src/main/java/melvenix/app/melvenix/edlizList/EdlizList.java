/*
 * Shows either a drug list or a condition list, depending on the "edliz" intent extra:
 * "edliz_drug" gives drugs with an A–Z index and a letter sort panel, and any other value gives
 * conditions filtered through a subheading dropdown. Both lists are cached in Realm. At creation,
 * a cached list is read and sorted by name; otherwise it is requested with code 77 for drugs or 76
 * for conditions. serviceResult writes each reply into Realm, then re-reads it through setAdapter
 * or setConditionAdapter. The temp lists hold the whole sorted cache, and edlizModels and
 * edlizRealmConditionModels hold the shown subset. setEdlizData and setEdlizConditionData rebuild
 * that subset and hand it to a new list adapter.
 */
package melvenix.app.melvenix.edlizList;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.support.v7.widget.Toolbar;
import android.text.Html;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.AutoCompleteTextView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import io.realm.Realm;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;

import melvenix.app.melvenix.R;
import melvenix.app.melvenix.adapter.EdlizListAdapter;
import melvenix.app.melvenix.adapter.EdlizSortbyAdapter;
import melvenix.app.melvenix.common.Alerts;
import melvenix.app.melvenix.localdata.RealmController;
import melvenix.app.melvenix.model.EdlizConditionModel;
import melvenix.app.melvenix.model.EdlizConditionRealmModel;
import melvenix.app.melvenix.model.EdlizRealmConditionModel;
import melvenix.app.melvenix.model.EdlizRealmModel;
import melvenix.app.melvenix.model.SortByModel;
import melvenix.app.melvenix.retofitSetup.RetrofitCallback;
import melvenix.app.melvenix.retofitSetup.RetrofitServices;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Implements RetrofitCallback, so each request started here comes back through serviceResult with
 * the request code it was made with.
 */
public class EdlizList extends AppCompatActivity implements RetrofitCallback{

    @BindView(R.id.toolbarEnd)TextView toolbarEnd;
    @BindView(R.id.titlee)TextView title;
    @BindView(R.id.rvSortBy) RecyclerView rvSortby;
    @BindView(R.id.order_alphabet) RecyclerView order_alphabet;
    @BindView(R.id.rvEdlizList) RecyclerView rvEdlizList;
    @BindView(R.id.llSortBy) LinearLayout llSortBy;
    @BindView(R.id.tvEdlizApply) TextView tvEdlizApply;
    @BindView(R.id.tvEdlizReset) TextView tvEdlizReset;
    @BindView(R.id.ivSync) ImageView ivSync;
    @BindView(R.id.heading) AutoCompleteTextView heading;

    private EdlizSortbyAdapter edlizSortbyAdapter;
    private AlphabetAdapter alphabetAdapter;
    private EdlizListAdapter edlizListAdapter;
    private Toolbar toolbar;
    /**
     * The 26 letters feed both the alphabet index, through arrayList, and the sort panel models. A
     * letter at index i gets the id i+1, from "1" to "26".
     */
    private String[] sortList = {"A","B","C","D","E","F","G","H","I","J","K","L","M","N","O","P","Q","R","S","T","U","V","W","X","Y","Z"};
    /**
     * Letter picked in the sort panel. It is empty until a letter is tapped and again after Reset,
     * and Apply filters by it.
     */
    private String sort_text = "";
    private ArrayList<String> arrayList = new ArrayList<>();
    private SortByModel sortByModel;
    private ArrayList<SortByModel> sortByModels = new ArrayList<>();
    /**
     * Drugs currently shown, a subset of temp_edlizRealm_list, which holds every cached drug
     * sorted by display name.
     */
    private ArrayList<EdlizRealmModel> edlizModels = new ArrayList<>();
    private ArrayList<EdlizRealmModel> temp_edlizRealm_list = new ArrayList<>();
    /**
     * Conditions currently shown, a subset of temp_edlizRealmCondition_list, which holds every
     * cached condition sorted by display name.
     */
    private ArrayList<EdlizRealmConditionModel> edlizRealmConditionModels = new ArrayList<>();
    private ArrayList<EdlizRealmConditionModel> temp_edlizRealmCondition_list = new ArrayList<>();

    /**
     * Dropdown entries built from the subheading cache, so a picked position maps back to its
     * subheading id.
     */
    private ArrayList<EdlizConditionModel> conditionModels = new ArrayList<>();
    private ArrayList<EdlizConditionRealmModel> conditionRealmModels = new ArrayList<>();


    private Realm realm;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_edliz_list);
        ButterKnife.bind(this);
        // The Realm instance is obtained before any request is made, because every branch of
        // serviceResult writes through it.
        realm = RealmController.with(this).getRealm();
        ivSync.setVisibility(View.VISIBLE);

        // A launch from a notification clears the cached list of the selected kind before the
        // cache check below.
        if(getIntent().hasExtra("notification")){
            // Each path here calls equalsIgnoreCase on the "edliz" extra directly, so the activity
            // must be started with that extra.
            if (getIntent().getStringExtra("edliz").equalsIgnoreCase("edliz_drug")){
                RealmController.with(this).clearEdlizList();
            }else {
                RealmController.with(this).clearEdlizConditionList();
            }
        }

        if(getIntent().getStringExtra("edliz").equalsIgnoreCase("edliz_drug")){
            heading.setVisibility(View.GONE);
            toolbarEnd.setVisibility(View.VISIBLE);
            order_alphabet.setVisibility(View.VISIBLE);

            // With a cache, setAdapter shows drugs starting with "A". Without one, request 77 is
            // sent, and its reply fills the cache and then calls setAdapter.
            if (RealmController.with(this).hasEdlizList()){
                setAdapter();
            }else {
                createEdlizListService(77);
            }

        }else {
            heading.setVisibility(View.VISIBLE);
            toolbarEnd.setVisibility(View.GONE);
            order_alphabet.setVisibility(View.GONE);

            // With a cache, setConditionAdapter shows every condition. Without one, request 76 is
            // sent, and its reply fills the cache and then calls setConditionAdapter.
            if (RealmController.with(this).hasEdlizConditionList()){
                setConditionAdapter();
            }else {
                createEdlizListService(76);
            }
        }


        setToolbar();

        // arrayList holds the letters for the alphabet adapter, so a tapped position maps back to
        // its letter.
        arrayList.addAll(Arrays.asList(sortList));

        // sortByModels must be filled here before sortList hands it to the sort adapter.
        setSortData();

        alphabetAdapter();

        sortList();
    }

    /**
     * Rebuilds the dropdown from the subheading cache, turning each Realm record into a plain id
     * and name model, then binds a new adapter. Picking an entry keeps only the conditions whose
     * subheading_id equals the picked id.
     */
    private void categoryAdapter(){
        conditionRealmModels.clear();
        conditionRealmModels.addAll(RealmController.with(this).getEdlizSubHeading());
        conditionModels.clear();
        for (int i = 0; i < conditionRealmModels.size(); i++) {
            conditionModels.add(new EdlizConditionModel(conditionRealmModels.get(i).getId(),conditionRealmModels.get(i).getName()));
        }
        conditionAdapter = new EdlizConditionAdapter(this, R.layout.custom_text, conditionModels);
        heading.setAdapter(conditionAdapter);
        heading.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                setEdlizConditionData(conditionModels.get(position).getId());
            }
        });

    }

    /**
     * The action bar title is hidden because the layout's own title view shows it. The back arrow
     * drawable is the home indicator, and onOptionsItemSelected handles its tap.
     */
    private void setToolbar(){
        toolbar = (Toolbar)findViewById(R.id.toolbar);
        title.setText(R.string.edliz);
        toolbarEnd.setText(R.string.sort_by);
        setSupportActionBar(toolbar);
        if(getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setHomeButtonEnabled(true);
            getSupportActionBar().setDisplayShowTitleEnabled(false);
            getSupportActionBar().setHomeAsUpIndicator(R.drawable.back_arrow);
        }
    }

    /**
     * Shows the letters as a vertical list. Tapping position pos shows drugs whose name starts
     * with arrayList.get(pos); for example, pos 2 shows names starting with "C".
     */
    private void alphabetAdapter(){
        order_alphabet.setLayoutManager(new LinearLayoutManager(this));
        alphabetAdapter = new AlphabetAdapter(this, arrayList);
        order_alphabet.setAdapter(alphabetAdapter);
        alphabetAdapter.click(new AlphabetAdapter.ValueSort() {
            @Override
            public void result(View v, int pos) {
                setEdlizData(arrayList.get(pos));
            }
        });
    }

    /**
     * Lays the letters out in a seven-column grid. The click handler keeps one selection: it marks
     * the tapped model and unmarks every model with a different id. For example, tapping pos 3
     * selects id "4" and stores "D" in sort_text. The list itself changes only on Apply.
     */
    private void sortList(){
        rvSortby.setLayoutManager(new StaggeredGridLayoutManager(7,StaggeredGridLayoutManager.VERTICAL));
        edlizSortbyAdapter = new EdlizSortbyAdapter(this,sortByModels);
        rvSortby.setAdapter(edlizSortbyAdapter);
        edlizSortbyAdapter.show(new EdlizSortbyAdapter.SelectView() {
            @Override
            public void click(View v, int pos) {
                sortByModels.get(pos).setSortSelected(true);
                for (int i = 0; i < sortByModels.size(); i++) {
                    if (!sortByModels.get(i).getId().equalsIgnoreCase(sortByModels.get(pos).getId())){
                        sortByModels.get(i).setSortSelected(false);
                    }
                }
                edlizSortbyAdapter.notifyDataSetChanged();
                sort_text = sortByModels.get(pos).getSortName();
            }
        });
    }

    /**
     * Creates a new list adapter on every call and passes it both shown subsets plus the edliz
     * extra, so drugs and conditions share this one method.
     */
    public void setLayoutmanagers(){
        rvEdlizList.setLayoutManager(new LinearLayoutManager(this));
        edlizListAdapter = new EdlizListAdapter(this,edlizModels, getIntent().getStringExtra("edliz"),edlizRealmConditionModels);
        rvEdlizList.setAdapter(edlizListAdapter);
    }

    /**
     * Set only in categoryAdapter.
     */
    private EdlizConditionAdapter conditionAdapter;

    /**
     * Reloads every cached drug into the temp list and sorts it with String.compareTo on the
     * display name. That comparison is case-sensitive, so "Zinc" sorts before "aspirin".
     */
    private void setAdapter(){

        temp_edlizRealm_list.clear();
        temp_edlizRealm_list.addAll(RealmController.with(this).getEdlizData());
        Collections.sort(temp_edlizRealm_list, new Comparator<EdlizRealmModel>() {
            @Override
            public int compare(EdlizRealmModel o1, EdlizRealmModel o2) {
                return o1.getEdliz_drug_name().compareTo(o2.getEdliz_drug_name());
            }
        });

        // Only drug mode shows its first page, the drugs starting with "A".
        if (getIntent().getStringExtra("edliz").equalsIgnoreCase("edliz_drug")){
            setEdlizData("A");
        }
    }

    /**
     * Appends 26 unselected models with ids "1" to "26" and never clears the list first; onCreate
     * calls it once.
     */
    public void setSortData(){
        for (int i = 0; i < sortList.length; i++) {
            sortByModel = new SortByModel();
            sortByModel.setId(String.valueOf(i+1));
            sortByModel.setSortName(sortList[i]);
            sortByModel.setSortSelected(false);
            sortByModels.add(sortByModel);
        }
    }


    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                // The toolbar's back arrow behaves as a back press.
                onBackPressed();
                return true;
                default:
                    return super.onOptionsItemSelected(item);
        }
    }

    /**
     * Keeps the drugs whose display name starts with value, and the match is case-sensitive, so
     * "A" keeps "Amoxicillin" but not "amoxicillin". With an empty cache nothing changes and no
     * list adapter is created, which leaves the sort toggle inactive.
     */
    private void setEdlizData(String value){
        if (temp_edlizRealm_list.size()>0){
            edlizModels.clear();
            for (int i = 0; i < temp_edlizRealm_list.size(); i++) {
                if (temp_edlizRealm_list.get(i).getEdliz_drug_name().startsWith(value)){
                    edlizModels.add(temp_edlizRealm_list.get(i));
                }
            }
            setLayoutmanagers();
        }
    }

    /**
     * Subheading ids must match exactly. When nothing matches, the new adapter gets an empty list.
     */
    private void setEdlizConditionData(String value){
        edlizRealmConditionModels.clear();
        for (int i = 0; i < temp_edlizRealmCondition_list.size(); i++) {
            if (temp_edlizRealmCondition_list.get(i).getSubheading_id().equals(value)){
                edlizRealmConditionModels.add(temp_edlizRealmCondition_list.get(i));
            }
        }
        setLayoutmanagers();
    }

    @OnClick({R.id.toolbarEnd,R.id.tvEdlizApply,R.id.tvEdlizReset,R.id.heading,R.id.ivSync})
    void click(View view){

        switch (view.getId()){
            // Hides the keyboard and opens the full subheading dropdown.
            case R.id.heading:
                showDropDown(heading);
                break;
            // Re-requests the list of the current kind, and a reply with status 1 replaces the
            // cached list.
            case R.id.ivSync:

                if (getIntent().getStringExtra("edliz").equalsIgnoreCase("edliz_drug")){
                  createEdlizListService(77);
                }else {
                    createEdlizListService(76);
                }
                break;
            case R.id.toolbarEnd:
                // The sort panel toggles only after a list adapter exists, that is, after a drug
                // page has been shown.
                if (edlizListAdapter == null) return;
                if (llSortBy.isShown()) llSortBy.setVisibility(View.GONE);
                else llSortBy.setVisibility(View.VISIBLE);
                break;
            case R.id.tvEdlizApply:
                // Hides the panel and shows the drugs starting with the picked letter.
                llSortBy.setVisibility(View.GONE);
                setEdlizData(sort_text);
                break;
            case R.id.tvEdlizReset:
                sort_text = "";
                for (int i = 0; i < sortByModels.size(); i++) {
                    sortByModels.get(i).setSortSelected(false);
                }
                edlizSortbyAdapter.notifyDataSetChanged();
                // Reset rebuilds the whole list from the cache, as Apply with no letter does.
                setEdlizData(sort_text);
                llSortBy.setVisibility(View.GONE);
                break;
        }
    }

    public void createEdlizListService(int code){
        // The request path adds the extra to "Edliz_List/", for example "Edliz_List/edliz_drug".
        // The code passed here comes back to serviceResult to choose the branch.
        new RetrofitServices(this,this,"Edliz_List/"+getIntent().getStringExtra("edliz"),code,true).callGetService();
    }

    public void createEdlizConditionCategoryService(){
        // Requests the condition subheadings with code 78.
        new RetrofitServices(this,this,"eConditionsSubheadings",78,true).callGetService();
    }


    @Override
    public void serviceResult(final int code, String result) throws JSONException {
        // The reply is parsed once, before the switch, so text that is not JSON throws
        // JSONException to the caller and no branch runs. Inside each transaction, exceptions are
        // caught within the transaction body.
        final JSONObject jsonObject = new JSONObject(result);
        switch (code){
            case 77:
                realm.executeTransaction(new Realm.Transaction() {
                    @Override
                    public void execute(Realm realm) {

                        try {
                            // Only status 1 is treated as a list. Any other status shows the
                            // server's message in a dialog.
                            if (jsonObject.getInt("status")==1){
                                JSONArray jsonArray = jsonObject.getJSONArray("data");
                                // The cache is emptied only once a list has arrived, so a reply
                                // with status other than 1 keeps the cached drugs.
                                realm.clear(EdlizRealmModel.class);
                                for (int i = 0; i < jsonArray.length(); i++) {

                                    JSONObject temp = jsonArray.getJSONObject(i);
                                    EdlizRealmModel edlizRealmModel = new EdlizRealmModel();

                                    // Each record's fields are copied over. temp_name keeps the
                                    // raw drug_name, while edliz_drug_name holds the Html.fromHtml
                                    // text, so "<b>Aspirin</b>" is stored as "Aspirin". Sorting
                                    // and letter filtering use that display text.
                                    edlizRealmModel.setEdliz_id(temp.getString("id"));
                                    edlizRealmModel.setEdliz_description(temp.getString("description"));
                                    edlizRealmModel.setEdliz_create(temp.getString("created_at"));
                                    edlizRealmModel.setEdliz_update(temp.getString("updated_at"));
                                    edlizRealmModel.setTemp_name(temp.getString("drug_name"));
                                    edlizRealmModel.setEdliz_drug_name(String.valueOf(Html.fromHtml(temp.getString("drug_name"))));
                                    // copyToRealmOrUpdate writes the record and replaces any
                                    // stored record with the same primary key.
                                    realm.copyToRealmOrUpdate(edlizRealmModel);

                                }
                                // Re-reads the cache within the same transaction and shows the "A"
                                // page.
                                setAdapter();
                            }else {
                                Alerts.messageDialogAlert(EdlizList.this,"Edliz List",jsonObject.getString("message"),"dismiss");
                            }
                        }catch (Exception e){
                            e.printStackTrace();
                            Log.e("EdlizList", "execute: " +e.getMessage() );
                        }

                    }
                });

                break;
            case 76:
                realm.executeTransaction(new Realm.Transaction() {
                    @Override
                    public void execute(Realm realm) {

                        try {
                            if (jsonObject.getInt("status")==1){
                                JSONArray jsonArray = jsonObject.getJSONArray("data");
                                // As with drugs, the cached conditions are replaced only by a list
                                // that has arrived.
                                realm.clear(EdlizRealmConditionModel.class);
                                for (int i = 0; i < jsonArray.length(); i++) {

                                    JSONObject temp = jsonArray.getJSONObject(i);
                                    EdlizRealmConditionModel edlizRealmModel = new EdlizRealmConditionModel();

                                    edlizRealmModel.setEdliz_id(temp.getString("id"));
                                    edlizRealmModel.setEdliz_description(temp.getString("description"));
                                    edlizRealmModel.setEdliz_create(temp.getString("created_at"));
                                    edlizRealmModel.setEdliz_update(temp.getString("updated_at"));
                                    edlizRealmModel.setTemp_name(temp.getString("condition_name"));
                                    // The stored subheading_id is what setEdlizConditionData
                                    // matches against the id picked in the dropdown.
                                    edlizRealmModel.setSubheading_id(temp.getString("subheading_id"));
                                    edlizRealmModel.setEdliz_drug_name(String.valueOf(Html.fromHtml(temp.getString("condition_name"))));
                                    realm.copyToRealmOrUpdate(edlizRealmModel);

                                }
                                // Shows every condition and then loads the subheadings, from the
                                // cache or with request 78.
                                setConditionAdapter();
                            }else {
                                Alerts.messageDialogAlert(EdlizList.this,"Edliz List",jsonObject.getString("message"),"dismiss");
                            }
                        }catch (Exception e){
                            e.printStackTrace();
                        }

                    }
                });
                break;

            case 78:
                // The old subheadings are cleared outside the transaction, before the reply's
                // status is checked.
                RealmController.with(this).clearEdlizSubHeading();

                realm.executeTransaction(new Realm.Transaction() {
                    @Override
                    public void execute(Realm realm) {

                        try {
                            if (jsonObject.getInt("status")==1){
                                JSONArray jsonArray = jsonObject.getJSONArray("data");
                                for (int i = 0; i < jsonArray.length(); i++) {

                                    JSONObject temp = jsonArray.getJSONObject(i);

                                    // Each subheading is kept as just its id and name.
                                    EdlizConditionRealmModel edlizConditionModel = new EdlizConditionRealmModel(temp.getString("id"), temp.getString("name"));
                                    realm.copyToRealmOrUpdate(edlizConditionModel);

                                }
                                // Rebuilds the dropdown from the subheadings just written.
                                categoryAdapter();
                            }
                        }catch (Exception e){
                            e.printStackTrace();
                        }

                    }
                });
                break;
        }
    }

    /**
     * Reloads and sorts the cached conditions the same way setAdapter does for drugs. In condition
     * mode it then shows all of them and binds the dropdown, from the subheading cache or after
     * request 78.
     */
    private void setConditionAdapter(){
        temp_edlizRealmCondition_list.clear();
        temp_edlizRealmCondition_list.addAll(RealmController.with(this).getEdlizConditionData());
        Collections.sort(temp_edlizRealmCondition_list, new Comparator<EdlizRealmConditionModel>() {
            @Override
            public int compare(EdlizRealmConditionModel o1, EdlizRealmConditionModel o2) {
                return o1.getEdliz_drug_name().compareTo(o2.getEdliz_drug_name());
            }
        });
        if (!getIntent().getStringExtra("edliz").equalsIgnoreCase("edliz_drug")){
            edlizRealmConditionModels.clear();
            edlizRealmConditionModels.addAll(temp_edlizRealmCondition_list);
            setLayoutmanagers();

            if (RealmController.with(this).hasEdlizSubHeading()){
                categoryAdapter();
            }else {
                createEdlizConditionCategoryService();
            }
        }

    }

    /**
     * Hides the soft keyboard for the view's window, then opens the dropdown. The cast requires
     * the view to be an AutoCompleteTextView.
     */
    private void showDropDown(View view){
        InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        ((AutoCompleteTextView)view).showDropDown();
    }
}
