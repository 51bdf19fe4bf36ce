/*
 * Fetches the list of live streams and opens the one the user picks in LiveStreaming. onCreate
 * sets up the toolbar and requests "LiveStreamList" under code 77, and serviceResult builds
 * tvModelArrayList from the reply and attaches an adapter. Tapping an item whose stream status is
 * "1" either opens LiveStreaming at once (exam other than "0") or first posts to "enterPoints"
 * under code 82 (exam "0"). In the second case the stream opens only when that reply succeeds. The
 * tapped index is kept in position so the code-82 reply can find the same item.
 */
package melvenix.app.melvenix.mycpdTvList;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;

import java.util.ArrayList;

import melvenix.app.melvenix.R;
import melvenix.app.melvenix.adapter.CpdTvListAdapter;
import melvenix.app.melvenix.common.SharedPreference;
import melvenix.app.melvenix.liveStreaming.LiveStreaming;
import melvenix.app.melvenix.model.tvModel;
import melvenix.app.melvenix.retofitSetup.RetrofitCallback;
import melvenix.app.melvenix.retofitSetup.RetrofitServices;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class MyCpdTvList extends AppCompatActivity implements RetrofitCallback {

    private Toolbar toolbar;
    private TextView titlee;
    private RecyclerView rvList;
    /**
     * Null until the first successful code-77 reply, and replaced with a new list on each such
     * reply.
     */
    ArrayList<tvModel> tvModelArrayList;
    private CpdTvListAdapter cpdTvListAdapter;
    /**
     * Index of the most recently tapped item, written by the click listener and read when the
     * code-82 reply arrives.
     */
    private int position = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_cpd_tv_list);
        setToolbar();
        // rvList must be looked up before the request goes out, because setAdapter uses it when
        // the reply lands.
        rvList = (RecyclerView) findViewById(R.id.rvList);
        callLiveStreamListService();
    }

    private void callLiveStreamListService() {
        try {
            // A GET with no body, whose reply arrives in serviceResult case 77.
            new RetrofitServices(this, this, "LiveStreamList", 77, true).callGetService();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void setAdapter() {
        // Runs on every successful list reply, so the layout manager and adapter are replaced each
        // time.
        rvList.setLayoutManager(new LinearLayoutManager(this));
        rvList.setHasFixedSize(true);
        cpdTvListAdapter = new CpdTvListAdapter(this, tvModelArrayList);
        rvList.setAdapter(cpdTvListAdapter);
        rvList.setNestedScrollingEnabled(false);
        cpdTvListAdapter.onItemClickListener(new CpdTvListAdapter.MyClickListener() {
            @Override
            public void onClick(int position, View view) {
                // The index is stored on the activity rather than kept in the parameter so that
                // serviceResult case 82 can open the same item.
                MyCpdTvList.this.position = position;
              // Taps on items with any other stream status are ignored.
              if (tvModelArrayList.get(position).getStatus().equalsIgnoreCase("1")) {
                  if (tvModelArrayList.get(position).getExam().equalsIgnoreCase("0")) {
                      // With exam "0", points are recorded first, and LiveStreaming is started
                      // only from the code-82 reply.
                      enterPointsService(tvModelArrayList.get(position).getId(), tvModelArrayList.get(position).getPoints());

                  }
                  else {
                      // Status, id and points are passed as string extras.
                      startActivity(new Intent(MyCpdTvList.this, LiveStreaming.class).putExtra("status", tvModelArrayList.get(MyCpdTvList.this.position).getStatus()).putExtra("id", tvModelArrayList.get(MyCpdTvList.this.position).getId()).putExtra("points", tvModelArrayList.get(MyCpdTvList.this.position).getPoints()));
                  }
              }

            }
        });
    }

    private void enterPointsService(String live_stream_id, String points_earned) {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("live_stream_id", live_stream_id);
            jsonObject.put("points_earned", points_earned);
            // exam_result is always sent as "1" from this path.
            jsonObject.put("exam_result", "1");
            jsonObject.put("user_id", SharedPreference.retriveData(this, "id"));
            new RetrofitServices(this, this, jsonObject, "enterPoints", 82, true).callPostService();
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void serviceResult(int request_for, String result) throws JSONException {
        JSONObject jsonObject = new JSONObject(result);
        // 77: live stream list, 82: points entered for a stream
        switch (request_for){
            case 77:

                if (jsonObject.optInt("status") == 1) {
                    tvModelArrayList = new ArrayList<>();
                    Log.e("jsonObject", "------" + jsonObject.toString());

                    JSONArray jsonArray = jsonObject.getJSONArray("data");
                    for (int i = 0; i < jsonArray.length(); i++) {

                        JSONObject jsonObject1 = jsonArray.getJSONObject(i);
                        tvModel obj = new tvModel();
                        obj.setId(jsonObject1.getString("id"));
                        obj.setTopic(jsonObject1.getString("topic"));
                        obj.setPoints(jsonObject1.getString("points"));
                        obj.setExam(jsonObject1.getString("exam"));
                        obj.setStatus(jsonObject1.getString("stream_status"));
                        // Only the text before the first "T" is kept, and a value with no "T" is
                        // kept whole.
                        String date = jsonObject1.getString("created_at").split("T")[0];
                        obj.setDate(date);

                        tvModelArrayList.add(obj);
                    }
                    // The adapter is attached only after the whole list is built.
                    setAdapter();

                }
                break;

            case 82:
                if (jsonObject.optInt("status") == 1){
                    // Uses position from the latest tap, which indexes the list as it stands when
                    // this reply arrives.
                    startActivity(new Intent(this, LiveStreaming.class).putExtra("status", tvModelArrayList.get(position).getStatus()).putExtra("id", tvModelArrayList.get(position).getId()).putExtra("points", tvModelArrayList.get(position).getPoints()));
                }
                break;

        }
    }

    public void setToolbar() {
        toolbar = (Toolbar) findViewById(R.id.toolbar);
        titlee = (TextView) findViewById(R.id.titlee);
        // The title is a literal string here rather than a string resource.
        titlee.setText("MelveNixTv");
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
                onBackPressed();
                return true;
            default:
                return super.onOptionsItemSelected(item);
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // The toolbar's up arrow also ends up here through onOptionsItemSelected, so both back
        // paths close this screen.
        finish();
    }
}
