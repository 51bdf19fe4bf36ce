/*
 * Shows one medical journal entry, with a horizontal strip of recent journals below it. The entry
 * comes either as a serialized model in the "MedicalBundle" extra, or is fetched by the "id" extra
 * when a "notification" extra is present. The recent list is fetched every time, and tapping a
 * recent item re-renders the detail views through setData. Every network reply comes back through
 * serviceResult and is dispatched by request code: 77 for recent, 100 for search, 101 for
 * notification detail. The search bar saves the typed query to shared preferences and closes the
 * screen.
 */
package melvenix.app.melvenix.medicalJouranlDetail;

import android.os.Bundle;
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
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.squareup.picasso.Picasso;
import com.uncopt.android.widget.text.justify.JustifiedTextView;

import java.util.ArrayList;

import melvenix.app.melvenix.R;
import melvenix.app.melvenix.adapter.RecentMedicalJournalAdapter;
import melvenix.app.melvenix.common.Alerts;
import melvenix.app.melvenix.common.SharedPreference;
import melvenix.app.melvenix.model.MedicalJournalModel;
import melvenix.app.melvenix.retofitSetup.RetrofitCallback;
import melvenix.app.melvenix.retofitSetup.RetrofitServices;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class MedicalJournalDetail extends AppCompatActivity implements RetrofitCallback {


    /**
     * Holds the recent journals parsed from reply 77. The adapter built in recent_list gets this
     * list, and a tap looks up the item by its position in it.
     */
    private ArrayList<MedicalJournalModel> medicalJournalModels = new ArrayList<>();
    /**
     * Set from the intent or from reply 101, and also reassigned for each item while reply 77 is
     * parsed.
     */
    private MedicalJournalModel medicalJournalModel;
    /**
     * A new adapter is built by recent_list each time reply 77 succeeds.
     */
    private RecentMedicalJournalAdapter recentAdapter;
    @BindView(R.id.tvEmergencyDetailDescription)
    TextView tvEmergencyDetailDescription;

    /**
     * The field jtvEmergencyManagemen is bound to the view id jtvEmergencyManagement.
     */
    @BindView(R.id.jtvEmergencyManagement)
    JustifiedTextView jtvEmergencyManagemen;
    @BindView(R.id.tvEmergencyDetailName)
    TextView tvEmergencyDetailName;

    @BindView(R.id.ivEmergencyDetail)
    ImageView ivEmergencyDetail;

    /**
     * Has no binding annotation; setToolbar looks it up by id.
     */
    private Toolbar toolbar;

    @BindView(R.id.rvRecent)
    RecyclerView rvRecent;

    @BindView(R.id.tvRecent)
    TextView tvRecent;

    @BindView(R.id.llSearch)
    LinearLayout llSearch;

    @BindView(R.id.titlee)
    TextView title;
    @BindView(R.id.jtvEmergencyDiagnoses)
     JustifiedTextView jtvEmergencyDiagnoses;

    @BindView(R.id.search_data)
    EditText search_data;
    @BindView(R.id.search)
    ImageView search;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_emergency_detail);

        // Must run before any annotated field is used, including title just below and the views
        // that setData fills.
        ButterKnife.bind(this);

        setToolbar();

        // The layout is shared with the emergency detail screen, so the heading is set to the
        // journal text here.
        title.setText(R.string.journal_detail);

        // A full serialized model is shown at once with no network call. A "notification" extra
        // instead triggers a fetch by id. With neither extra, the detail views keep their layout
        // defaults.
        if (this.getIntent().hasExtra("MedicalBundle")) {

            medicalJournalModel = (MedicalJournalModel) this.getIntent().getSerializableExtra("MedicalBundle");

            setData(medicalJournalModel);

        } else if (getIntent().hasExtra("notification")) {

            callJouranlNotification(getIntent().getStringExtra("id"));

        }
        // The recent list is requested whichever branch ran above.
        callRecentService();

        tvRecent.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Toggles only between GONE and VISIBLE; if the list is INVISIBLE, a tap does
                // nothing.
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

                // Blank or whitespace-only input is ignored. Otherwise the untrimmed text is
                // stored under "search_key" and this screen closes.
                if (!search_data.getText().toString().trim().equalsIgnoreCase("")) {
                    SharedPreference.storeData( MedicalJournalDetail.this, "search_key", search_data.getText().toString() );

                    finish();
                }

            }
        });


    }

    /**
     * Posts {"journalId": id} to journalDetail with request code 101, so the reply lands in the
     * 101 branch of serviceResult.
     */
    private void callJouranlNotification(String journalId) {

        JSONObject jsonObject = new JSONObject();

        try {

            jsonObject.put("journalId", journalId);

            new RetrofitServices(this, this, jsonObject, "journalDetail", 101, true).callPostService();

        } catch (JSONException e) {
            // If building the body fails, no request is sent and the detail views stay as they
            // were.
            e.printStackTrace();
        }
    }

    /**
     * Posts the trimmed search text as "name" to Search_Journal with request code 100; status is
     * passed through as the service's last argument.
     */
    private void callSearchService(boolean status) {

        JSONObject jsonObject = new JSONObject();

        try {

            jsonObject.put("name", search_data.getText().toString().trim());

            new RetrofitServices(this, this, jsonObject, "Search_Journal", 100, status).callPostService();

        } catch (JSONException e) {
            e.printStackTrace();
        }


    }

    private void callRecentService() {

        // GET with no body; request code 77 routes the reply to the recent-list branch.
        new RetrofitServices(this, this, "Recent_Journal", 77, true).callGetService();
    }

    private void setToolbar() {
        toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setHomeButtonEnabled(true);
            getSupportActionBar().setDisplayShowTitleEnabled(false);
            // The bar's own title is hidden, so the heading comes from the title view set in
            // onCreate.
            getSupportActionBar().setHomeAsUpIndicator(R.drawable.back_arrow);
        }
    }

    private void recent_list() {

        rvRecent.setHasFixedSize(true);
        // Horizontal, not reversed. Nested scrolling is turned off below so the strip does not
        // take part in the parent's nested scroll.
        rvRecent.setLayoutManager(new LinearLayoutManager(MedicalJournalDetail.this, LinearLayoutManager.HORIZONTAL, false));
        recentAdapter = new RecentMedicalJournalAdapter(MedicalJournalDetail.this, medicalJournalModels);
        rvRecent.setAdapter(recentAdapter);
        rvRecent.setNestedScrollingEnabled(false);

        // The tap closes the search bar if it is open, then shows medicalJournalModels at the
        // tapped position rather than the model argument.
        recentAdapter.recent_method(new RecentMedicalJournalAdapter.Click() {
            @Override
            public void open(View view, int position, MedicalJournalModel model) {
                if (llSearch.getVisibility() == View.VISIBLE) {
                    llSearch.setVisibility(View.GONE);
                }
                setData(medicalJournalModels.get(position));
            }
        });

    }


    /**
     * The image name is appended to a fixed base path. Diagnoses and management hold HTML, so
     * Html.fromHtml turns their markup into styled text before display.
     */
    private void setData(MedicalJournalModel medicalJournalModel) {

        tvEmergencyDetailName.setText(medicalJournalModel.getMedical_name());
        // Picasso loads the image in the background and shows the placeholder until it arrives.
        Picasso.with(this).load("https://www.journal-portal.example/public/images/journals/" + medicalJournalModel.getMedical_image()).placeholder(R.drawable.imgplachire).into(ivEmergencyDetail);
        tvEmergencyDetailDescription.setText(medicalJournalModel.getMedical_description());
        jtvEmergencyDiagnoses.setText(Html.fromHtml(medicalJournalModel.getMedical_diagnoses()));
        jtvEmergencyManagemen.setText(Html.fromHtml(medicalJournalModel.getMedical_management()));

    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.search, menu);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        switch (item.getItemId()) {

            case R.id.search:
                // Toggles the search bar; after break, the method returns the superclass result.
                if (llSearch.getVisibility() == View.VISIBLE) {
                    llSearch.setVisibility(View.GONE);
                } else {
                    llSearch.setVisibility(View.VISIBLE);
                }
                break;

            case android.R.id.home:

                // Returns true so the home press is consumed here.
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

    @Override
    public void serviceResult(int request, String result) throws JSONException {

        // Parsing happens outside the try blocks, so a malformed reply escapes as JSONException to
        // the caller. Failures inside a branch are caught and only printed.
        JSONObject jsonObject = new JSONObject(result);

        switch (request) {

            // With status 1, the list is cleared and refilled, then the adapter is rebuilt. Any
            // other status shows the server's "message" in a dialog.
            case 77:
                try {

                    if (jsonObject.getInt("status") == 1) {

                        medicalJournalModels.clear();

                        JSONArray data = jsonObject.getJSONArray("data");

                        for (int index = 0; index < data.length(); index++) {
                            JSONObject object = data.getJSONObject(index);

                            // Arguments are in the order id, name, image, description, diagnosis,
                            // management, created_at, updated_at. A missing key throws mid-loop,
                            // leaving a partial list and skipping recent_list.
                            medicalJournalModel = new MedicalJournalModel(object.getString("id"), object.getString("name"), object.getString("image"), object.getString("description"), object.getString("diagnosis"),object.getString("management"), object.getString("created_at"), object.getString("updated_at"));
                            medicalJournalModels.add(medicalJournalModel);
                        }

                        recent_list();
                    } else {
                        Alerts.messageDialogAlert(MedicalJournalDetail.this, "Medical Journal", jsonObject.getString("message"), "dismiss");
                    }

                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;

            // Writes the reply straight into the views rather than through setData. A status other
            // than 1, or a null "data", closes the screen.
            case 100:
                try {

                    if (jsonObject.getInt("status") == 1) {
                        if (!jsonObject.isNull("data")) {
                            JSONObject object = jsonObject.getJSONObject("data");

                            tvEmergencyDetailName.setText(object.getString("name"));
                            Picasso.with(MedicalJournalDetail.this).load("https://www.journal-portal.example/public/images/journals/" + object.getString("image")).placeholder(R.drawable.imgplachire).into(ivEmergencyDetail);
                            tvEmergencyDetailDescription.setText(object.getString("description"));
                            jtvEmergencyDiagnoses.setText(Html.fromHtml(object.getString("diagnosis")));
                            jtvEmergencyManagemen.setText(Html.fromHtml(object.getString("management")));
                        } else {
                            finish();
                        }
                    } else {

                        finish();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }

                break;

            case 101:

                try {

                    // Logs the whole reply at error level under the tag "notificationJournal".
                    Log.e("notificationJournal", "serviceResult: " + jsonObject.toString());

                    if (jsonObject.getInt("status") == 1) {
                        // With status 1, the "data" object becomes the displayed model; otherwise
                        // the server message is shown in a dialog.
                        JSONObject object = jsonObject.getJSONObject("data");

                        medicalJournalModel = new MedicalJournalModel(object.getString("id"), object.getString("name"), object.getString("image"), object.getString("description"), object.getString("diagnosis"),object.getString("management"), object.getString("created_at"), object.getString("updated_at"));
                        setData(medicalJournalModel);

                    } else {

                        Alerts.messageDialogAlert(MedicalJournalDetail.this, "Medical Journal", jsonObject.getString("message"), "dismiss");
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }

                break;
        }

    }
}
