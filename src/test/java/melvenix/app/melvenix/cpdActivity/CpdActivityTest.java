/*
 * End-to-end checks of the CPD flow reached from Home's CPD card, run as user 1. The flow covers a
 * list paged ten at a time by the user's designation with a name search, and the detail screen
 * with its recent list. It then covers the payment screen that gates the start, the pre-test, and
 * an exam that requires the document or video to be opened first. The viewer and the result screen
 * with its retry come last. The step helpers at the end build on each other: openExam goes through
 * list, detail, pre-test and exam in that order. Payments are added on the server only through
 * markPaid, and points are read back from BackendServer's data.
 */
package melvenix.app.melvenix.cpdActivity;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.test.platform.app.InstrumentationRegistry;

import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.lang.reflect.Field;
import java.util.List;

import backend.BackendServer;
import melvenix.app.melvenix.AfterTest.AfterTestActivity;
import melvenix.app.melvenix.AppTestCase;
import melvenix.app.melvenix.PaymentActivity;
import melvenix.app.melvenix.R;
import melvenix.app.melvenix.adapter.CustomImageAdapter;
import melvenix.app.melvenix.common.SharedPreference;
import melvenix.app.melvenix.cpdActivityDetail.CpdActivityDetail;
import melvenix.app.melvenix.dashboard.Home;
import melvenix.app.melvenix.examQuestions.ExamQuestions;
import melvenix.app.melvenix.examQuestions.PreExam;
import melvenix.app.melvenix.examQuestions.VideoDocImageShowActivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** CPD activities from Home's CPD card: list, detail, subscription gate, pre-test, exam, viewer, result. */
public class CpdActivityTest extends AppTestCase {

    /**
     * The dialog the exam shows when an answer is tapped before the material has been opened.
     */
    private static final String NOT_READ = "It seems like you have not gone through the PDF or Videos. Please read those before proceeding to test.";

    @Test
    public void listPagesByDesignationAndSearchesByName() throws Exception {
        login("1");
        Activity list = openList();
        RecyclerView rows = list.findViewById(R.id.recycler);
        // The first page holds ten rows.
        assertEquals(10, rows.getAdapter().getItemCount());
        assertEquals("Hypertension in primary care", rowText(rows, 0));
        // Scrolling to the tenth row requests the next page.
        rows.scrollToPosition(9);
        settle();
        // designation 1 has 14 activities, so the second page ends the list
        assertEquals(14, rows.getAdapter().getItemCount());

        type(list, R.id.search_data, "diabetes");
        click(list, R.id.search);
        assertEquals(1, rows.getAdapter().getItemCount());
        assertEquals("Diabetes follow-up", rowText(rows, 0));
        // A keyword of only spaces brings back the first page of ten instead of searching.
        type(list, R.id.search_data, "  ");
        click(list, R.id.search);
        assertEquals(10, rows.getAdapter().getItemCount());

        // the detail screen's search bar stores the keyword; the list runs it when it comes back
        click(row(rows, 0));
        Activity detail = follow(list);
        shadowOf(detail).clickMenuItem(R.id.search);
        assertEquals(View.VISIBLE, detail.findViewById(R.id.llSearch).getVisibility());
        type(detail, R.id.search_data, "malaria");
        click(detail.findViewById(R.id.llSearch).findViewById(R.id.search));
        assertTrue(detail.isFinishing());
        // The first resume runs the stored keyword and puts it in the search box.
        resume(list);
        assertEquals("malaria", text(list, R.id.search_data));
        assertEquals("Malaria case management", rowText(rows, 0));
        // The second resume finds no keyword, so the box empties and the list goes back to its
        // first page of ten.
        resume(list);
        assertEquals("", text(list, R.id.search_data));
        assertEquals(10, rows.getAdapter().getItemCount());

        // No match hides the list and shows the no-course text, and a later match swaps them back.
        type(list, R.id.search_data, "no such activity");
        click(list, R.id.search);
        assertEquals(View.VISIBLE, list.findViewById(R.id.tvNoCourse).getVisibility());
        assertEquals(View.GONE, rows.getVisibility());
        type(list, R.id.search_data, "diabetes");
        click(list, R.id.search);
        assertEquals(View.VISIBLE, rows.getVisibility());
        assertEquals(View.GONE, list.findViewById(R.id.tvNoCourse).getVisibility());
    }

    @Test
    public void detailShowsTheActivityItsObjectivesAndRecentOnes() throws Exception {
        login("1");
        Activity detail = openDetail(0);
        assertEquals("Hypertension in primary care", text(detail, R.id.initiation));
        assertEquals("01/01/2024", text(detail, R.id.tvStartDate));
        assertEquals("01/01/2025", text(detail, R.id.tvEndDate));
        assertEquals("Points : 10", text(detail, R.id.points));
        assertTrue(text(detail, R.id.details).startsWith("Short course on hypertension"));
        // Activity 1 has three objectives.
        assertEquals(3, ((RecyclerView) detail.findViewById(R.id.recycler)).getAdapter().getItemCount());

        RecyclerView recent = detail.findViewById(R.id.rvRecent);
        assertEquals(5, recent.getAdapter().getItemCount());
        assertEquals("Pain management", rowText(recent, 0));
        // tvRecent toggles the recent list between gone and visible.
        click(detail, R.id.tvRecent);
        assertEquals(View.GONE, recent.getVisibility());
        click(detail, R.id.tvRecent);
        assertEquals(View.VISIBLE, recent.getVisibility());
        // Tapping a recent row reloads this same detail screen with that activity.
        click(row(recent, 0));
        assertEquals("Pain management", text(detail, R.id.initiation));

        // a CPD notification opens the detail by the activity id
        Home home = start(Home.class);
        // The bell item opens the notifications, and the last row is scrolled into view so row()
        // can find it.
        shadowOf(home).clickMenuItem(R.id.bell);
        Activity notifications = follow(home);
        RecyclerView notes = notifications.findViewById(R.id.rvNotification);
        notes.scrollToPosition(notes.getAdapter().getItemCount() - 1);
        settle();
        click(row(notes, "New CPD activity: Hypertension in primary care"));
        Activity fromNotice = follow(notifications);
        assertEquals(CpdActivityDetail.class, fromNotice.getClass());
        assertEquals("Hypertension in primary care", text(fromNotice, R.id.initiation));
    }

    @Test
    public void startWithoutSubscriptionGoesToPaymentAndComesBackUnpaid() throws Exception {
        login("1");
        Activity detail = openDetail(0);
        // Without a payment on the server, start opens PaymentActivity for a result, with type
        // subscription and the activity id as extras.
        click(detail, R.id.login_btn);
        ShadowActivity.IntentForResult pay = shadowOf(detail).getNextStartedActivityForResult();
        assertEquals(PaymentActivity.class.getName(), pay.intent.getComponent().getClassName());
        assertEquals("subscription", pay.intent.getStringExtra("type"));
        assertEquals("1", pay.intent.getStringExtra("id"));
        // Cleared so the later getNextStartedActivity checks see only new starts.
        shadowOf(detail).clearNextStartedActivities();

        PaymentActivity payment = start(PaymentActivity.class, pay.intent);
        WebView page = payment.findViewById(R.id.webview_payment);
        assertEquals("http://payments.example/api/createPayment/4/1/1", shadowOf(page).getLastLoadedUrl());
        // Back asks for confirmation: tvDialogPay keeps the payment screen open, while OK finishes
        // it with RESULT_CANCELED.
        payment.onBackPressed();
        assertEquals("Your transaction is incomplete", dialogMessage());
        click(ShadowDialog.getLatestDialog().findViewById(R.id.tvDialogPay));
        assertFalse(payment.isFinishing());
        payment.onBackPressed();
        dialogOk();
        assertTrue(payment.isFinishing());
        assertEquals(Activity.RESULT_CANCELED, shadowOf(payment).getResultCode());

        // the gateway's return page: callbackApi finds no payment
        payment = start(PaymentActivity.class, pay.intent);
        // Navigating to the gateway's return page makes the app ask callbackApi, which finds no
        // payment and finishes with RESULT_CANCELED.
        redirectBack(payment);
        assertTrue(payment.isFinishing());
        assertEquals(Activity.RESULT_CANCELED, shadowOf(payment).getResultCode());
        // Delivering the cancelled result to the detail starts nothing, and start still leads to
        // payment.
        shadowOf(detail).receiveResult(pay.intent, Activity.RESULT_CANCELED, new Intent());
        settle();
        assertNull(shadowOf(detail).getNextStartedActivity());
        click(detail, R.id.login_btn);
        assertEquals(PaymentActivity.class.getName(), shadowOf(detail).getNextStartedActivity().getComponent().getClassName());

        // once the server holds a payment (set by test code only), callbackApi confirms it
        markPaid();
        payment = start(PaymentActivity.class, pay.intent);
        redirectBack(payment);
        // With a payment held on the server, the same return page gives RESULT_OK and a success
        // message.
        assertEquals(Activity.RESULT_OK, shadowOf(payment).getResultCode());
        assertEquals("Payment successful", shadowOf(payment).getResultIntent().getStringExtra("message"));
    }

    @Test
    public void preTestTakesOneChoicePerQuestionAndOpensTheExam() throws Exception {
        login("1");
        markPaid();
        Activity detail = openDetail(0);
        click(detail, R.id.login_btn);
        Activity preExam = follow(detail);
        assertTrue(preExam instanceof PreExam);
        // The activity id is passed as the cpd_detail extra from detail to pre-test to exam.
        assertEquals("1", preExam.getIntent().getStringExtra("cpd_detail"));
        assertEquals(3, ((RecyclerView) preExam.findViewById(R.id.rvQuestions)).getAdapter().getItemCount());
        // Choosing option 2 after option 0 on the same question unchecks option 0, so each
        // question keeps one choice.
        answer(preExam, 0, 0);
        answer(preExam, 0, 2);
        assertFalse(option(preExam, 0, 0).isChecked());
        assertTrue(option(preExam, 0, 2).isChecked());
        // Submitting finishes the pre-test and opens the exam.
        click(preExam, R.id.login_btn);
        assertTrue(preExam.isFinishing());
        Activity exam = follow(preExam);
        assertTrue(exam instanceof ExamQuestions);
        assertEquals("1", exam.getIntent().getStringExtra("cpd_detail"));
    }

    @Test
    public void examNeedsTheMaterialReadAndEveryAnswerThenScoresAPass() throws Exception {
        login("1");
        markPaid();
        Activity exam = openExam(0);
        assertEquals("Hypertension in primary care", text(exam, R.id.initiation));
        assertEquals("Points : 10", text(exam, R.id.points));
        // Activity 1 has a document, shown with the pdf icon, and no video.
        assertEquals(context.getDrawable(R.drawable.pdf_new).getConstantState(),
                ((ImageView) exam.findViewById(R.id.ivDoc)).getDrawable().getConstantState());
        assertEquals(View.GONE, exam.findViewById(R.id.youtube_player_view).getVisibility());
        assertEquals(3, ((RecyclerView) exam.findViewById(R.id.rvQuestions)).getAdapter().getItemCount());
        CustomImageAdapter images = (CustomImageAdapter) ((ViewPager) exam.findViewById(R.id.viewPager)).getAdapter();
        // The slide image URLs come from the adapter's private images list, read by reflection.
        assertEquals("https://www.training-portal.example/public/images/activity/cpd_activity/exam_activity_detail/1/bp_chart.png",
                imageUrls(images).get(0));

        // Answering before the document is opened shows NOT_READ and leaves the option unchecked.
        answer(exam, 0, 1);
        assertEquals(NOT_READ, dialogMessage());
        assertFalse(option(exam, 0, 1).isChecked());
        dialogOk();

        // Opening the document in the viewer counts it as read for this user.
        click(exam, R.id.ivDoc);
        follow(exam);
        answer(exam, 0, 1);
        assertTrue(option(exam, 0, 1).isChecked());
        answer(exam, 1, 0);
        // Submitting with question 2 unanswered shows the answer-all dialog.
        click(exam, R.id.login_btn);
        assertEquals("Please answer all questions", dialogMessage());
        dialogOk();
        answer(exam, 2, 2);
        // These answers pass: the result shows 10 points, and user 1's points on the server go
        // from 40 to 50.
        click(exam, R.id.login_btn);

        assertTrue(exam.isFinishing());
        Activity result = follow(exam);
        assertTrue(result instanceof AfterTestActivity);
        assertEquals("Congratulations!", text(result, R.id.tvHeading));
        assertEquals("You have successfully earned 10 Points", text(result, R.id.tvPoints));
        assertEquals(50, BackendServer.data().getJSONArray("users").getJSONObject(0).getInt("points"));

        // an activity with a video counts it watched once the player shows it
        exam = openExam(1);
        // Activity 1 at position 1 has a video; once the player shows, it counts as watched, so
        // answering brings no dialog.
        assertEquals(View.VISIBLE, exam.findViewById(R.id.youtube_player_view).getVisibility());
        answer(exam, 0, 0);
        assertNull(dialogMessage());
        assertTrue(option(exam, 0, 0).isChecked());

        // one with neither a document nor a video is answered directly
        BackendServer.data().getJSONArray("cpd_activities").getJSONObject(1).getJSONObject("exam").put("video_url", "");
        exam = openExam(1);
        answer(exam, 0, 1);
        assertTrue(option(exam, 0, 1).isChecked());
    }

    @Test
    public void viewerShowsTheDocumentAndMarksItRead() throws Exception {
        login("1");
        markPaid();
        Activity exam = openExam(0);
        click(exam, R.id.ivDoc);
        Activity viewer = follow(exam);
        assertTrue(viewer instanceof VideoDocImageShowActivity);
        WebView page = viewer.findViewById(R.id.webView_pdf);
        assertEquals(View.VISIBLE, page.getVisibility());
        assertEquals("https://docs.google.com/gview?embedded=true&url=https://www.cpd-portal.example/public/images/activity/cpd_activity/exam_activity_detail/1/hypertension_guide.pdf",
                shadowOf(page).getLastLoadedUrl());
        // another user has not read it
        SharedPreference.storeData(context, "id", "2");
        // Read state is kept per user id, so switching the id to 2 brings NOT_READ back, and
        // switching back to 1 allows the answer.
        answer(exam, 0, 0);
        assertEquals(NOT_READ, dialogMessage());
        dialogOk();
        SharedPreference.storeData(context, "id", "1");
        answer(exam, 0, 0);
        assertTrue(option(exam, 0, 0).isChecked());
    }

    @Test
    public void failedExamOffersARetryUntilTwoAttemptsAreUsed() throws Exception {
        login("1");
        markPaid();
        Activity exam = openExam(0);
        click(exam, R.id.ivDoc);
        follow(exam);
        // The first failure leaves one of the two attempts, shown on the attempt card.
        Activity result = failExam(exam);
        assertEquals("OOPS!", text(result, R.id.tvHeading));
        assertEquals("You failed to complete this Activity.", text(result, R.id.tvPoints));
        assertEquals(View.VISIBLE, result.findViewById(R.id.attemptCard).getVisibility());
        assertEquals("1 Attempt Left", text(result, R.id.attempt));

        // Retry opens the exam again for the same activity.
        click(result, R.id.attempt);
        exam = follow(result);
        assertEquals("1", exam.getIntent().getStringExtra("cpd_detail"));
        result = failExam(exam);
        assertEquals("OOPS!", text(result, R.id.tvHeading));
        // After the second failure the attempt card is hidden, and the points stay at 40 because
        // no attempt passed.
        assertEquals(View.GONE, result.findViewById(R.id.attemptCard).getVisibility());
        assertEquals(40, BackendServer.data().getJSONArray("users").getJSONObject(0).getInt("points"));
        // This button goes back to the CPD list.
        click(result, R.id.login_btn);
        assertTrue(follow(result) instanceof CpdAtivity);
    }

    // ---------------------------------------------------------------- steps

    private Activity openList() {
        Home home = start(Home.class);
        click(home, R.id.cpd);
        return follow(home);
    }

    private Activity openDetail(int row) {
        Activity list = openList();
        click(row(list.findViewById(R.id.recycler), row));
        return follow(list);
    }

    /** Detail, start (the user must be paid), pre-test, exam. */
    private Activity openExam(int row) {
        Activity detail = openDetail(row);
        click(detail, R.id.login_btn);
        Activity preExam = follow(detail);
        click(preExam, R.id.login_btn);
        return follow(preExam);
    }

    /** Answers every question of activity 1 wrongly and submits; returns the result screen. */
    private Activity failExam(Activity exam) {
        // Three iterations, one for each of activity 1's questions.
        for (int q = 0; q < 3; q++) {
            answer(exam, q, 3);
        }
        click(exam, R.id.login_btn);
        return follow(exam);
    }

    private void redirectBack(PaymentActivity payment) {
        WebView page = payment.findViewById(R.id.webview_payment);
        // Acts as the gateway sending the page to its return URL; the web view client handles it,
        // and the server's answer decides the result code.
        shadowOf(page).getWebViewClient().shouldOverrideUrlLoading(page, "http://payments.example/api/redirectBackPay/4/1/1/REF42");
        settle();
    }

    /**
     * Adds a payment record for user 1 to the server's payments array.
     */
    private void markPaid() throws Exception {
        BackendServer.data().getJSONArray("payments").put(new JSONObject().put("user_id", "1"));
    }

    /**
     * Calls onPause and onResume directly, as coming back from another screen would, then settles
     * the requests that onResume starts.
     */
    private void resume(Activity activity) {
        InstrumentationRegistry.getInstrumentation().callActivityOnPause(activity);
        InstrumentationRegistry.getInstrumentation().callActivityOnResume(activity);
        settle();
    }

    private void answer(Activity screen, int question, int option) {
        click(option(screen, question, option));
    }

    private static RadioButton option(Activity screen, int question, int option) {
        // Finds the question row, then the options list nested inside it, then the radio button in
        // the chosen option row.
        RecyclerView options = row(screen.findViewById(R.id.rvQuestions), question).findViewById(R.id.rvOptions);
        return row(options, option).findViewById(R.id.ivAnswerA);
    }

    /**
     * The position must be laid out; an unbound position throws NullPointerException.
     */
    private static View row(RecyclerView list, int position) {
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    private static String rowText(RecyclerView list, int position) {
        return ((TextView) row(list, position).findViewById(R.id.tv_title)).getText().toString();
    }

    @SuppressWarnings("unchecked")
    private static List<String> imageUrls(CustomImageAdapter adapter) throws Exception {
        // Reads the adapter's private images field by name, so renaming that field makes this
        // throw NoSuchFieldException.
        Field images = CustomImageAdapter.class.getDeclaredField("images");
        images.setAccessible(true);
        return (List<String>) images.get(adapter);
    }
}
