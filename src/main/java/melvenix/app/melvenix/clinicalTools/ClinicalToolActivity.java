/*
 * Shows clinical tools with a category picker. On start it shows the list stored in Realm if there
 * is one, and otherwise fetches it from the server with request code 77. A launch from a
 * notification clears the stored list first so that it is fetched again. The reply is written into
 * Realm, and the list is rebuilt from Realm and sorted by name. When categories are stored,
 * choosing one from the dropdown, or passing a cat_id extra, narrows the list to that category.
 */
package melvenix.app.melvenix.clinicalTools;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.text.Html;
import android.view.MenuItem;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.AutoCompleteTextView;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import io.realm.Realm;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;

import melvenix.app.melvenix.R;
import melvenix.app.melvenix.clinicalTools.clinicalcat.ClinicalCategoryModel;
import melvenix.app.melvenix.common.Alerts;
import melvenix.app.melvenix.common.ConnectionDetector;
import melvenix.app.melvenix.dashboard.Home;
import melvenix.app.melvenix.localdata.RealmController;
import melvenix.app.melvenix.retofitSetup.RetrofitCallback;
import melvenix.app.melvenix.retofitSetup.RetrofitServices;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ClinicalToolActivity extends AppCompatActivity implements RetrofitCallback {
    /**
     * The activity itself, used as the Context for dialogs, adapters and intents.
     */
    private Context context = this;
    private Toolbar toolbar;
    private Realm realm;

    @BindView(R.id.titlee)
    TextView title;
    @BindView(R.id.ivSync)
    ImageView ivSync;
    @BindView(R.id.clinical_tools_list)
    RecyclerView clinical_tools_list;
    @BindView(R.id.heading)
    AutoCompleteTextView heading;
    private ArrayList<ClinicalCategoryModel> clinicalCategoryModels = new ArrayList<>();
    private ClinicalCategoryArrayAdapter categoryArrayAdapter;
    private ArrayList<ClinicalToolModel> clinicalToolModels = new ArrayList<>();
    private ClinicalListAdapter listAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_clinical_tool);
        ButterKnife.bind(this);
        initialized();

    }

    private void initialized() {
        ivSync.setVisibility(View.VISIBLE);
        // This Realm instance runs the write transaction in serviceResult.
        realm = RealmController.with(this).getRealm();
        setToolbar();
        // After a notification launch the stored list is dropped, so hasClinicalList below is
        // false and a fresh fetch runs.
        if (getIntent().hasExtra("notification")) {
            RealmController.with(this).clearClinicalList();
        }
        if (RealmController.with(this).hasClinicalList()) {
            setAdapter();
        } else {
            createClinicalToolService();
        }
    }

    public void createClinicalToolService() {
        // The reply comes back through serviceResult on this activity, which checks for request
        // code 77.
        new RetrofitServices(ClinicalToolActivity.this, this, "getClinicalTools", 77, true).callGetService();
    }

    private void setToolbar() {
        toolbar = (Toolbar) findViewById(R.id.toolbar);
        title.setText(R.string.clinical_tools);
        setSupportActionBar(toolbar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setHomeButtonEnabled(true);
            getSupportActionBar().setDisplayShowTitleEnabled(false);
            getSupportActionBar().setHomeAsUpIndicator(R.drawable.back_arrow);
        }
    }

    @Override
    public void onBackPressed() {
        if (getIntent().hasExtra("notification")) {
            // Clearing the task makes Home the root, so back from a notification launch lands on
            // Home rather than leaving the app.
            startActivity(new Intent(context, Home.class).setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_CLEAR_TASK));

            finish();
        } else {
            super.onBackPressed();
        }
    }

    private void showDropDown(View view) {
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        // The keyboard is hidden before the list opens, so the field acts as a picker rather than
        // a text box.
        imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        ((AutoCompleteTextView) view).showDropDown();
    }

    @OnClick({R.id.ivSync, R.id.heading})
    void click(View view) {
        switch (view.getId()) {
            case R.id.ivSync:
                // Without a connection, a tap on sync does nothing and shows no message.
                if (ConnectionDetector.isInternetAvailable(context)) {
                    createClinicalToolService();
                }
                break;

            case R.id.heading:
                showDropDown(heading);
                break;

        }

    }

    @Override
    public void serviceResult(int requestCode, String resultmessage) throws JSONException {
        // The reply is parsed before the request code is checked, so a reply that is not JSON
        // throws JSONException to the caller whatever the code.
        final JSONObject jsonObject = new JSONObject(resultmessage);
        if (requestCode == 77) {
            // Clearing and inserting run in one transaction. Errors are caught inside execute, so
            // the transaction still commits whatever was written before a failing item, including
            // the clear.
            realm.executeTransaction(new Realm.Transaction() {
                @Override
                public void execute(Realm realm) {
                    try {
                        // When response is false, the stored data is left as it was and the
                        // server's message is shown.
                        if (jsonObject.getBoolean("response")) {
                            JSONArray jsonArray = jsonObject.getJSONArray("data");
                            // The cached list is replaced only when the server sent a new one.
                            realm.clear(ClinicalToolModel.class);
                            for (int x = 0; x < jsonArray.length(); x++) {
                                JSONObject object = jsonArray.getJSONObject(x);
                                ClinicalToolModel toolModel = new ClinicalToolModel();
                                toolModel.setId(object.getString("id"));
                                toolModel.setCat_id(object.getString("category_id"));
                                toolModel.setDescription(object.getString("description"));
                                toolModel.setCreate(object.getString("created_at"));
                                toolModel.setUpdate(object.getString("updated_at"));
                                toolModel.setTemp_name(object.getString("name"));
                                // The name is stored twice: temp_name keeps the HTML for display
                                // in the row, and name keeps the plain text used for sorting.
                                toolModel.setName(String.valueOf(Html.fromHtml(object.getString("name"))));
                                // copyToRealmOrUpdate replaces a stored row that has the same
                                // primary key instead of adding a second one.
                                realm.copyToRealmOrUpdate(toolModel);
                            }
                            // Called inside the write transaction, before it commits.
                            setAdapter();
                        } else {
                            Alerts.messageDialogAlert(context, "Clinical Tools", jsonObject.getString("message"), "dismiss");
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            });
        }
    }

    private void setAdapter() {
        // The list object is refilled rather than replaced, because adapters built by
        // setLayoutmanagers hold a reference to it.
        clinicalToolModels.clear();
        clinicalToolModels.addAll(RealmController.with(this).getClinicalListData());
        /* Sort the ArrayList using name as Comparator*/
        Collections.sort(clinicalToolModels, new Comparator<ClinicalToolModel>() {
            public int compare(ClinicalToolModel toolModel1, ClinicalToolModel toolModel2) {
                //ascending order
                return toolModel1.getName().compareTo(toolModel2.getName());
            }
        });

        // The sorted full list is shown first; if categories are stored, categoryAdapter may then
        // replace it with one category's items.
        setLayoutmanagers();
        if (RealmController.with(this).hasCategoryList()) {
            // The text comes from the launching intent; without a cat_name extra the field is left
            // empty.
            heading.setText(getIntent().getStringExtra("cat_name"));
            categoryAdapter();
        }
    }

    public void setLayoutmanagers() {
        // A new layout manager and adapter are made on each call; both the full list and the
        // filtered list are shown through here.
        clinical_tools_list.setLayoutManager(new LinearLayoutManager(ClinicalToolActivity.this));
        listAdapter = new ClinicalListAdapter(ClinicalToolActivity.this, clinicalToolModels);
        clinical_tools_list.setAdapter(listAdapter);

    }

    private void categoryAdapter() {
        clinicalCategoryModels.clear();
        ClinicalCategoryModel categoryModel;
        // Copies each stored category into a plain ClinicalCategoryModel by id and name for the
        // dropdown adapter.
        for (int cat = 0; cat < RealmController.with(this).getCategoryData().size(); cat++) {
            categoryModel = new ClinicalCategoryModel(RealmController.with(this).getCategoryData().get(cat).getId(),
                    RealmController.with(this).getCategoryData().get(cat).getName());
            clinicalCategoryModels.add(categoryModel);
        }
        categoryArrayAdapter = new ClinicalCategoryArrayAdapter(context, R.layout.custom_text, clinicalCategoryModels);
        heading.setAdapter(categoryArrayAdapter);
        // With a cat_id extra the list opens filtered to that category, replacing the sorted list
        // set just before.
        if (getIntent().hasExtra("cat_id")) {
            setClinicalData(getIntent().getStringExtra("cat_id"));
        }
        heading.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The position is looked up in clinicalCategoryModels, and the list is filtered by
                // that category's id.
                setClinicalData(clinicalCategoryModels.get(position).getId());
            }
        });
    }

    private void setClinicalData(String catid) {
        clinicalToolModels.clear();
        // Example: with stored tools in categories "1", "2", "1" and catid "1", the first and
        // third tools are kept.
        for (int a = 0; a < RealmController.with(this).getClinicalListData().size(); a++) {
            // Matches the category id exactly. The result keeps stored order and is not sorted.
            if (RealmController.with(this).getClinicalListData().get(a).getCat_id().equals(catid)) {
                clinicalToolModels.add(RealmController.with(this).getClinicalListData().get(a));
            }
        }
        setLayoutmanagers();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            // The toolbar's up arrow takes the same path as back, including the notification case.
            case android.R.id.home:
                onBackPressed();
                return true;
            default:
                return super.onOptionsItemSelected(item);
        }
    }

}
