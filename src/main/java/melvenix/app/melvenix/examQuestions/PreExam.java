/*
 * Shows the pre-test questions of one CPD activity and lets the user go on to the exam. onCreate
 * reads the activity id from the "cpd_detail" extra and posts it to the "Exam_Questions" service
 * as request 77. serviceResult turns the reply into ExamQuestionModel objects, each holding its
 * OptionsModel choices. setADpter then shows them in rvQuestions and keeps each question's options
 * single-choice, and the start button passes the same id on to ExamQuestions and closes this
 * screen.
 */
package melvenix.app.melvenix.examQuestions;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.NestedScrollView;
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
import melvenix.app.melvenix.adapter.ExamQuestionAdapter;
import melvenix.app.melvenix.common.Alerts;
import melvenix.app.melvenix.model.ExamQuestionModel;
import melvenix.app.melvenix.model.OptionsModel;
import melvenix.app.melvenix.retofitSetup.RetrofitCallback;
import melvenix.app.melvenix.retofitSetup.RetrofitServices;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class PreExam extends AppCompatActivity implements RetrofitCallback, View.OnClickListener {
    /**
     * The activity itself, used for the layout manager, the adapter and the Intent.
     */
    Context context = this;
    @BindView(R.id.rvQuestions)
    RecyclerView rvQuestions;
    @BindView(R.id.titlee)
    TextView title;
    @BindView(R.id.login_btn)
    TextView login_btn;
    @BindView(R.id.nest_scroll)
    NestedScrollView nest_scroll;
    private Toolbar toolbar;
    private ExamQuestionAdapter examQuestionAdapter;
    /**
     * Filled by serviceResult and handed to the adapter, which reads this same list; OnRadio edits
     * options inside it in place.
     */
    private ArrayList<ExamQuestionModel> examQuestionModelArrayList = new ArrayList<ExamQuestionModel>();
    /**
     * Stays empty when the launching Intent has no "cpd_detail" extra, and is then sent as an
     * empty cpd_activity_id.
     */
    private String id = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pre_exam);
        // Must follow setContentView, since it looks up the views that call inflated.
        ButterKnife.bind(this);

        // Posting runs the scroll to the top after the pending layout pass, so it works on
        // measured content.
        nest_scroll.post(new Runnable() {
            @Override
            public void run() {
                nest_scroll.fullScroll(View.FOCUS_UP);
            }
        });
        nest_scroll.smoothScrollBy(0, 0);

        if (getIntent().hasExtra("cpd_detail")) {
            id = getIntent().getStringExtra("cpd_detail");
        }

        setToolbar();
        // The questions arrive later through serviceResult; until then rvQuestions has no adapter.
        callExam_QuestionsService();
        login_btn.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.login_btn:
                // finish() takes the pre-test off the back stack, so Back from the exam does not
                // return here.
                startActivity(new Intent(context, ExamQuestions.class).putExtra("cpd_detail", id));
                finish();
                break;
        }
    }


    /**
     * Sends {"cpd_activity_id": id} as a POST to "Exam_Questions". 77 is the call number
     * serviceResult checks to recognise the reply.
     */
    private void callExam_QuestionsService() {
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("cpd_activity_id", id);
            new RetrofitServices(PreExam.this, this, jsonObject, "Exam_Questions", 77, true).callPostService();
        } catch (Exception ex) {
            ex.printStackTrace();
        }

    }

    private void setADpter() {
        rvQuestions.setLayoutManager(new LinearLayoutManager(context));
        rvQuestions.setHasFixedSize(true);
        // A new adapter wraps the shared list each time this runs, so OnRadio edits exactly the
        // list the adapter draws.
        examQuestionAdapter = new ExamQuestionAdapter(PreExam.this, examQuestionModelArrayList);
        rvQuestions.setAdapter(examQuestionAdapter);
        rvQuestions.setNestedScrollingEnabled(false);

        examQuestionAdapter.onItemSelectedListener(new ExamQuestionAdapter.MyClickListener() {
            @Override
            public void OnRadio(int position, View view, int positionRadio) {
                // Makes the options single-choice: every option of the question at position is
                // cleared, then the option at index positionRadio is marked. positionRadio must
                // lie inside that option list, or get() throws.
                for (int radio = 0; radio < examQuestionModelArrayList.get(position).getOptionArray().size(); radio++) {
                    examQuestionModelArrayList.get(position).getOptionArray().get(radio).setSelected(false);
                }
                examQuestionModelArrayList.get(position).getOptionArray().get(positionRadio).setSelected(true);

                // Rebinds every row so that both the cleared options and the newly marked one are
                // redrawn.
                examQuestionAdapter.notifyDataSetChanged();
            }
        });
    }

    // ============ toolbar ====================
    private void setToolbar() {
        toolbar = findViewById(R.id.toolbar);
        // The toolbar's own title is hidden below, so this TextView carries the heading.
        title.setText("Pre Test");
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
                // The back arrow set in setToolbar arrives as android.R.id.home and acts like the
                // Back key.
                onBackPressed();
                return true;
        }
        return super.onOptionsItemSelected(item);
    }

    // ============== on api response =======================
    @Override
    public void serviceResult(int callNumber, String result) throws JSONException {
        // Parsed outside the try, so a reply that is not a JSON object throws JSONException to the
        // caller instead of being printed.
        JSONObject jsonObject = new JSONObject(result);
        if (callNumber == 77) {
            try {
                // optInt gives 0 for a missing or non-numeric status, which falls through to the
                // alert branch.
                if (jsonObject.optInt("status") == 1) {
                    JSONArray jsonArray = jsonObject.getJSONArray("data");
                    // Only the first element of data is read. A missing or empty data array
                    // throws, and the catch below only prints it.
                    JSONObject jsonObject1 = jsonArray.getJSONObject(0);
                    // A null Activity_Name leaves the list and the start button as the layout set
                    // them.
                    if (!jsonObject1.isNull("Activity_Name")) {
                        JSONObject jobData = jsonObject1.getJSONObject("Activity_Name");
                        JSONArray jsonArrayy = jobData.getJSONArray("Questions");
                        if (jsonArrayy.length() > 0) {
                            for (int i = 0; i < jsonArrayy.length(); i++) {
                                JSONObject jsonObject2 = jsonArrayy.getJSONObject(i);
                                JSONArray jsonArray2 = jsonObject2.getJSONArray("Option_Details");

                                ArrayList<OptionsModel> optionsModelArrayList = new ArrayList<>();
                                // Every option starts unselected and is later marked only through
                                // OnRadio. getString throws if options, id or option_number is
                                // absent, which ends the parse.
                                for (int o = 0; o < jsonArray2.length(); o++) {
                                    OptionsModel optionsModel = new OptionsModel();
                                    JSONObject jsonObject3 = jsonArray2.getJSONObject(o);

                                    optionsModel.setOption(jsonObject3.getString("options"));
                                    optionsModel.setOption_id(jsonObject3.getString("id"));
                                    optionsModel.setOption_no(jsonObject3.getString("option_number"));
                                    optionsModel.setSelected(false);

                                    optionsModelArrayList.add(optionsModel);
                                }

                                // Argument order is options, question text, question id, answer.
                                ExamQuestionModel questionModel = new ExamQuestionModel(optionsModelArrayList, jsonObject2.getString("question"), jsonObject2.getString("id"), jsonObject2.getString("answer"));

                                examQuestionModelArrayList.add(questionModel);
                            }
                            // Runs once, after all questions are added, so the adapter starts with
                            // the full list.
                            setADpter();
                            rvQuestions.setVisibility(View.VISIBLE);
                            login_btn.setVisibility(View.VISIBLE);
                        } else {
                            // An empty Questions array hides the start button, so the exam cannot
                            // be opened without questions.
                            login_btn.setVisibility(View.GONE);
                            rvQuestions.setVisibility(View.GONE);
                        }
                    }

                } else {
                    // Shown for any status other than 1, with the server's message text.
                    Alerts.messageDialogAlert(PreExam.this, "Cpd Activity", jsonObject.getString("message"), "profile");
                }

            } catch (Exception ex) {
                ex.printStackTrace();
            }
        }
    }

    /**
     * Only forwards to the default Back handling, which closes this screen.
     */
    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }
}
