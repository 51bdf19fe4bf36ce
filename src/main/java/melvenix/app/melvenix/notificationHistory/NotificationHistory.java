/*
 * Shows the notification list for the user id stored in SharedPreference under "id", and opens the
 * matching screen for a tapped entry. onCreate sets up the toolbar and posts to the
 * notificationList service with request code 82. The reply comes back through serviceResult, which
 * rebuilds notificationModelArrayList from the "data" array and then either shows the RecyclerView
 * with a new adapter or shows the empty-message text. A tap on a row passes that entry's type and
 * related id to callDetailService, which maps the type number to a target activity.
 */
package melvenix.app.melvenix.notificationHistory;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import java.util.ArrayList;

import melvenix.app.melvenix.R;
import melvenix.app.melvenix.UpcomingEvents.UpcomingEvents;
import melvenix.app.melvenix.adapter.NotificationAdapter;
import melvenix.app.melvenix.clinicalTools.ClinicalToolActivity;
import melvenix.app.melvenix.common.SharedPreference;
import melvenix.app.melvenix.cpdActivityDetail.CpdActivityDetail;
import melvenix.app.melvenix.dashboard.ProfessionalCourseDetails;
import melvenix.app.melvenix.edlizList.EdlizList;
import melvenix.app.melvenix.emergenyDetail.EmergencyDetail;
import melvenix.app.melvenix.librarydetail.CpdLibraryDetail;
import melvenix.app.melvenix.model.NotificationModel;
import melvenix.app.melvenix.mycpdTvList.MyCpdTvList;
import melvenix.app.melvenix.newsAndGroupDetail.NewsAndGroupDetail;
import melvenix.app.melvenix.retofitSetup.RetrofitCallback;
import melvenix.app.melvenix.retofitSetup.RetrofitServices;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class NotificationHistory extends AppCompatActivity implements RetrofitCallback{

    //toolbar
    private Toolbar toolbar;
    private TextView titlee;

    /**
     * Not private because the binding class assigns these fields directly when ButterKnife.bind
     * runs in onCreate.
     */
    @BindView(R.id.rvNotification)
    RecyclerView rvNotification;
    @BindView(R.id.tvNoNote)
    TextView tvNoNote;

    NotificationAdapter notificationAdapter;
    /**
     * Backing list shared by the parser, the adapter and the click handler. It is refilled in
     * place, so adapter positions always index this same list.
     */
    ArrayList<NotificationModel> notificationModelArrayList = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_notification_history);
        // Binding must come after setContentView, since the views are looked up in the inflated
        // layout.
        ButterKnife.bind(this);

        setToolbar();
        // The response is handled in serviceResult and is matched there by request code 82.
        callNotificationHistoryService();
    }

    private void callNotificationHistoryService(){

        JSONObject jsonObject = new JSONObject();

        try {
            // If building the body throws JSONException, the request is never sent and no result
            // callback follows.
            jsonObject.put("user_id", SharedPreference.retriveData(this, "id"));
            // 82 is the request code that serviceResult checks; this activity is passed both as
            // the context and as the callback.
            new RetrofitServices(this, this, jsonObject, "notificationList"
                    , 82, true).callPostService();
        } catch (JSONException e) {
            e.printStackTrace();
        }


    }

    private void setNotificationAdapter(){

        rvNotification.setLayoutManager(new LinearLayoutManager(this));
        // Row changes do not resize the RecyclerView itself, so it can skip relayout of its own
        // bounds.
        rvNotification.setHasFixedSize(true);

        // A fresh adapter is built on each non-empty reply, wrapping the same list object.
        notificationAdapter = new NotificationAdapter(this, notificationModelArrayList);
        rvNotification.setAdapter(notificationAdapter);


        notificationAdapter.onItemSelectedListener(new NotificationAdapter.MyClickListener() {
            @Override
            public void onItemClick(int position, View v) {

                // The position indexes the list directly; for example, tapping row 0 sends the
                // first parsed entry's type and related_id.
                callDetailService(notificationModelArrayList.get(position).getType(), notificationModelArrayList.get(position).getId());

            }
        });
    }

    private void callDetailService(String type, String detailId){

        // type is a numeric string from the server. A non-numeric value makes parseInt throw
        // NumberFormatException, and numbers outside 1 to 10 match no case, so no screen opens.
        switch (Integer.parseInt(type)){
            case 1: //cpd activity
                startActivity(new Intent(NotificationHistory.this, CpdActivityDetail.class)
                        .putExtra("id", detailId)
                        .putExtra("notification", "yes"));
                break;
            case 2: //professional course
                startActivity(new Intent(NotificationHistory.this, ProfessionalCourseDetails.class)
                        .putExtra("id", detailId)
                        .putExtra("notification", "yes"));
                break;
            // Edliz entries ignore detailId and pass only the list variant; for example, type 3
            // opens EdlizList with "edliz_drug" in both extras.
            case 3: //edliz drug
                startActivity(new Intent(NotificationHistory.this, EdlizList.class)
                        .putExtra("notification", "edliz_drug")
                        .putExtra("edliz", "edliz_drug"));
                break;
            case 4: //clinical tool
                startActivity(new Intent(NotificationHistory.this, ClinicalToolActivity.class)
                        .putExtra("id", detailId)
                        .putExtra("notification", "yes"));
                break;
            case 5: //group and news
                startActivity(new Intent(NotificationHistory.this, NewsAndGroupDetail.class)
                        .putExtra("id", detailId)
                        .putExtra("notification", "yes"));
                break;
            case 6: //upcoming events
                // Types 6 and 7 open list screens with no extras.
                startActivity(new Intent(NotificationHistory.this, UpcomingEvents.class));
                break;
            case 7: //CPD TV
                startActivity(new Intent(NotificationHistory.this, MyCpdTvList.class));
                break;
            case 8: //emergency
                startActivity(new Intent(NotificationHistory.this, EmergencyDetail.class)
                        .putExtra("id", detailId)
                        .putExtra("notification", "yes"));
                break;
            case 9: //cpd library
                startActivity(new Intent(NotificationHistory.this, CpdLibraryDetail.class)
                        .putExtra("id", detailId)
                        .putExtra("notification", "yes"));
                break;
            case 10: //edliz condition
                startActivity(new Intent(NotificationHistory.this, EdlizList.class)
                        .putExtra("notification", "edliz_condition")
                        .putExtra("edliz", "edliz_condition"));
                break;

        }
    }

    @Override
    public void serviceResult(int requestCode, String resultServices) throws JSONException {
        // The whole body is parsed before the request code is checked, so a malformed body throws
        // JSONException to the caller.
        JSONObject jsonObject = new JSONObject(resultServices);

        if (requestCode == 82){
            // optInt gives 0 when status is absent, so such a reply is treated as failure and
            // leaves the current list and views as they were.
            if (jsonObject.optInt("status")==1){

                // Clearing first keeps entries from an earlier reply from being repeated.
                notificationModelArrayList.clear();

                JSONArray jsonArray = jsonObject.getJSONArray("data");

                for (int i=0; i<jsonArray.length(); i++){

                    JSONObject itemJsonObject = jsonArray.getJSONObject(i);

                    NotificationModel notificationModel = new NotificationModel();
                    // getString throws if a key is missing. That stops the loop with the list
                    // partly filled and skips the visibility step below.
                    notificationModel.setId(itemJsonObject.getString("related_id"));
                    notificationModel.setDate(itemJsonObject.getString("created_at"));
                    notificationModel.setMessage(itemJsonObject.getString("name"));
                    notificationModel.setType(itemJsonObject.getString("type"));

                    notificationModelArrayList.add(notificationModel);

                }

                //check notification list array
                if (notificationModelArrayList.size() > 0){
                    // With at least one entry the list is shown and an adapter attached; with zero
                    // entries only tvNoNote is shown and no adapter is set.
                    rvNotification.setVisibility(View.VISIBLE);
                    tvNoNote.setVisibility(View.GONE);
                    setNotificationAdapter();
                }else {
                    rvNotification.setVisibility(View.GONE);
                    tvNoNote.setVisibility(View.VISIBLE);
                }
            }
        }
    }


    //*******************************************
    //set toolbar title and enable back button

    public void setToolbar(){

        // These views are looked up directly rather than through ButterKnife, so the layout must
        // contain the ids toolbar and titlee.
        toolbar = (Toolbar) findViewById(R.id.toolbar);
        titlee = (TextView)findViewById(R.id.titlee);
        titlee.setText(R.string.notification);
        setSupportActionBar(toolbar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setHomeButtonEnabled(true);
            // The built-in title is hidden so that only titlee shows the heading.
            getSupportActionBar().setDisplayShowTitleEnabled(false);
            getSupportActionBar().setHomeAsUpIndicator(R.drawable.back_arrow);
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        // The toolbar's back arrow reports android.R.id.home and takes the same path as the
        // hardware back key.
        if(id == android.R.id.home){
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

}
