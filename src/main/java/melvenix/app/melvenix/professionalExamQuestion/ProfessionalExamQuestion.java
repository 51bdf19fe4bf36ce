/*
 * Runs a one-hour exam for a professional course. On open it requests the questions along with an
 * optional document, YouTube video and images, and builds option models that the list adapter
 * shows. Option taps are selected at once only when checkProfDocVideoFlag is true. Otherwise the
 * tap waits for a server check that the user has read the document and watched the video, and the
 * check's reply selects the stored option. Every server reply arrives in serviceResult, keyed by
 * request code: 77 loads the exam, 1000 is the read check, 10001 marks the video read, and 80
 * submits the answers and moves on to AfterTestActivity.
 */
package melvenix.app.melvenix.professionalExamQuestion;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.support.annotation.NonNull;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.text.Html;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.pierfrancescosoffritti.androidyoutubeplayer.player.YouTubePlayer;
import com.pierfrancescosoffritti.androidyoutubeplayer.player.YouTubePlayerView;
import com.pierfrancescosoffritti.androidyoutubeplayer.player.listeners.AbstractYouTubePlayerListener;
import com.pierfrancescosoffritti.androidyoutubeplayer.player.listeners.YouTubePlayerInitListener;
import com.uncopt.android.widget.text.justify.JustifiedTextView;

import java.util.ArrayList;
import java.util.concurrent.TimeUnit;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import melvenix.app.melvenix.AfterTest.AfterTestActivity;
import melvenix.app.melvenix.R;
import melvenix.app.melvenix.adapter.CustomImageAdapter;
import melvenix.app.melvenix.adapter.ExamQuestionAdapter;
import melvenix.app.melvenix.common.Alerts;
import melvenix.app.melvenix.common.SharedPreference;
import melvenix.app.melvenix.examQuestions.VideoDocImageShowActivity;
import melvenix.app.melvenix.model.ExamQuestionModel;
import melvenix.app.melvenix.model.OptionsModel;
import melvenix.app.melvenix.retofitSetup.RetrofitCallback;
import melvenix.app.melvenix.retofitSetup.RetrofitServices;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Acts as its own RetrofitCallback, so each RetrofitServices call passes this activity and gets
 * its reply back in serviceResult under the request code it sent.
 */
public class ProfessionalExamQuestion extends AppCompatActivity implements RetrofitCallback, View.OnClickListener {

    @BindView(R.id.viewPager)
    ViewPager viewPager;
    @BindView(R.id.tabDots)
    TabLayout tabLayout;
    @BindView(R.id.nest_scroll)
    NestedScrollView nest_scroll;
    @BindView(R.id.details)
    JustifiedTextView details;
    Context context = this;
    private Toolbar toolbar;

    @BindView(R.id.titlee)
    TextView title;
    @BindView(R.id.checked)
    TextView checked;

    /**
     * Course id from the launching intent, left empty when the extra is absent; it is sent as
     * professional_course_id, course_id and activity_id, and prefixes both the document path and
     * the image URLs.
     */
    private String id = "";
    @BindView(R.id.rvQuestions)
    RecyclerView rvQuestions;
    @BindView(R.id.tvNoQues)
    TextView tvNoQues;
    @BindView(R.id.answer_heading)
    TextView answer_heading;
    @BindView(R.id.initiation)
    TextView initiation;
    @BindView(R.id.login_btn)
    TextView login_btn;
    @BindView(R.id.ivDoc)
    ImageView ivDoc;
    @BindView(R.id.llImages)
    RelativeLayout llImages;

    /**
     * Question texts, cleared and refilled on each successful load.
     */
    private ArrayList<String> quesList = new ArrayList<>();
    /**
     * Full image URLs built from the load reply and handed to CustomImageAdapter for the pager.
     */
    private ArrayList<String> imagesArray = new ArrayList<>();
    /**
     * One list shared with ExamQuestionAdapter, so selections are written straight onto these
     * models and notifyDataSetChanged redraws them; validations and the submit call read selection
     * state from here.
     */
    private ArrayList<ExamQuestionModel> examQuestionModelArrayList = new ArrayList<>();
    private ExamQuestionAdapter examQuestionAdapter;
    @BindView(R.id.points)
    TextView points;
    @BindView(R.id.toolbarEnd)
    TextView toolbarEnd;
    /**
     * Path of the form id/filename passed to the viewer activity; stays empty when the exam has no
     * document.
     */
    private String document = "";
    /**
     * Starts false for each exam until a load or a read check sets it. When false, a tapped option
     * is confirmed by the server before it is selected. When true, taps select at once.
     */
    private boolean checkProfDocVideoFlag = false;
    private CustomImageAdapter mCustomImageAdapter;
    private CountDownTimer countDownTimer;
    @BindView(R.id.youtube_player_view)
    YouTubePlayerView youtubePlayerView;
    /**
     * Option index waiting for the read check, paired with questionPos.
     */
    int pos = 0;
    /* question whose option is waiting for the file read check */
    int questionPos = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_exam_questions);
        // Must run before setToolbar and every other use of the bound views, since the @BindView
        // fields stay null until bound.
        ButterKnife.bind(this);
        setToolbar();
        if (getIntent().hasExtra("professional_course_id"))
            id = getIntent().getStringExtra("professional_course_id");

        nest_scroll.smoothScrollTo(0, 0);
        // 60 * 60000 ms is one hour, with a tick every 1000 ms; at l = 125000 ms, toMinutes gives
        // 2 and 125 - 120 leaves 5 seconds, shown as "2 min : 5 sec".
        countDownTimer = new CountDownTimer(60 * 60000, 1000) {
            @Override
            public void onTick(long l) {
                checked.setText("" + String.format("%d min : %d sec",
                        TimeUnit.MILLISECONDS.toMinutes(l),
                        TimeUnit.MILLISECONDS.toSeconds(l) -
                                TimeUnit.MINUTES.toSeconds(TimeUnit.MILLISECONDS.toMinutes(l))));

            }

            @Override
            public void onFinish() {
                // When time runs out the screen closes without sending any answers.
                checked.setText("done!");
                Alerts.messageDialogAlert(context, "Time up", "Time finished.", "dismiss");
                finish();
            }
        }.start();




        /* listeners */
        login_btn.setOnClickListener(this);
        /* image clicks */
        imageClicks();
        /* api called*/
        callExam_QuestionsService();
        /* set adapetr */
        setADpter();

    }


    private void imageClicks() {
        ivDoc.setOnClickListener(this);

    }

    @Override
    public void onClick(View view) {

        switch (view.getId()) {

            case R.id.login_btn:
                // validations returns true when some question is still unanswered, so only the
                // negated result submits.
                if (!validations())
                    callActivityAnswerService();
                else
                    Alerts.messageDialogAlert(context, "Activity", "Please answer all questions", "dismiss");
                break;

            case R.id.ivDoc:
                // Opens the document viewer over this screen with the stored document path and
                // course id.
                startActivity(new Intent(context, VideoDocImageShowActivity.class)
                        .putExtra("type", "4")
                        .putExtra("document", document)
                        .putExtra("id", id));
                break;
        }
    }

    /**
     * Sends the chosen options as request 80; the reply is handled in serviceResult, which opens
     * the result screen.
     */
    private void callActivityAnswerService() {

        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("user_info_id", SharedPreference.retriveData(context, "id"));
            jsonObject.put("course_id", id);
            ArrayList<String> answerArray = new ArrayList<>();
            ArrayList<String> quesArray = new ArrayList<>();
            // For every selected option, one option number and its question id are added at the
            // same index, so the two strings stay paired position by position.
            for (int i = 0; i < examQuestionModelArrayList.size(); i++) {
                ExamQuestionModel examQuestionModel = examQuestionModelArrayList.get(i);
                for (int j = 0; j < examQuestionModel.getOptionArray().size(); j++) {
                    if (examQuestionModel.getOptionArray().get(j).isSelected()) {
                        answerArray.add(examQuestionModel.getOptionArray().get(j).getOption_no());
                        quesArray.add(examQuestionModel.getQues_id());
                    }

                }

            }
            // ArrayList.toString gives "[12, 15]", and stripping the brackets leaves "12, 15", a
            // comma-and-space separated list.
            jsonObject.put("ques_id", quesArray.toString().replace("[", "").replace("]", ""));
            jsonObject.put("option_id", answerArray.toString().replace("[", "").replace("]", ""));
            new RetrofitServices(this, this, jsonObject, "Professional_Activity_Answer", 80, true).callPostService();
        } catch (JSONException e) {
            e.printStackTrace();
        }


    }

    /*exam questions service*/
    private void callExam_QuestionsService() {

        // Request code 77 routes the reply to the exam-loading branch of serviceResult.
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("professional_course_id", id);
            new RetrofitServices(this, this, jsonObject, "Professional_Course_Exam", 77, true).callPostService();

        } catch (Exception e) {
            e.printStackTrace();
        }


    }

    /**
     * Returns true as soon as any question has no selected option, and false when every question
     * has at least one.
     */
    private boolean validations() {
        for (int i = 0; i < examQuestionModelArrayList.size(); i++) {
            ExamQuestionModel examQuestionModel = examQuestionModelArrayList.get(i);
            int notSelected = 0;
            for (int j = 0; j < examQuestionModel.getOptionArray().size(); j++) {
                if (!examQuestionModel.getOptionArray().get(j).isSelected()) {
                    notSelected++;
                }
            }
            // A question with zero options also counts as unanswered, because 0 not-selected is >=
            // 0 options, which blocks submission.
            if (notSelected >= examQuestionModel.getOptionArray().size()) {
                return true;
            }
        }
        return false;
    }

    /**
     * Runs once from onCreate on the still-empty list and again after the questions load, each
     * time building a new adapter and listener over the same shared list.
     */
    private void setADpter() {
        rvQuestions.setLayoutManager(new LinearLayoutManager(context));
        rvQuestions.setHasFixedSize(true);
        examQuestionAdapter = new ExamQuestionAdapter(this, examQuestionModelArrayList);
        rvQuestions.setAdapter(examQuestionAdapter);
        rvQuestions.setNestedScrollingEnabled(false);
        examQuestionAdapter.onItemSelectedListener(new ExamQuestionAdapter.MyClickListener() {
            @Override
            public void OnRadio(int position, View view, int positionRadio) {
                // While the flag is false, a tap is held back and the server read check decides
                // whether it takes effect.
                if (!checkProfDocVideoFlag) {
                    // Clears the tapped option so it stays unselected until case 1000 in
                    // serviceResult confirms the read and selects it.
                    examQuestionModelArrayList.get(position).getOptionArray().get(positionRadio).setSelected(false);
                    examQuestionAdapter.notifyDataSetChanged();
                    // Only one pending pair is kept, so a second tap before the reply arrives
                    // overwrites the first.
                    questionPos = position;
                    pos = positionRadio;
                    fetchFileRead();
                } else {
                    /* clear all */
                    for (int i = 0; i < examQuestionModelArrayList.get(position).getOptionArray().size(); i++) {
                        examQuestionModelArrayList.get(position).getOptionArray().get(i).setSelected(false);
                    }
                    // All options of the question are cleared first, so exactly one option per
                    // question ends up selected.
                    examQuestionModelArrayList.get(position).getOptionArray().get(positionRadio).setSelected(true);
                    examQuestionAdapter.notifyDataSetChanged();
                }

            }
        });

    }


    /**
     * The bound title view shows the heading, so the action bar's own title is hidden.
     */
    private void setToolbar() {
        toolbar = (Toolbar) findViewById(R.id.toolbar);
        title.setText(R.string.exam_questions);
        setSupportActionBar(toolbar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(false);
            getSupportActionBar().setHomeButtonEnabled(true);
            getSupportActionBar().setDisplayShowTitleEnabled(false);
        }
    }

    /**
     * Does not call super, so the back key does not close the exam screen.
     */
    @Override
    public void onBackPressed() {

    }


    /**
     * Asks the server whether this user has read the document and viewed the video; the reply
     * comes back as request 1000.
     */
    private void fetchFileRead() {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("activity_id", id);
            jsonObject.put("user_id", SharedPreference.retriveData(context, "id"));
            Log.e("fetchFileRead", "FetchFileRead: " + jsonObject.toString());
            new RetrofitServices(this, this, jsonObject, "activity/exam/FetchFileRead", 1000, true).callPostService();

        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Stops the exam timer, and releases the player, which initialize() set up in setVideo.
        countDownTimer.cancel();
        youtubePlayerView.release();
    }

    /**
     * Sets up the player asynchronously; the video id and checkProfDocVideoFlag are applied only
     * once the player reports ready.
     */
    public void setVideo(final String videoId) {
        youtubePlayerView.initialize(new YouTubePlayerInitListener() {
            @Override
            public void onInitSuccess(@NonNull final YouTubePlayer initializedYouTubePlayer) {
                initializedYouTubePlayer.addListener(new AbstractYouTubePlayerListener() {
                    @Override
                    public void onReady() {
                        // Loads the video from 0 seconds and then pauses it below, so it sits
                        // ready without playing.
                        initializedYouTubePlayer.loadVideo(videoId, 0f);
                        /* with a document shown, answering waits for the read check */
                        if (youtubePlayerView.isShown() && ivDoc.isShown() ) {
                            checkProfDocVideoFlag = false;
                        } else {
                            checkProfDocVideoFlag = true;

                        }
                        initializedYouTubePlayer.pause();

                    }
                });
            }
        }, true);
    }

    /**
     * setupWithViewPager runs with autoRefresh true, so the dot tabs follow the adapter set on the
     * next line.
     */
    public void setImageAdapter(ArrayList<String> images) {
        mCustomImageAdapter = new CustomImageAdapter(context, images);
        tabLayout.setupWithViewPager(viewPager, true);
        viewPager.setAdapter(mCustomImageAdapter);

    }

    /**
     * The lookbehind matches the text after youtu.be/, watch?v=, /videos/ or embed/, and the id
     * runs up to the first #, & or ?; for ".../watch?v=abc123&t=10" the result is "abc123".
     */
    private String getYouTubeId(String youTubeUrl) {
        String pattern = "(?<=youtu.be/|watch\\?v=|/videos/|embed\\/)[^#\\&\\?]*";
        Pattern complied = Pattern.compile(pattern);
        Matcher matcher = complied.matcher(youTubeUrl);
        if (matcher.find()) {
            return matcher.group();
        } else {
            // When nothing matches, the literal "error" is returned and passed to setVideo as the
            // id.
            return "error";
        }
    }

    /**
     * Dispatches each server reply by the request code its call used: 77, 80, 1000 or 10001.
     */
    @Override
    public void serviceResult(int requestCode, String result) throws JSONException {
        // Parsing happens outside the per-case try blocks, so a reply that is not a JSON object
        // throws out of this method.
        JSONObject jsonObject = new JSONObject(result);

        switch (requestCode) {

            case 77:
                try {
                    // Any status other than 1 skips the whole load, leaving the views as the
                    // layout defines them.
                    if (jsonObject.optInt("status") == 1) {
                        quesList.clear();
                        Log.e("professional_exam", "serviceResult: " + jsonObject.toString());
                        // A null or missing data field shows the not-found alert instead of the
                        // questions.
                        if (!jsonObject.isNull("data")) {
                            JSONObject dataJson = jsonObject.getJSONObject("data");
                            JSONObject jsonObject2 = dataJson.getJSONObject("Professional_Course_Name");
                            JSONArray jsonArray = jsonObject2.getJSONArray("Question_Details");
                            initiation.setText(jsonObject2.getString("name"));

                            /* doc*/
                            if (!dataJson.getString("document").equalsIgnoreCase("")) {
                                ivDoc.setVisibility(View.VISIBLE);
                                // The document path is stored only when a filename is present; the
                                // viewer receives it as id/filename.
                                document = id + "/" + dataJson.getString("document");
                                // The icon is picked by substring, tested in order pdf, then docx,
                                // wps or doc, then ppt or pptx; a name matching none keeps the
                                // layout's default image.
                                if (dataJson.getString("document").contains("pdf")) {
                                    ivDoc.setImageDrawable(getResources().getDrawable(R.drawable.pdf_new));
                                } else if (dataJson.getString("document").contains("docx") || dataJson.getString("document").contains("wps") || dataJson.getString("document").contains("doc")) {
                                    ivDoc.setImageDrawable(getResources().getDrawable(R.drawable.word));
                                } else if (dataJson.getString("document").contains("ppt") || dataJson.getString("document").contains("pptx")) {
                                    ivDoc.setImageDrawable(getResources().getDrawable(R.drawable.ppt));
                                }

                            } else {
                                ivDoc.setVisibility(View.GONE);
                            }
                            /* youtube video */
                            if (!dataJson.getString("video_url").equalsIgnoreCase("") && !dataJson.getString("video_url").equalsIgnoreCase("null")) {
                                // Making the player visible before setVideo lets the isShown
                                // checks in onReady and below see the video.
                                youtubePlayerView.setVisibility(View.VISIBLE);
                                // The id is cut out of the URL before the player receives it.
                                String videoId = getYouTubeId(dataJson.getString("video_url"));
                                setVideo(videoId);
                            } else {
                                // Without a video, answering depends on a document read check,
                                // or on none when no document shows either. Video-only exams get
                                // the flag set true in onReady instead.
                                checkProfDocVideoFlag = ivDoc.getVisibility() != View.VISIBLE;
                                youtubePlayerView.setVisibility(View.GONE);
                            }

                            /*images for exam*/
                            JSONArray professional_exam_images = jsonObject2.getJSONArray("professional_exam_images");
                            // With no images the whole image section is hidden.
                            if (professional_exam_images.length() > 0) {
                                for (int k = 0; k < professional_exam_images.length(); k++) {
                                    JSONObject jsonObject1 = professional_exam_images.getJSONObject(k);
                                    imagesArray.add("https://www.training-portal.example/public/images/activity/professional_course/exam_detail/" + id + "/" + jsonObject1.getString("image"));
                                }
                                setImageAdapter(imagesArray);
                                llImages.setVisibility(View.VISIBLE);
                            } else {
                                llImages.setVisibility(View.GONE);
                            }
                            details.setText(Html.fromHtml(dataJson.getString("description")) + getString(R.string.click_doc_string));
                            // The fee text is prefixed with a dollar sign regardless of the value
                            // the server sends.
                            points.setText("Course Fee : $" + jsonObject2.getString("course_fee"));
                            // Each server option becomes an OptionsModel that starts unselected.
                            if (jsonArray.length() > 0) {
                                for (int i = 0; i < jsonArray.length(); i++) {
                                    JSONObject jsonObject1 = jsonArray.getJSONObject(i);
                                    quesList.add(jsonObject1.getString("question"));
                                    JSONArray options_details = jsonObject1.getJSONArray("Options_Details");
                                    ArrayList<OptionsModel> optionsArray = new ArrayList<>();
                                    for (int j = 0; j < options_details.length(); j++) {
                                        OptionsModel optionsModel = new OptionsModel();
                                        JSONObject optionJson = options_details.getJSONObject(j);
                                        optionsModel.setOption(optionJson.getString("options"));
                                        optionsModel.setOption_no(optionJson.getString("option_number"));
                                        optionsModel.setSelected(false);
                                        optionsArray.add(optionsModel);
                                    }
                                    // The model gets the option list, question text, question id
                                    // and answer, in that order.
                                    ExamQuestionModel examQuestionModel = new ExamQuestionModel(optionsArray,
                                            jsonObject1.getString("question"),
                                            jsonObject1.getString("id"),
                                            jsonObject1.getString("answer")

                                    );
                                    examQuestionModelArrayList.add(examQuestionModel);
                                }
                                // Rebuilds the adapter over the now-filled list so the questions
                                // appear.
                                setADpter();
                                tvNoQues.setVisibility(View.GONE);
                                rvQuestions.setVisibility(View.VISIBLE);
                                login_btn.setVisibility(View.VISIBLE);
                            } else {
                                login_btn.setVisibility(View.GONE);
                                tvNoQues.setVisibility(View.VISIBLE);
                                rvQuestions.setVisibility(View.GONE);
                                answer_heading.setVisibility(View.VISIBLE);

                            }
                        } else {
                            // Shown when status is 1 but data is null; the submit button and
                            // question list are hidden.
                            Alerts.messageDialogAlert(this, "Professional Courses", "Exam data not found", "finish");
                            login_btn.setVisibility(View.GONE);
                            tvNoQues.setVisibility(View.VISIBLE);
                            answer_heading.setVisibility(View.GONE);
                            rvQuestions.setVisibility(View.GONE);
                        }
                    }
                    /* make file read of video*/
                    if (youtubePlayerView.isShown()) {
                        makeFileRead();
                    }
                } catch (Exception e) {
                    // A missing key makes getString or getJSONObject throw, which stops the parse
                    // at that point and leaves the later views unchanged.
                    e.printStackTrace();
                }
                break;

            case 80:

                // Both outcomes read data.attempt_status outside any try, so a reply without it
                // throws out of serviceResult.
                if (jsonObject.optInt("status") == 1) {
                    JSONObject jsonObject1 = jsonObject.getJSONObject("data");
                    startActivity(new Intent(context, AfterTestActivity.class)
                            .putExtra("attempts", jsonObject1.getString("attempt_status"))
                            .putExtra("name", initiation.getText().toString())
                            .putExtra("type", "success")
                            .putExtra("class", "prof"));
                    finish();

                } else {
                    // The failed path also passes the course id to the result screen.
                    JSONObject jsonObject1 = jsonObject.getJSONObject("data");
                    startActivity(new Intent(context, AfterTestActivity.class)
                            .putExtra("attempts", jsonObject1.getString("attempt_status"))
                            .putExtra("name", initiation.getText().toString())
                            .putExtra("type", "failed")
                            .putExtra("id", id)
                            .putExtra("class", "prof"));
                    finish();
                }

                break;
            // Reply to fetchFileRead, which is sent only for a tap made while the flag was false.
            case 1000:
                try {
                    Log.e("fetchFileRead", "serviceResult: " + jsonObject.toString());
                    if (!jsonObject.isNull("data")) {
                        JSONObject jsonObject1 = jsonObject.getJSONObject("data");
                        String fetchDoc = jsonObject1.getString("read_document");
                        String fetchVideo = jsonObject1.getString("view_video");
                        /* if visible video and doc both*/
                        if (youtubePlayerView.isShown() && ivDoc.isShown()) {
                            // When both the document and the video are shown, both reads must be
                            // "yes", compared case-insensitively.
                            if (fetchDoc.equalsIgnoreCase("yes") && fetchVideo.equalsIgnoreCase("yes")) {
                                checkProfDocVideoFlag = true;
                                for (int p = 0; p < examQuestionModelArrayList.get(questionPos).getOptionArray().size(); p++) {
                                    // Selects only the stored option; with 4 options and pos = 2,
                                    // the options at indexes 0, 1 and 3 become unselected and 2
                                    // becomes selected.
                                    examQuestionModelArrayList.get(questionPos).getOptionArray().get(p).setSelected(p == pos);
                                }
                                examQuestionAdapter.notifyDataSetChanged();
                            } else {
                                checkProfDocVideoFlag = false;
                                Alerts.messageDialogAlert(this, "Cpd Activity", "It seems like you have not gone through the PDF or Videos. Please read those before proceeding to test.", "dismiss");
                            }
                        }
                        /* if visible  doc */
                        else if (ivDoc.isShown() && !youtubePlayerView.isShown()) {
                            // When only the document is shown, only read_document is checked.
                            if (fetchDoc.equalsIgnoreCase("yes")) {
                                checkProfDocVideoFlag = true;
                                for (int p = 0; p < examQuestionModelArrayList.get(questionPos).getOptionArray().size(); p++) {
                                    examQuestionModelArrayList.get(questionPos).getOptionArray().get(p).setSelected(p == pos);
                                }
                                examQuestionAdapter.notifyDataSetChanged();

                            } else {
                                checkProfDocVideoFlag = false;
                                Alerts.messageDialogAlert(this, "Cpd Activity", "It seems like you have not gone through the PDF or Videos. Please read those before proceeding to test.", "dismiss");
                            }
                        }

                        /* if visible  video */
                        else if (!ivDoc.isShown() && youtubePlayerView.isShown()) {
                            // When only the video is shown, only view_video is checked.
                            if (fetchVideo.equalsIgnoreCase("yes")) {
                                checkProfDocVideoFlag = true;

                                for (int p = 0; p < examQuestionModelArrayList.get(questionPos).getOptionArray().size(); p++) {
                                    examQuestionModelArrayList.get(questionPos).getOptionArray().get(p).setSelected(p == pos);
                                }
                                examQuestionAdapter.notifyDataSetChanged();

                            } else {
                                checkProfDocVideoFlag = false;
                                Alerts.messageDialogAlert(this, "Cpd Activity", "It seems like you have not gone through the PDF or Videos. Please read those before proceeding to test.", "dismiss");
                            }
                        }

                    } else {
                        // A reply without data leaves the flag false, so the next tap asks the
                        // server again; when neither the document nor the video is shown, no
                        // branch runs and nothing is selected.
                        checkProfDocVideoFlag = false;
                        Alerts.messageDialogAlert(this, "Cpd Activity", "It seems like you have not gone through the PDF or Videos. Please read those before proceeding to test.", "dismiss");
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;

            // Reply to makeFileRead; only a response other than "true" is reported to the user.
            case 10001:
                try {

                    Log.e("makeFileRead", "serviceResult: " + jsonObject.toString());
                    // A missing response key throws, and the catch below handles it, so no alert
                    // appears.
                    if (!jsonObject.getString("response").equalsIgnoreCase("true")) {
                        Alerts.messageDialogAlert(this, "Cpd Activity", jsonObject.getString("message"), "dismiss");

                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }

                break;

        }


    }

    /**
     * Tells the server which file was consumed: "video" while the player is visible, "doc"
     * otherwise; the reply arrives as request 10001.
     */
    private void makeFileRead() {
        JSONObject jsonObject = new JSONObject();
        try {
            if (youtubePlayerView.isShown())
                jsonObject.put("file_readed", "video");
            else
                jsonObject.put("file_readed", "doc");
            jsonObject.put("activity_id", id);
            jsonObject.put("user_id", SharedPreference.retriveData(context, "id"));
            Log.e("makeFileRead", "makeFileRead: " + jsonObject.toString());
            new RetrofitServices(this, this, jsonObject, "activity/exam/makeFileRead", 10001, true).callPostService();

        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
