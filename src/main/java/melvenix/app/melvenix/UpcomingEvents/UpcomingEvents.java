/*
 * Requests upcomingEventAdvert under request code 77 as the activity is created, and handles the
 * answer in serviceResult. A status of 1 rebuilds the event list from "data" and installs a new
 * adapter. In that case a tapped row opens a dialog with the event's name and detail. Any other
 * status shows the server's "message" in a dialog.
 */
package melvenix.app.melvenix.UpcomingEvents;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;

import java.util.ArrayList;

import melvenix.app.melvenix.R;
import melvenix.app.melvenix.adapter.UpcomingEventsAdapter;
import melvenix.app.melvenix.common.Alerts;
import melvenix.app.melvenix.model.EventsModel;
import melvenix.app.melvenix.retofitSetup.RetrofitCallback;
import melvenix.app.melvenix.retofitSetup.RetrofitServices;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Lists the upcoming events from upcomingEventAdvert; "see details" shows an event's full text.
 */
public class UpcomingEvents extends AppCompatActivity implements RetrofitCallback {

    private RecyclerView rvEvents;
    private ArrayList<EventsModel> eventsModels = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_upcoming_events);
        rvEvents = findViewById(R.id.rvEvents);
        setToolbar();
        // The result comes back through serviceResult with 77 as its request code. That is the
        // only code serviceResult acts on.
        new RetrofitServices(this, this, "upcomingEventAdvert", 77, true).callGetService();
    }

    private void setToolbar() {
        Toolbar toolbar = findViewById(R.id.toolbar);
        ((TextView) findViewById(R.id.titlee)).setText("Upcoming Events");
        setSupportActionBar(toolbar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setHomeButtonEnabled(true);
            getSupportActionBar().setDisplayShowTitleEnabled(false);
            // The up arrow shows the back_arrow drawable. A tap on it arrives as android.R.id.home
            // in onOptionsItemSelected, which calls onBackPressed.
            getSupportActionBar().setHomeAsUpIndicator(R.drawable.back_arrow);
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void serviceResult(int requestCode, String result) throws JSONException {
        // The JSONObject is parsed outside the try block, so a malformed response throws
        // JSONException to the caller. Errors inside the try are only printed.
        JSONObject jsonObject = new JSONObject(result);
        if (requestCode == 77) {
            try {
                if (jsonObject.getInt("status") == 1) {
                    // Clearing first keeps a repeated response from adding duplicate rows.
                    eventsModels.clear();
                    JSONArray jsonArray = jsonObject.getJSONArray("data");
                    for (int i = 0; i < jsonArray.length(); i++) {
                        JSONObject event = jsonArray.getJSONObject(i);
                        // Each event needs "name", "detail" and "image". A missing key throws
                        // inside the loop, and the catch below then leaves the adapter unset.
                        eventsModels.add(new EventsModel(event.getString("name"), event.getString("detail"), event.getString("image")));
                    }
                    rvEvents.setLayoutManager(new LinearLayoutManager(this));
                    UpcomingEventsAdapter adapter = new UpcomingEventsAdapter(this, eventsModels);
                    rvEvents.setAdapter(adapter);
                    adapter.cpd_method(new UpcomingEventsAdapter.Click() {
                        @Override
                        public void open(View view, int position) {
                            // The position indexes eventsModels, the same list handed to the
                            // adapter, so it picks the row that was tapped.
                            Alerts.messageDialogAlert(UpcomingEvents.this, eventsModels.get(position).getEvent_name(),
                                    eventsModels.get(position).getEvent_detail(), "dismiss");
                        }
                    });
                } else {
                    Alerts.messageDialogAlert(this, "Upcoming Events", jsonObject.getString("message"), "dismiss");
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
}
