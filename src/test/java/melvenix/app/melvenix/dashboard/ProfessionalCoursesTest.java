/*
 * Robolectric tests for the professional courses that Home's card opens. They cover the paged
 * two-column list and its search, and the course detail with its recent strip and a search that
 * hands off to the list. They also cover the enrol button, which sends a guest to login and an
 * unpaid user to payment, and the timed exam with its result screen. The helpers chain Home, then
 * the list, the detail and the exam. openExam logs in user "1" and adds a payment for that user to
 * the backend fixture, so enrolling opens the exam. Tests that change BackendServer data do so
 * before the screens that read it are opened.
 */
package melvenix.app.melvenix.dashboard;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import androidx.test.platform.app.InstrumentationRegistry;

import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;

import java.time.Duration;

import backend.BackendServer;
import melvenix.app.melvenix.AfterTest.AfterTestActivity;
import melvenix.app.melvenix.AppTestCase;
import melvenix.app.melvenix.PaymentActivity;
import melvenix.app.melvenix.R;
import melvenix.app.melvenix.adapter.CustomImageAdapter;
import melvenix.app.melvenix.common.SharedPreference;
import melvenix.app.melvenix.examQuestions.VideoDocImageShowActivity;
import melvenix.app.melvenix.professionalExamQuestion.ProfessionalExamQuestion;
import melvenix.app.melvenix.user.Login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Professional courses from Home's card: list and search, detail, enrol gate, timed exam, result. */
public class ProfessionalCoursesTest extends AppTestCase {

    /**
     * The exact message shown when an answer is picked before the course's document or video has
     * been opened.
     */
    private static final String NOT_READ = "It seems like you have not gone through the PDF or Videos. Please read those before proceeding to test.";

    @Test
    public void listPagesSearchesAndBlankSearchReloads() {
        // Each page holds 10 rows, shown in two columns.
        ProfessionalCourses list = openList().get();
        RecyclerView grid = list.findViewById(R.id.professional_courses_list);
        assertEquals(10, grid.getAdapter().getItemCount());
        assertEquals(2, ((android.support.v7.widget.GridLayoutManager) grid.getLayoutManager()).getSpanCount());
        assertEquals("Advanced life support", rowTitle(grid, 0));
        grid.scrollToPosition(9); // the last row asks for the next page
        settle();
        // The next page arrives asynchronously, so the test polls until the count reaches the 12
        // courses the server holds.
        waitUntil(() -> grid.getAdapter().getItemCount() == 12);

        type(list, R.id.search_data, "leader");
        click(list, R.id.search);
        assertEquals(1, grid.getAdapter().getItemCount());
        assertEquals("Clinical leadership", rowTitle(grid, 0));

        // A search of only whitespace reloads the unfiltered first page rather than searching for
        // spaces.
        type(list, R.id.search_data, "   ");
        click(list, R.id.search);
        assertEquals(10, grid.getAdapter().getItemCount());
    }

    @Test
    public void detailShowsCourseAndRecentAndItsSearchRunsInTheList() {
        // The controller is kept so the test can pause and resume this same list after the detail
        // closes.
        ActivityController<ProfessionalCourses> listController = openList();
        ProfessionalCourseDetails detail = openDetail(listController.get(), 0);
        assertEquals("Advanced life support", text(detail, R.id.title));
        // The fee and points are shown with fixed prefixes, and the timeline is shown as the raw
        // text.
        assertEquals("Course Fee : $50", text(detail, R.id.tvFee));
        assertEquals("Points : 20", text(detail, R.id.tvPoints));
        assertEquals("8 weeks", text(detail, R.id.tvTimeline));
        assertTrue(text(detail, R.id.tvOverview).contains("advanced life support"));
        // The objectives, learnings and course modules each hold two entries in this fixture.
        assertEquals(2, count(detail, R.id.objective_list));
        assertEquals(2, count(detail, R.id.learn_list));
        assertEquals(2, count(detail, R.id.course_list));
        String shown = texts(detail.findViewById(R.id.course_list), new StringBuilder()).toString();
        assertTrue(shown, shown.contains("Module 1.1"));

        RecyclerView recent = detail.findViewById(R.id.rvRecent);
        assertEquals(5, recent.getAdapter().getItemCount());
        // Tapping a recent course replaces the shown course in place rather than opening a new
        // screen.
        click(recent.getChildAt(0));
        assertEquals("Quality improvement", text(detail, R.id.title));

        click(detail, R.id.search); // the toolbar's search item opens the search bar
        View bar = detail.findViewById(R.id.llSearch);
        assertEquals(View.VISIBLE, bar.getVisibility());
        type(detail, R.id.search_data, "ultra");
        // The bar's own button is taken from inside llSearch because the toolbar item shares the
        // id R.id.search.
        click(bar.findViewById(R.id.search));
        assertTrue(detail.isFinishing());
        // The pause then resume drives the list's return path, which runs the search stored by the
        // detail.
        listController.pause().resume();
        settle();
        RecyclerView grid = listController.get().findViewById(R.id.professional_courses_list);
        assertEquals(1, grid.getAdapter().getItemCount());
        assertEquals("Ultrasound for clinicians", rowTitle(grid, 0));
        // The list empties the "search_key" preference after using it, so the search runs only
        // once.
        assertEquals("", SharedPreference.retriveData(context, "search_key"));

        // A course notification opens the detail by id.
        ProfessionalCourseDetails pushed = start(ProfessionalCourseDetails.class, new Intent(context, ProfessionalCourseDetails.class)
                .putExtra("id", "102").putExtra("notification", "yes"));
        // With an "id" extra and notification "yes", the detail loads that course by id instead of
        // from a list row.
        assertEquals("Clinical leadership", text(pushed, R.id.title));
        assertEquals("Course Fee : $60", text(pushed, R.id.tvFee));
    }

    @Test
    public void enrolAsksAGuestToLoginAndOpensPaymentWhenUnpaid() throws Exception {
        // No login has happened yet, so row 1's course is opened as a guest.
        ProfessionalCourseDetails detail = openDetail(openList().get(), 1);
        click(detail, R.id.login_btn);
        assertEquals("Please login first", dialogMessage());
        dialogOk();
        // Confirming the dialog sends the guest to the login screen.
        assertTrue(follow(detail) instanceof Login);

        login("1");
        // After login the list and detail are opened again so the screens see the logged-in user.
        detail = openDetail(openList().get(), 1);
        click(detail, R.id.login_btn);
        ShadowActivity.IntentForResult payment = shadowOf(detail).getNextStartedActivityForResult();
        assertEquals(PaymentActivity.class.getName(), payment.intent.getComponent().getClassName());
        assertEquals("prof_course", payment.intent.getStringExtra("type"));
        assertEquals("102", payment.intent.getStringExtra("id"));
        assertEquals("1", payment.intent.getStringExtra("user_id"));
        // The price goes out as the bare amount without the "$" shown on screen, and the payment
        // is started for result with request code 90.
        assertEquals("60", payment.intent.getStringExtra("price"));
        assertEquals(90, payment.requestCode);
    }

    @Test
    public void paidUserReadsTheDocumentThenPassesTheTimedExam() throws Exception {
        ProfessionalExamQuestion exam = openExam(0);
        // The countdown label must already show minutes and seconds once the exam opens.
        assertTrue(text(exam, R.id.checked), text(exam, R.id.checked).matches("\\d+ min : \\d+ sec"));
        assertEquals("Advanced life support", text(exam, R.id.initiation));
        assertEquals("Course Fee : $50", text(exam, R.id.points));
        assertEquals(View.VISIBLE, exam.findViewById(R.id.ivDoc).getVisibility());
        assertEquals(View.VISIBLE, exam.findViewById(R.id.llImages).getVisibility());
        // The pager's image list is read through the adapter's private "images" field by
        // reflection.
        java.lang.reflect.Field images = CustomImageAdapter.class.getDeclaredField("images");
        images.setAccessible(true);
        Object pager = ((android.support.v4.view.ViewPager) exam.findViewById(R.id.viewPager)).getAdapter();
        // The list's text ends with "]", so endsWith checks the URL of the last image.
        assertTrue(images.get(pager).toString().endsWith("/exam_detail/101/als_algorithm.png]"));
        assertEquals(2, count(exam, R.id.rvQuestions));

        // Answering waits until the document has been opened.
        pick(exam, 0, 1);
        // Opening the document is required first, so the pick is refused with NOT_READ.
        assertEquals(NOT_READ, dialogMessage());
        dialogOk();
        click(exam, R.id.ivDoc);
        // Opening the document starts the viewer with the exam's document path, and this counts as
        // having read it.
        Activity viewer = follow(exam);
        assertTrue(viewer instanceof VideoDocImageShowActivity);
        assertEquals("101/als_manual.pdf", viewer.getIntent().getStringExtra("document"));

        // Option 1 is the correct answer for both questions in this fixture.
        pick(exam, 0, 1);
        pick(exam, 1, 1);
        click(exam, R.id.login_btn);
        AfterTestActivity result = (AfterTestActivity) follow(exam);
        // Submitting starts the result screen and closes the exam.
        assertTrue(exam.isFinishing());
        assertEquals("Congratulations!", text(result, R.id.tvHeading));
        assertEquals("Advanced life support", text(result, R.id.tvActivityName));

        // the submitted exam's timer ends with it
        InstrumentationRegistry.getInstrumentation().callActivityOnDestroy(exam);
        // Moving the clock a full hour past the destroyed exam must raise no "Time finished."
        // dialog, showing its timer stopped.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(60));
        assertNull(dialogMessage());
    }

    @Test
    public void unansweredQuestionIsRefusedUntilTheHourEnds() throws Exception {
        ProfessionalExamQuestion exam = openExam(1);
        // Submitting with no answer picked is refused and the exam stays open.
        click(exam, R.id.login_btn);
        assertEquals("Please answer all questions", dialogMessage());
        dialogOk();
        assertFalse(exam.isFinishing());

        // Letting the hour pass ends the countdown: the label reads "done!", the dialog appears
        // and the exam closes.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(60));
        assertEquals("done!", text(exam, R.id.checked));
        assertEquals("Time finished.", dialogMessage());
        assertTrue(exam.isFinishing());
    }

    @Test
    public void wrongAnswersFailTheExam() throws Exception {
        // with neither a document nor a video, answers are picked directly
        BackendServer.data().getJSONArray("professional_courses").getJSONObject(1).getJSONObject("exam").put("document", "");
        // The fixture is edited before the exam opens, because the exam's data is loaded when the
        // screen starts.
        ProfessionalExamQuestion exam = openExam(1);
        // A single wrong pick is enough to submit, so this course's exam takes that one answer.
        pick(exam, 0, 2);
        click(exam, R.id.login_btn);
        AfterTestActivity result = (AfterTestActivity) follow(exam);
        assertEquals("OOPS!", text(result, R.id.tvHeading));
        assertEquals("You failed to complete this Activity.", text(result, R.id.tvPoints));
        assertEquals("102", result.getIntent().getStringExtra("id"));
        // A failed result hides the attempt card and passes the course id "102" back in the
        // intent.
        assertEquals(View.GONE, result.findViewById(R.id.attemptCard).getVisibility());
    }

    @Test
    public void courseWithoutExamSaysExamDataNotFound() throws Exception {
        // Row 2's course has no exam, so the dialog shows as soon as the screen opens and the
        // submit button is hidden.
        ProfessionalExamQuestion exam = openExam(2);
        assertEquals("Exam data not found", dialogMessage());
        assertEquals(View.GONE, exam.findViewById(R.id.login_btn).getVisibility());
        dialogOk();
        assertTrue(exam.isFinishing());
    }

    /** Home's Professional card, then the list it starts. */
    private ActivityController<ProfessionalCourses> openList() {
        Home home = start(Home.class);
        click(home, R.id.professional);
        ActivityController<ProfessionalCourses> list =
                Robolectric.buildActivity(ProfessionalCourses.class, shadowOf(home).getNextStartedActivity()).setup();
        settle();
        return list;
    }

    private ProfessionalCourseDetails openDetail(ProfessionalCourses list, int row) {
        RecyclerView grid = list.findViewById(R.id.professional_courses_list);
        // getChildAt counts laid-out children, so the row index matches the adapter position only
        // while the grid is unscrolled.
        click(grid.getChildAt(row));
        return (ProfessionalCourseDetails) follow(list);
    }

    /** User 1, marked paid by the test, enrols in the list's course at the row. */
    private ProfessionalExamQuestion openExam(int row) throws Exception {
        login("1");
        // This adds a payment record for user 1 to the shared fixture, so enrolling opens the exam
        // instead of payment.
        BackendServer.data().getJSONArray("payments").put(new JSONObject().put("user_id", "1"));
        ProfessionalCourseDetails detail = openDetail(openList().get(), row);
        click(detail, R.id.login_btn);
        return (ProfessionalExamQuestion) follow(detail);
    }

    /** Taps the option's radio button of a question. */
    private void pick(Activity exam, int question, int option) {
        RecyclerView questions = exam.findViewById(R.id.rvQuestions);
        // Both the question and option indices are child indices, so the rows must already be laid
        // out on screen.
        RecyclerView options = questions.getChildAt(question).findViewById(R.id.rvOptions);
        click(options.getChildAt(option).findViewById(R.id.ivAnswerA));
    }

    private static int count(Activity activity, int id) {
        return ((RecyclerView) activity.findViewById(id)).getAdapter().getItemCount();
    }

    private static String rowTitle(RecyclerView grid, int row) {
        return ((android.widget.TextView) grid.getChildAt(row).findViewById(R.id.tv_title)).getText().toString();
    }
}
