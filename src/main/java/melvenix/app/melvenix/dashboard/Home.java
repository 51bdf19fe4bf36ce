/*
 * Runs the dashboard screen. It greets the user by first name when the stored login status is "1",
 * turns taps on six tiles into screens or dialogs, and shows a notification bell only to logged-in
 * users. When the device is online at creation it requests the clinical tool categories;
 * serviceResult receives the reply under request code 78 and replaces the categories cached in
 * Realm, which the journal tile reads later. Several tiles fall back to cached Realm data when
 * offline and otherwise show a connection message.
 */
package melvenix.app.melvenix.dashboard;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.CardView;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import io.realm.Realm;

import java.util.ArrayList;

import melvenix.app.melvenix.R;
import melvenix.app.melvenix.WelcomeScreen;
import melvenix.app.melvenix.clinicalTools.clinicalcat.ClinicalCategoryModelRealm;
import melvenix.app.melvenix.common.Alerts;
import melvenix.app.melvenix.common.ConnectionDetector;
import melvenix.app.melvenix.common.DataHandler;
import melvenix.app.melvenix.common.SharedPreference;
import melvenix.app.melvenix.commonEmergency.CommonEmergency;
import melvenix.app.melvenix.cpdActivity.CpdAtivity;
import melvenix.app.melvenix.localdata.RealmController;
import melvenix.app.melvenix.newsAndGroups.NewsAndGroups;
import melvenix.app.melvenix.notificationHistory.NotificationHistory;
import melvenix.app.melvenix.permissions.AppPermissions;
import melvenix.app.melvenix.retofitSetup.RetrofitCallback;
import melvenix.app.melvenix.retofitSetup.RetrofitServices;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class Home extends Drawer implements RetrofitCallback {
    private Context context = this;
    @BindView(R.id.cpd)
    CardView cpd;

    @BindView(R.id.journal)
    CardView journal;

    @BindView(R.id.professional)
    CardView professional;

    @BindView(R.id.groups)
    CardView groups;

    @BindView(R.id.emergency)
    CardView emergency;

    @BindView(R.id.toolbarEnd)
    TextView toolbarEnd;

    @BindView(R.id.edliz)
    CardView edliz;

    @BindView(R.id.header_text)
    TextView header_text;

    /**
     * Obtained from RealmController in onCreate and written to by serviceResult; it is null until
     * onCreate runs.
     */
    Realm realm;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_home);
        realm = RealmController.with(this).getRealm();
        AppPermissions.getChefeePermissions(Home.this);
        // The bound views are used right after setContentView, so they must already be bound by
        // this point.
        toolbarEnd.setVisibility(View.VISIBLE);
        // Hides the navigation bar; Android clears this flag again on the next user touch.
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_HIDE_NAVIGATION);

        // retriveData can return null when the key was never stored, so the null check comes
        // before equals; a missing status and any status other than "1" both give the generic
        // greeting.
        if (SharedPreference.retriveData(context, "loginStatus") != null) {
            if (SharedPreference.retriveData(context, "loginStatus").equals("1")) {
                DataHandler.spannableText(header_text, "Hello ", SharedPreference.retriveData(context, "first_name") + " !");
            } else {
                DataHandler.spannableText(header_text, "Hello ", "User !");
            }
        } else {
            DataHandler.spannableText(header_text, "Hello ", "User !");
        }

        // When offline, no request is made and any Realm cache from an earlier run stays
        // unchanged.
        if (ConnectionDetector.isInternetAvailable(context)) {
            createCategoryService();
        }
    }

    @OnClick({R.id.cpd, R.id.journal, R.id.professional, R.id.groups, R.id.emergency, R.id.edliz})
    void click(View view) {
        // The drawer's handler sees every tile tap before the tile-specific branch below runs.
        super.clickk(view);
        switch (view.getId()) {
            case R.id.cpd:
                // Comparing from the literal keeps this null-safe when no status was ever stored.
                if ("1".equals(SharedPreference.retriveData(context, "loginStatus"))) {
                    // The CPD screen opens with search_key removed, whereas the professional and
                    // emergency branches store an empty string under it.
                    SharedPreference.removeKey(context, "search_key");
                    startActivity(new Intent(context, CpdAtivity.class));
                } else {
                    Alerts.messageDialogAlert(context, "Login", "Please login first", "regi");
                }

                break;

            case R.id.journal:
                // Reads only the Realm cache filled by serviceResult, so without an earlier
                // successful category fetch the user is asked to go online, even if the device is
                // online now.
                if (RealmController.with(this).hasCategoryList()) {
                    Alerts.clinicalCategoryDialogAlert(new ArrayList<>(RealmController.with(this).getCategoryData()), context);
                } else {
                    Alerts.messageDialogAlert(context, "MelveNix", "Please Turn on Internet Connection", "dismiss");
                }

                break;

            case R.id.professional:
                SharedPreference.storeData(Home.this, "search_key", "");
                startActivity(new Intent(context, ProfessionalCourses.class));
                break;

            case R.id.groups:
                startActivity(new Intent(context, NewsAndGroups.class));
                break;

            case R.id.emergency:
                // Online, the emergency screen opens after the search key is reset; offline it
                // opens only if emergency data is already cached, and otherwise a toast is shown.
                if (ConnectionDetector.isInternetAvailable(context)) {
                    SharedPreference.storeData(Home.this, "search_key", "");
                    startActivity(new Intent(context, CommonEmergency.class));
                } else if (RealmController.with(this).hasEmergencyData()) {
                    startActivity(new Intent(context, CommonEmergency.class));
                } else {
                    Toast.makeText(context, "Please Turn on Internet Connection", Toast.LENGTH_SHORT).show();
                }
                break;

            case R.id.edliz:
                if (ConnectionDetector.isInternetAvailable(context)) {
                    Alerts.edlizDialogAlert(context);
                } else if (RealmController.with(this).hasEdlizList() || RealmController.with(this).hasEdlizConditionList()) {
                    Alerts.edlizDialogAlert(context);
                } else {
                    Toast.makeText(context, "Please Turn on Internet Connection", Toast.LENGTH_SHORT).show();
                }
                break;

        }
    }

    @Override
    public void onBackPressed() {

        // A screen started with the "wlcm" extra goes back to WelcomeScreen, tagged with
        // "wlcmHome", and finishes instead of using the normal back behaviour.
        if (getIntent().hasExtra("wlcm")) {
            startActivity(new Intent(Home.this, WelcomeScreen.class).putExtra("wlcmHome", "wlcmHome"));
            finish();
        } else {
            super.onBackPressed();
        }
    }


    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.notification, menu);
        MenuItem item = menu.findItem(R.id.bell);
        // The bell is visible only when the stored login status is exactly "1".
        if (SharedPreference.retriveData(context, "loginStatus") != null) {
            if (SharedPreference.retriveData(context, "loginStatus").equals("1")) {
                item.setVisible(true);
            } else {
                item.setVisible(false);
            }
        } else {
            item.setVisible(false);
        }

        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.bell) {
            startActivity(new Intent(context, NotificationHistory.class));
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void serviceResult(int request_code, String result) throws JSONException {  // Retrofit service result listener


        // The body is parsed before the request code is checked, so an invalid body throws
        // JSONException to the caller whatever the request code.
        final JSONObject jsonObject = new JSONObject(result);
        // 78 is the request code of the clinical tool category service
        if (request_code == 78) {
            realm.executeTransaction(new Realm.Transaction() {
                @Override
                public void execute(Realm realm) {
                    try {
                        if (jsonObject.getBoolean("response")) {
                            JSONArray jsonArray = jsonObject.getJSONArray("data");
                            // The cached categories are replaced only when the server sent new ones.
                            realm.clear(ClinicalCategoryModelRealm.class);
                            for (int i = 0; i < jsonArray.length(); i++) {
                                JSONObject jb = jsonArray.getJSONObject(i);
                                // For example, a data array of three objects that each have "id"
                                // and "name" gives three category objects; copyToRealmOrUpdate
                                // updates an object whose primary key is already stored instead of
                                // adding a duplicate.
                                ClinicalCategoryModelRealm model = new ClinicalCategoryModelRealm(jb.getString("id"), jb.getString("name"));
                                Home.this.realm.copyToRealmOrUpdate(model);
                            }
                        }
                    } catch (Exception e) {
                        // The exception is caught inside execute, so the transaction still
                        // commits: if one item lacks "id" or "name", the clear and the items
                        // written before it are kept.
                        e.printStackTrace();
                    }
                }
            });
        }
    }

    /**
     * Starts the category request; the reply reaches serviceResult with request code 78, so that
     * number must match the check there.
     */
    public void createCategoryService() {
        new RetrofitServices(this, this,
                "getClinicalToolCategories",
                78, true).callGetService();
    }
}
