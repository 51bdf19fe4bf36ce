/*
 * Runs a short quiz for a live stream. onCreate binds the views and requests the questions for the
 * "stream_id" extra (request 77). serviceResult parses them into ExamQuestionModel entries with
 * unselected options and builds the list adapter. Tapping an option makes it the only selected one
 * for its question. The submit button checks that every question has a selection, then posts the
 * chosen question ids and option numbers with the stream id and the "points" extra (request 80).
 * The server's message is then shown in an alert tagged "StreamingList".
 */
package melvenix.app.melvenix;

import android.content.Context;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import java.util.ArrayList;

import melvenix.app.melvenix.adapter.ExamQuestionAdapter;
import melvenix.app.melvenix.common.Alerts;
import melvenix.app.melvenix.common.SharedPreference;
import melvenix.app.melvenix.model.ExamQuestionModel;
import melvenix.app.melvenix.model.OptionsModel;
import melvenix.app.melvenix.retofitSetup.RetrofitCallback;
import melvenix.app.melvenix.retofitSetup.RetrofitServices;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class StreamingExam extends AppCompatActivity implements RetrofitCallback {

    /**
     * The field initializer runs at construction, so context is simply this activity. It is used
     * for dialogs and preferences.
     */
    Context context = this;

    /**
     * Shared by the adapter, the selection listener, validations and callAnswerService. The
     * selected flag on each option here is the exam's answer state.
     */
    ArrayList<ExamQuestionModel> examQuestionModelArrayList = new ArrayList<>();
    private ExamQuestionAdapter examQuestionAdapter;
    private ArrayList<String> quesList = new ArrayList<>();

    @BindView(R.id.titlee)
    TextView title;
    @BindView(R.id.login_btn)
    TextView login_btn;
    @BindView(R.id.recycler)
    RecyclerView recycler;


    Toolbar toolbar;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_streaming_exam);
        // ButterKnife.bind must run before setToolbar, which writes to the bound title view.
        ButterKnife.bind(this);
        setToolbar();
        callQuestionService();
    }

    private void setToolbar() {
        toolbar = (Toolbar) findViewById(R.id.toolbar);
        title.setText("Streaming Exam");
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
        }
        return super.onOptionsItemSelected(item);
    }

    @OnClick(R.id.login_btn)
    void click(View v) {
        if (v.getId() == R.id.login_btn) {
            if (!validations()) {
                callAnswerService();
            } else {
                Alerts.messageDialogAlert(context, "Activity", "Please answer all questions", "dismiss");
            }

        }
    }

    private void callQuestionService() {
        // The GET path is liveStreamQuestionList/ followed by the stream_id extra. Results arrive
        // in serviceResult under code 77.
        new RetrofitServices(StreamingExam.this,
                StreamingExam.this,
                "liveStreamQuestionList/" + getIntent().getStringExtra("stream_id"),
                77, true).
                callGetService();
    }

    /**
     * Gathers the answers in question order and posts them to submitLiveStreamAnswer under code
     * 80.
     */
    private void callAnswerService() {
        JSONObject jsonObject = new JSONObject();

        try {
            jsonObject.put("user_id", SharedPreference.retriveData(context, "id"));
            jsonObject.put("live_stream_id", getIntent().getStringExtra("stream_id"));
            jsonObject.put("pointsEarned", getIntent().getStringExtra("points"));
            ArrayList<String> ques_ids = new ArrayList<>();
            ArrayList<String> option_ids = new ArrayList<>();

            // For each selected option, its option number and its question id are added at the
            // same index, so the two lists stay paired. With one selection per question, each
            // question appears once.
            for (int i = 0; i < examQuestionModelArrayList.size(); i++) {
                ExamQuestionModel examQuestionModel = examQuestionModelArrayList.get(i);
                for (int j = 0; j < examQuestionModel.getOptionArray().size(); j++) {
                    if (examQuestionModel.getOptionArray().get(j).isSelected()) {
                        option_ids.add(examQuestionModel.getOptionArray().get(j).getOption_no());
                        ques_ids.add(examQuestionModel.getQues_id());
                    }
                }
            }

            // ArrayList.toString gives "[10, 11]", and stripping the brackets leaves "10, 11". For
            // example, options 2 and 4 chosen for questions 10 and 11 send questionId "10, 11" and
            // answerId "2, 4".
            jsonObject.put("questionId", ques_ids.toString().replace("[", "").replace("]", ""));
            jsonObject.put("answerId", option_ids.toString().replace("[", "").replace("]", ""));

            Log.e("1264135jvdh", "callAnswerService: " + jsonObject.toString());
            new RetrofitServices(StreamingExam.this, this, jsonObject, "submitLiveStreamAnswer", 80,
                    true).callPostService();

        } catch (JSONException e) {
            e.printStackTrace();
        }
    }


    // true when some question has no option selected
    private boolean validations() {
        boolean flag = false;

        for (int i = 0; i < examQuestionModelArrayList.size(); i++) {
            ExamQuestionModel examQuestionModel = examQuestionModelArrayList.get(i);
            int selectedCount = 0;
            // Counts unselected options. If that count equals the option count, nothing was picked
            // for this question.
            for (int j = 0; j < examQuestionModel.getOptionArray().size(); j++) {
                if (!examQuestionModel.getOptionArray().get(j).isSelected()) {
                    selectedCount++;
                }
            }

            // Because of >=, a question with no options counts as unanswered (0 >= 0) and blocks
            // submission. An empty question list returns false and lets an empty answer set
            // through.
            if (selectedCount >= examQuestionModel.getOptionArray().size()) {
                flag = true;
                break;
            }

        }


        return flag;
    }

    /**
     * Builds a fresh adapter over examQuestionModelArrayList after each successful load and wires
     * up the option listener.
     */
    private void setADpter() {
        RecyclerView.LayoutManager mLayoutManager = new LinearLayoutManager(context);
        recycler.setLayoutManager(mLayoutManager);
        recycler.setHasFixedSize(true);
        examQuestionAdapter = new ExamQuestionAdapter(this, examQuestionModelArrayList);
        recycler.setAdapter(examQuestionAdapter);
        recycler.setNestedScrollingEnabled(false);

        /****set listener******/
        examQuestionAdapter.onItemSelectedListener(new ExamQuestionAdapter.MyClickListener() {
            @Override
            public void OnRadio(final int position, View v, final int j) {
                // Clears every option of the question at position, then selects option j, so each
                // question holds at most one choice.
                for (int i = 0; i < examQuestionModelArrayList.get(position).getOptionArray().size(); i++) {
                    examQuestionModelArrayList.get(position).getOptionArray().get(i).setSelected(false);
                }
                examQuestionModelArrayList.get(position).getOptionArray().get(j).setSelected(true);
                // notifyDataSetChanged redraws all rows so the previous choice no longer shows as
                // selected.
                examQuestionAdapter.notifyDataSetChanged();
            }
        });
    }

    @Override
    public void serviceResult(int resultCode, String resultData) throws JSONException {
        JSONObject jsonObject = new JSONObject(resultData);
        switch (resultCode) {
            case 77:
                if (jsonObject.optInt("status") == 1) {
                    // Clearing first makes a repeated load replace the questions rather than
                    // append to them.
                    examQuestionModelArrayList.clear();
                    JSONArray data = jsonObject.getJSONArray("data");
                    /**parsing**/
                    if (data.length() > 0) {
                        for (int i = 0; i < data.length(); i++) {
                            ExamQuestionModel examQuestionModel = new ExamQuestionModel();
                            JSONObject jsonObject1 = data.getJSONObject(i);
                            quesList.add(jsonObject1.getString("question"));
                            // Options come from live_stream_exam_ques_options, and each one starts
                            // unselected.
                            JSONArray jsonArray = jsonObject1.getJSONArray("live_stream_exam_ques_options");
                            ArrayList<OptionsModel> optionsModelArrayList = new ArrayList<>();
                            for (int j = 0; j < jsonArray.length(); j++) {
                                OptionsModel optionsModel = new OptionsModel();
                                JSONObject jsonObject2 = jsonArray.getJSONObject(j);
                                optionsModel.setOption(jsonObject2.getString("options"));
                                optionsModel.setOption_id(jsonObject2.getString("id"));
                                // option_number, not id, is the value callAnswerService later
                                // submits as the answer.
                                optionsModel.setOption_no(jsonObject2.getString("option_number"));
                                optionsModel.setSelected(false);
                                optionsModelArrayList.add(optionsModel);
                            }

                            examQuestionModel.setOptionArray(optionsModelArrayList);
                            examQuestionModelArrayList.add(new ExamQuestionModel(optionsModelArrayList, jsonObject1.getString("question"), jsonObject1.getString("id"),  /*Examquestion Id*/
                                    jsonObject1.getString("answer")
                            ));
                        }
                    }

                    setADpter();

                }
                break;

            case 80:
                Alerts.messageDialogAlert(StreamingExam.this, "Streaming Exam", jsonObject.getString("message"), "StreamingList");
                break;

        }


    }
}
