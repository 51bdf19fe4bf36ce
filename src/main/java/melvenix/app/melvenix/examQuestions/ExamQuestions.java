/*
 * Shows one CPD exam. onCreate reads the activity id from the intent and requests its questions
 * under request code 77. serviceResult then fills the header, document icon, YouTube player, image
 * pager and question list from the reply. Option taps reach the adapter listener set in setADpter.
 * While checkDocVideoFlag is false, a tap is parked in questionPos and pos and a read check is
 * sent under code 1000, whose reply either applies the choice or shows a reminder. The submit
 * button runs validations and, once every question has a selection, posts the chosen options under
 * code 80 and hands the result to AfterTestActivity.
 */
package melvenix.app.melvenix.examQuestions;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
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
import android.view.MenuItem;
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
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import melvenix.app.melvenix.AfterTest.AfterTestActivity;
import melvenix.app.melvenix.R;
import melvenix.app.melvenix.adapter.CustomImageAdapter;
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

/**
 * Exam screen for one CPD activity. Answers can be picked only after the server confirms the
 * attached document and/or video were opened (at once when there are neither); the check result
 * is kept in checkDocVideoFlag.
 */
public class ExamQuestions extends AppCompatActivity implements RetrofitCallback, View.OnClickListener {
    @BindView(R.id.login_btn)
    TextView login_btn;
    @BindView(R.id.toolbarEnd)
    TextView toolbarEnd;
    @BindView(R.id.titlee)
    TextView title;
    @BindView(R.id.initiation)
    TextView initiation;
    @BindView(R.id.points)
    TextView points;
    @BindView(R.id.details)
    JustifiedTextView details;
    @BindView(R.id.rvQuestions)
    RecyclerView rvQuestions;
    @BindView(R.id.llImages)
    RelativeLayout llImages;
    @BindView(R.id.viewPager)
    ViewPager viewPager;
    @BindView(R.id.tabDots)
    TabLayout tabLayout;
    @BindView(R.id.checked)
    TextView checked;
    @BindView(R.id.youtube_player_view)
    YouTubePlayerView youtubePlayerView;
    @BindView(R.id.ivDoc)
    ImageView ivDoc;
    @BindView(R.id.nest_scroll)
    NestedScrollView nest_scroll;

    @BindView(R.id.tvNoQues)
    TextView tvNoQues;
    private Toolbar toolbar;
    private ExamQuestionAdapter examQuestionAdapter;
    CustomImageAdapter mCustomImageAdapter;
    Context context = this;
    /**
     * CPD activity id from the "cpd_detail" extra. It stays empty when the extra is missing and is
     * sent as-is in every request and used to build document and image paths.
     */
    private String id = "";
    private ArrayList<String> quesList = new ArrayList<>();
    private ArrayList<String> imagesArray = new ArrayList<>();
    /**
     * Questions and their options in server order. The adapter is built over this same list, so
     * selection changes made here appear after notifyDataSetChanged.
     */
    private ArrayList<ExamQuestionModel> examQuestionModelArrayList = new ArrayList<>();
    /**
     * Path relative to the activity, id + "/" + file name, handed to VideoDocImageShowActivity
     * when the document icon is tapped.
     */
    private String document = "";
    private String video_url = "";
    private String imageURL = "";
    private boolean answerGiven = false;
    /**
     * It starts false for each exam, which means the first option tap goes through the server read
     * check.
     */
    private boolean checkDocVideoFlag;

    /**
     * Option index within the question at questionPos, kept while the read check is in flight so
     * that case 1000 can select it.
     */
    int pos = 0;
    // Question index of the option waiting for the file-read check
    int questionPos = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_exam_questions);
        ButterKnife.bind(this);
        setToolbar();

        // Posting defers the scroll to the top until after the first layout pass, when the scroll
        // view knows its content height.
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
        checked.setVisibility(View.GONE);
        login_btn.setOnClickListener(this);
        imageClicks();

        // The id must already be read from the intent here because the request sends it; with no
        // extra, the empty string is sent. setADpter then binds an adapter to the still empty
        // list, and it runs again once questions arrive.
        callExam_QuestionsService();
        setADpter();
    }

    /**
     * Asks the server whether this user has opened the activity's document and video. The reply
     * reaches serviceResult under code 1000, which uses the pos and questionPos values set just
     * before this call.
     */
    private void fetchFileRead() {
        JSONObject jsonObject = new JSONObject();
        try {

            jsonObject.put("activity_id", id);
            jsonObject.put("user_id", SharedPreference.retriveData(context,"id"));
            Log.e("fetchFileRead","FetchFileRead: "+jsonObject.toString());
            new RetrofitServices(this, this, jsonObject, "activity/exam/FetchFileRead", 1000, true).callPostService();

        } catch (JSONException e) {
            e.printStackTrace();
        }

    }

    private void imageClicks() {
        ivDoc.setOnClickListener(this);
    }


    /**
     * ivDoc and login_btn are registered on this listener in onCreate and imageClicks. The "type"
     * extra tells VideoDocImageShowActivity which resource to show, with "3" for the document
     * together with its path and the activity id.
     */
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ivDoc:
                startActivity(new Intent(context, VideoDocImageShowActivity.class).putExtra("type", "3").putExtra("document", document).putExtra("id", id));
                break;
            case R.id.ivImage:
                startActivity(new Intent(context, VideoDocImageShowActivity.class).putExtra("type", "1").putExtra("imageURL", imageURL).putExtra("id", id));
                break;
            case R.id.login_btn:
                // validations returns true while some question is still unanswered, so the answers
                // are sent only when it returns false.
                if (!validations()) {

                    callActivityAnswerService();
                } else {
                    Alerts.messageDialogAlert(context, "Activity", "Please answer all questions", "dismiss");
                }
                break;

        }
    }

    /**
     * Returns true as soon as one question has no selected option, found by counting unselected
     * options against the option count. For example, three options with none selected give count
     * 3, which meets size 3. A question with no options gives 0 >= 0 and also returns true, while
     * an empty question list returns false. answerGiven is overwritten on each pass and does not
     * affect the result.
     */
    private boolean validations() {
        for (int i = 0; i < examQuestionModelArrayList.size(); i++) {
            ExamQuestionModel examQuestionModel = examQuestionModelArrayList.get(i);
            answerGiven = true;
            int count = 0;
            for (int p = 0; p < examQuestionModel.getOptionArray().size(); p++) {
                if (!examQuestionModel.getOptionArray().get(p).isSelected()) {
                    answerGiven = false;
                    count++;
                } else {
                    answerGiven = true;
                }
            }
            if (count >= examQuestionModel.getOptionArray().size()) {
                return true;
            }
        }
        return false;
    }

    /**
     * Collects, in question order, one question id and one option number for each selected option
     * into two parallel lists. ArrayList.toString gives "[5, 6]", and stripping the brackets sends
     * "5, 6". So questions 5 and 6 answered with options 2 and 1 send ques_id "5, 6" and option_id
     * "2, 1". The option number, not the option id, goes into option_id, and the reply arrives
     * under code 80.
     */
    private void callActivityAnswerService() {
        JSONObject jsonObject = new JSONObject();
        try {

            jsonObject.put("user_info_id", SharedPreference.retriveData(context, "id"));
            jsonObject.put("cpd_activity_id", id);
            ArrayList<String> optionId = new ArrayList<>();
            ArrayList<String> question_ids = new ArrayList<>();
            for (int i = 0; i < examQuestionModelArrayList.size(); i++) {
                ExamQuestionModel examQuestionModel = examQuestionModelArrayList.get(i);

                for (int p = 0; p < examQuestionModel.getOptionArray().size(); p++) {
                    if (examQuestionModel.getOptionArray().get(p).isSelected()) {
                        optionId.add(examQuestionModel.getOptionArray().get(p).getOption_no());
                        question_ids.add(examQuestionModel.getQues_id());
                    }
                }
            }
            jsonObject.put("ques_id", question_ids.toString().replace("[", "").replace("]", ""));
            jsonObject.put("option_id", optionId.toString().replace("[", "").replace("]", ""));
            Log.e("jsonObject", "---------" + jsonObject.toString());
            new RetrofitServices(this, this, jsonObject, "Activity_Answer", 80, true).callPostService();
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Requests the exam for id, and serviceResult handles the reply under code 77. Any exception
     * while building the body is only logged, which leaves the screen without content.
     */
    private void callExam_QuestionsService() {
        try {
            JSONObject jsonObject = new JSONObject();

            jsonObject.put("cpd_activity_id", id);
            new RetrofitServices(this, this, jsonObject, "Exam_Questions", 77, true).callPostService();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Builds a fresh adapter over examQuestionModelArrayList and registers the option listener on
     * it. It is called again after parsing, so each call replaces the previous adapter and
     * listener.
     */
    private void setADpter() {
        rvQuestions.setLayoutManager(new LinearLayoutManager(context));
        rvQuestions.setHasFixedSize(true);
        examQuestionAdapter = new ExamQuestionAdapter(this, examQuestionModelArrayList);
        rvQuestions.setAdapter(examQuestionAdapter);
        rvQuestions.setNestedScrollingEnabled(false);

        examQuestionAdapter.onItemSelectedListener(new ExamQuestionAdapter.MyClickListener() {
            @Override
            public void OnRadio(int questionIndex, View v, int position) {
                // Until the read check passes, the tapped option is kept unselected and its place
                // is saved. Case 1000 selects it only if the server reports the required resources
                // as opened.
                if (!checkDocVideoFlag) {
                    examQuestionModelArrayList.get(questionIndex).getOptionArray().get(position).setSelected(false);
                    examQuestionAdapter.notifyDataSetChanged();
                    pos = position;
                    questionPos = questionIndex;
                    fetchFileRead();
                } else {
                    // Clearing every option before setting the tapped one keeps at most one
                    // selection per question. As a result, callActivityAnswerService sends at most
                    // one option per question.
                    for (int p = 0; p < examQuestionModelArrayList.get(questionIndex).getOptionArray().size(); p++) {
                        examQuestionModelArrayList.get(questionIndex).getOptionArray().get(p).setSelected(false);
                    }
                    examQuestionModelArrayList.get(questionIndex).getOptionArray().get(position).setSelected(true);
                    examQuestionAdapter.notifyDataSetChanged();
                }
            }
        });
    }

    /**
     * The action bar title is hidden because the bound title view shows the screen name instead.
     */
    private void setToolbar() {
        toolbar = findViewById(R.id.toolbar);
        title.setText(R.string.exam_questions);
        setSupportActionBar(toolbar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(false);
            getSupportActionBar().setHomeButtonEnabled(true);
            getSupportActionBar().setDisplayShowTitleEnabled(false);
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

    /**
     * Binds the dot tabs to the pager so that each image URL in the list gets one dot.
     */
    public void setImageAdapter(ArrayList<String> imagesArray) {
        mCustomImageAdapter = new CustomImageAdapter(context, imagesArray);
        tabLayout.setupWithViewPager(viewPager, true);
        viewPager.setAdapter(mCustomImageAdapter);
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();

    }

    @Override
    public void onDestroy() {


        super.onDestroy();
        // Frees the YouTube player's resources once the screen is destroyed.
        youtubePlayerView.release();
    }

    /**
     * Initialises the player and, once it is ready, loads url from 0 seconds. The ready callback
     * sets the flag to false only when both the player and the document icon are on screen. With
     * the player alone it sets the flag to true, so taps then select without a read check. The
     * callback runs later than the call, after serviceResult has returned.
     */
    public void setVideo(final String url) {

        youtubePlayerView.initialize(new YouTubePlayerInitListener() {
            @Override
            public void onInitSuccess(@NonNull final YouTubePlayer initializedYouTubePlayer) {
                initializedYouTubePlayer.addListener(new AbstractYouTubePlayerListener() {
                    @Override
                    public void onReady() {
                        initializedYouTubePlayer.loadVideo(url, 0.0f);
                        if (youtubePlayerView.isShown() && ivDoc.isShown()) {
                            checkDocVideoFlag = false;
                        } else
                            checkDocVideoFlag = true;
                    }
                });
            }
        }, true);

    }

    /**
     * Extracts the video id as the text after youtu.be/, watch?v=, /videos/ or embed/, stopping at
     * #, & or ?. For a URL ending in watch?v=abc123&t=5 it returns abc123. When nothing matches,
     * the string "error" is returned and passed on to loadVideo.
     */
    private String getYouTubeId(String youTubeUrl) {
        String pattern = "(?<=youtu.be/|watch\\?v=|/videos/|embed\\/)[^#\\&\\?]*";
        Pattern compiledPattern = Pattern.compile(pattern);
        Matcher matcher = compiledPattern.matcher(youTubeUrl);
        if (matcher.find()) {
            return matcher.group();
        } else {
            return "error";
        }
    }

    /**
     * A single callback serves all four requests and dispatches on the request code. The reply is
     * parsed before the switch, so a body that is not a JSON object throws out of this method
     * whatever the code.
     */
    @Override
    public void serviceResult(int requestCode, String response) throws JSONException {
        JSONObject jsonObject = new JSONObject(response);
        switch (requestCode) {
            case 77:
                try {
                    int status = jsonObject.optInt("status");
                    if (status == 1) {
                        Log.e("exam_questions", "serviceResult: " + jsonObject.toString());
                        quesList.clear();
                        // Only the first element of the data array is read.
                        JSONObject data = jsonObject.getJSONArray("data").getJSONObject(0);
                        initiation.setText(data.getString("name"));
                        if (!data.getString("document").equalsIgnoreCase("")) {
                            ivDoc.setVisibility(View.VISIBLE);
                            // The icon is picked by substring, tested in order: a name containing
                            // "pdf" gets the PDF icon, then "docx", "wps" or "doc" give the Word
                            // icon, and then "ppt" gives the PPT icon. For "slides.pptx" the first
                            // two tests fail, so the PPT icon is used. A name matching none of
                            // these keeps the layout's image.
                            document = id + "/" + data.getString("document");
                            if (data.getString("document").contains("pdf")) {
                                ivDoc.setImageDrawable(getResources().getDrawable(R.drawable.pdf_new));
                            } else if (data.getString("document").contains("docx") || data.getString("document").contains("wps") || data.getString("document").contains("doc")) {
                                ivDoc.setImageDrawable(getResources().getDrawable(R.drawable.word));
                            } else if (data.getString("document").contains("ppt") || data.getString("document").contains("pptx")) {
                                ivDoc.setImageDrawable(getResources().getDrawable(R.drawable.ppt));
                            }
                        } else {
                            ivDoc.setVisibility(View.GONE);
                        }


                        // The literal string "null" is treated as no video, because org.json's
                        // getString returns "null" for a JSON null value.
                        if (!data.getString("video_url").equalsIgnoreCase("") && !data.getString("video_url").equalsIgnoreCase("null")) {
                            youtubePlayerView.setVisibility(View.VISIBLE);
                            // The image pager is hidden while a video is present, but it is shown
                            // again below if the activity has images.
                            llImages.setVisibility(View.GONE);
                            setVideo(getYouTubeId(data.getString("video_url")));

                        } else {
                            youtubePlayerView.setVisibility(View.GONE);
                            // With no document either, taps select directly.
                            checkDocVideoFlag = ivDoc.getVisibility() != View.VISIBLE;
                        }


                        details.setText(Html.fromHtml(data.getString("description")) + getString(R.string.click_doc_string));
                        // Points, images and questions all come from the Activity_Name object.
                        // When it is null, none of them are set and the question list stays empty.
                        if (!data.isNull("Activity_Name")) {
                            JSONObject object = data.getJSONObject("Activity_Name");
                            if (!object.isNull("points")) {
                                points.setText("Points : " + object.getString("points"));
                            }
                            JSONArray cpd_activity_images = object.getJSONArray("cpd_activity_images");
                            if (cpd_activity_images.length() > 0) {
                                for (int k = 0; k < cpd_activity_images.length(); k++) {
                                    JSONObject jsonObjectt = cpd_activity_images.getJSONObject(k);
                                    // Each image URL is built from a fixed base path plus the
                                    // activity id and the image file name.
                                    imagesArray.add("https://www.training-portal.example/public/images/activity/cpd_activity/exam_activity_detail/" + id + "/" + jsonObjectt.getString("image"));
                                }
                                setImageAdapter(imagesArray);
                                llImages.setVisibility(View.VISIBLE);
                            } else {
                                llImages.setVisibility(View.GONE);
                            }

                            //set questions to questions model
                            JSONArray Questions = object.getJSONArray("Questions");
                            if (Questions.length() > 0) {
                                // Each question becomes an ExamQuestionModel holding its options,
                                // all unselected, with the option text, id and option_number kept
                                // separately.
                                for (int i = 0; i < Questions.length(); i++) {
                                    JSONObject jsonObject1 = Questions.getJSONObject(i);
                                    quesList.add(jsonObject1.getString("question"));
                                    JSONArray Option_Details = jsonObject1.getJSONArray("Option_Details");
                                    ArrayList<OptionsModel> optionArray = new ArrayList<>();

                                    for (int j = 0; j < Option_Details.length(); j++) {
                                        OptionsModel optionsModel = new OptionsModel();
                                        JSONObject optionJson = Option_Details.getJSONObject(j);

                                        optionsModel.setOption(optionJson.getString("options"));
                                        optionsModel.setOption_id(optionJson.getString("id"));
                                        optionsModel.setOption_no(optionJson.getString("option_number"));
                                        optionsModel.setSelected(false);
                                        optionArray.add(optionsModel);
                                    }
                                    ExamQuestionModel examQuestionModel = new ExamQuestionModel(optionArray, jsonObject1.getString("question"), jsonObject1.getString("id"), jsonObject1.getString("answer"));
                                    Log.e("answer", "serviceResult: " + jsonObject1.getString("answer"));
                                    examQuestionModelArrayList.add(examQuestionModel);
                                }

                                // Rebinding gives the recycler view a fresh adapter over the now
                                // filled list.
                                setADpter();
                                tvNoQues.setVisibility(View.GONE);
                                rvQuestions.setVisibility(View.VISIBLE);
                                login_btn.setVisibility(View.VISIBLE);
                            } else {
                                login_btn.setVisibility(View.GONE);
                                tvNoQues.setVisibility(View.VISIBLE);
                                rvQuestions.setVisibility(View.GONE);
                            }
                        }

                        // When the video player is on screen, the view is reported to the server
                        // right away through makeFileRead under code 10001.
                        if (youtubePlayerView.isShown()) {
                            makeFileRead();
                        }


                    } else {
                        Alerts.messageDialogAlert(this, "Cpd Activity", jsonObject.getString("message"), "profile");
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            // The result screen receives the attempt status, points earned and activity name. Its
            // type is "success" when status is 1 and "failed" otherwise, and the failed case also
            // passes the activity id. Either way this screen finishes. This case has no try block,
            // so a missing data object throws out of serviceResult.
            case 80:
                if (jsonObject.optInt("status") == 1) {
                    JSONObject data = jsonObject.getJSONObject("data");
                    startActivity(new Intent(context, AfterTestActivity.class).putExtra("attempts", data.getString("attempt_status")).putExtra("name", initiation.getText().toString()).putExtra("points", data.getString("points_earned")).putExtra("type", "success").putExtra("class", "cpd"));
                    finish();
                } else {
                    JSONObject data = jsonObject.getJSONObject("data");
                    startActivity(new Intent(context, AfterTestActivity.class).putExtra("attempts", data.getString("attempt_status")).putExtra("name", initiation.getText().toString()).putExtra("points", data.getString("points_earned")).putExtra("type", "failed").putExtra("id", id).putExtra("class","cpd"));
                    finish();
                }
                break;
            case 1000:
                try {
                    Log.e("fetchFileRead","serviceResult: "+jsonObject.toString());
                    // Each visible resource must be reported "yes". When neither the document nor
                    // the video is visible, taps select directly and this check is not asked.
                    if (jsonObject.getString("response").equalsIgnoreCase("true")) {

                        if (!jsonObject.isNull("data")) {
                            JSONObject jsonObject1 = jsonObject.getJSONObject("data");
                            String readDocument = jsonObject1.getString("read_document");
                            String viewVideo = jsonObject1.getString("view_video");


                            // isShown is true only when the view is attached and it and all its
                            // ancestors are visible, so the required resources follow what is on
                            // screen rather than the server reply. Passing sets the flag, so later
                            // taps select directly. It also applies the parked tap by selecting
                            // option pos alone within question questionPos.
                            if (youtubePlayerView.isShown() && ivDoc.isShown()) {
                                if (readDocument.equalsIgnoreCase("yes") && viewVideo.equalsIgnoreCase("yes")) {
                                    checkDocVideoFlag = true;
                                    for (int p = 0; p < examQuestionModelArrayList.get(questionPos).getOptionArray().size(); p++) {
                                        examQuestionModelArrayList.get(questionPos).getOptionArray().get(p).setSelected(p == pos);
                                    }
                                    examQuestionAdapter.notifyDataSetChanged();
                                } else {
                                    checkDocVideoFlag = false;
                                    Alerts.messageDialogAlert(this, "Cpd Activity", "It seems like you have not gone through the PDF or Videos. Please read those before proceeding to test.", "dismiss");
                                }
                            } else if (ivDoc.isShown() && !youtubePlayerView.isShown()) {
                                if (readDocument.equalsIgnoreCase("yes")) {
                                    checkDocVideoFlag = true;
                                    for (int p = 0; p < examQuestionModelArrayList.get(questionPos).getOptionArray().size(); p++) {
                                        examQuestionModelArrayList.get(questionPos).getOptionArray().get(p).setSelected(p == pos);
                                    }
                                    examQuestionAdapter.notifyDataSetChanged();
                                } else {
                                    checkDocVideoFlag = false;
                                    Alerts.messageDialogAlert(this, "Cpd Activity", "It seems like you have not gone through the PDF or Videos. Please read those before proceeding to test.", "dismiss");
                                }

                            } else if (ivDoc.isShown() == false && youtubePlayerView.isShown()) {
                                if (viewVideo.equalsIgnoreCase("yes")) {
                                    checkDocVideoFlag = true;
                                    for (int p = 0; p < examQuestionModelArrayList.get(questionPos).getOptionArray().size(); p++) {
                                        examQuestionModelArrayList.get(questionPos).getOptionArray().get(p).setSelected(p == pos);
                                    }
                                    examQuestionAdapter.notifyDataSetChanged();
                                } else {
                                    checkDocVideoFlag = false;
                                    Alerts.messageDialogAlert(this, "Cpd Activity", "It seems like you have not gone through the PDF or Videos. Please read those before proceeding to test.", "dismiss");
                                }

                            }

                        } else {
                            // A reply without data is treated the same as resources not opened.
                            checkDocVideoFlag = false;
                            Alerts.messageDialogAlert(this, "Cpd Activity", "It seems like you have not gone through the PDF or Videos. Please read those before proceeding to test.", "dismiss");
                        }

                    } else {
                        checkDocVideoFlag = false;
                        Alerts.messageDialogAlert(this, "Cpd Activity", "It seems like you have not gone through the PDF or Videos. Please read those before proceeding to test.", "dismiss");
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            // The mark-as-read reply is silent on success and shows the server message only when
            // response is not "true".
            case 10001:
                try {
                    Log.e("makeFileRead","serviceResult: "+jsonObject.toString());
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
     * Tells the server that the resource was opened, labelling it "video" when the player is on
     * screen and "doc" otherwise. The reply comes back under code 10001.
     */
    private void makeFileRead() {
        JSONObject jsonObject = new JSONObject();
        try {
            if (youtubePlayerView.isShown()) {
                jsonObject.put("file_readed", "video");
            } else {
                jsonObject.put("file_readed", "doc");
            }
            jsonObject.put("activity_id", id);
            jsonObject.put("user_id", SharedPreference.retriveData(context,"id"));
            Log.e("makeFileRead","makeFileRead: "+jsonObject.toString());
            new RetrofitServices(this, this, jsonObject, "activity/exam/makeFileRead", 10001, true).callPostService();

        } catch (JSONException e) {
            e.printStackTrace();
        }

    }
}
