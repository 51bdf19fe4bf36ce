/*
 * Exercises CPD TV for user 1, who starts with 40 points: the stream list, a live stream's
 * comments and end-of-stream exam offer, and the streaming exam itself, with the backend fixture
 * as server. Tapping a live row starts LiveStreaming with the stream's id and points, and tapping
 * a recorded row starts nothing. LiveStreaming is built by hand through an ActivityController kept
 * in live, so the After hook can tear it down and its status polling does not outlive the test.
 * Stream state is changed by editing the fixture's streams array directly.
 */
package melvenix.app.melvenix.mycpdTvList;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import org.json.JSONException;
import org.json.JSONObject;
import org.junit.After;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import backend.BackendServer;
import melvenix.app.melvenix.AppTestCase;
import melvenix.app.melvenix.R;
import melvenix.app.melvenix.StreamingExam;
import melvenix.app.melvenix.liveStreaming.LiveStreaming;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

/** CPD TV: the stream list, a live stream with its comments and exam, and the streaming exam. */
public class CpdTvTest extends AppTestCase {

    /**
     * Only openStream sets this. It stays null in tests that never open a stream, which is why the
     * After hook checks it.
     */
    private ActivityController<LiveStreaming> live;

    @After
    public void stopPolling() {
        // Pausing, stopping and destroying in lifecycle order shuts the stream screen down before
        // the next test.
        if (live != null) live.pause().stop().destroy();
    }

    @Test
    public void onlyLiveRowsOpenTheStreamAndAStreamWithoutExamCreditsItsPoints() throws Exception {
        login("1");
        Activity list = fromMenu("CPD TV");
        RecyclerView rows = list.findViewById(R.id.rvList);
        assertEquals(4, rows.getAdapter().getItemCount());
        // Clearing the queue means the null check below sees only what the recorded row started.
        shadowOf(list).clearNextStartedActivities();
        click(row(rows, "Recorded: Hand hygiene"));
        assertNull(shadowOf(list).getNextStartedActivity());

        // The heart failure stream has no exam, so opening it credits its 5 points at once: 40
        // becomes 45.
        click(row(rows, "Live: Ward round on heart failure"));
        assertEquals(45, points());
        Intent stream = shadowOf(list).getNextStartedActivity();
        assertEquals(LiveStreaming.class.getName(), stream.getComponent().getClassName());
        assertEquals("2", stream.getStringExtra("id"));
        assertEquals("5", stream.getStringExtra("points"));

        // The malaria stream has an exam, so opening it leaves points at 45, and its 15 points are
        // passed on in the intent.
        click(row(rows, "Live: Managing severe malaria"));
        assertEquals(45, points());
        stream = shadowOf(list).getNextStartedActivity();
        assertEquals("1", stream.getStringExtra("id"));
        assertEquals("15", stream.getStringExtra("points"));
    }

    @Test
    public void streamShowsAndPostsCommentsAndOffersTheExamOnceWhenItEnds() throws Exception {
        login("1");
        LiveStreaming stream = openStream(fromMenu("CPD TV"), "Live: Managing severe malaria");
        RecyclerView comments = stream.findViewById(R.id.rvComments);
        // These two lookups check that both comments already stored for this stream are shown.
        row(comments, "Yes, when IV access is not possible.");
        row(comments, "Thanks for the session.");

        // A comment of spaces only is not posted, so the server still holds 2 comments.
        type(stream, R.id.etComment, "   ");
        click(stream, R.id.ivSend);
        assertEquals(2, BackendServer.data().getJSONArray("stream_comments").length());

        type(stream, R.id.etComment, "Great talk");
        click(stream, R.id.ivSend);
        assertEquals(3, BackendServer.data().getJSONArray("stream_comments").length());
        // The new comment appears with the poster's name, the input is emptied, and no test button
        // is offered while the stream is live.
        assertTrue(texts(row(comments, "Great talk"), new StringBuilder()).toString().contains("Tendai Moyo"));
        assertEquals("", text(stream, R.id.etComment));
        assertEquals(View.GONE, stream.findViewById(R.id.tvStartTest).getVisibility());

        // Setting the fixture stream to status 2 ends it. The loop idles the main looper every 50
        // ms until tvStartTest shows, and fails after 25 seconds.
        stream("1").put("stream_status", "2");
        long end = System.currentTimeMillis() + 25000;
        while (stream.findViewById(R.id.tvStartTest).getVisibility() != View.VISIBLE) {
            if (System.currentTimeMillis() > end) fail("the ended stream offered no test");
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(50);
        }
        // Once the stream has ended, the player is hidden.
        assertEquals(View.GONE, stream.findViewById(R.id.rlPlayer).getVisibility());
        click(stream, R.id.tvStartTest);
        Intent exam = shadowOf(stream).getNextStartedActivity();
        assertEquals(StreamingExam.class.getName(), exam.getComponent().getClassName());

        // A second tap after the exam was started shows the toast, hides the button and starts
        // nothing.
        shadowOf(stream).clearNextStartedActivities();
        click(stream, R.id.tvStartTest);
        assertEquals("Already Test Taken", toast());
        assertEquals(View.GONE, stream.findViewById(R.id.tvStartTest).getVisibility());
        assertNull(shadowOf(stream).getNextStartedActivity());
    }

    @Test
    public void theFirstCommentCanBePostedOnAStreamWithoutComments() throws Exception {
        login("1");
        LiveStreaming stream = openStream(fromMenu("CPD TV"), "Live: Ward round on heart failure");
        type(stream, R.id.etComment, "When is the next round?");
        click(stream, R.id.ivSend);
        row(stream.findViewById(R.id.rvComments), "When is the next round?");
    }

    @Test
    public void streamingExamIsScoredWithTheStreamsPointsAndReturnsToTheList() throws Exception {
        login("1");
        Activity list = fromMenu("CPD TV");
        // The stream is marked ended before it is opened, and waitUntil still allows for the test
        // button arriving later.
        stream("1").put("stream_status", "2");
        LiveStreaming stream = openStream(list, "Live: Managing severe malaria");
        waitUntil(() -> stream.findViewById(R.id.tvStartTest).getVisibility() == View.VISIBLE);
        click(stream, R.id.tvStartTest);
        Activity exam = follow(stream);
        assertEquals("Streaming Exam", text(exam, R.id.titlee));

        RecyclerView questions = exam.findViewById(R.id.recycler);
        // Choosing the correct option for both questions and submitting gives 2 of 2, which awards
        // the stream's 15 points: 40 plus 15 = 55.
        click(option(row(questions, "First-line drug for severe malaria?"), "Artesunate injection"));
        click(option(row(questions, "Check this in every child with severe malaria:"), "Blood glucose"));
        click(exam, R.id.login_btn);
        assertEquals("You passed: 2 of 2 correct, 15 points earned", dialogMessage());
        assertEquals(55, points());
        dialogOk();
        assertTrue(exam.isFinishing());
        // Dismissing the result finishes the exam and starts MyCpdTvList, not LiveStreaming.
        assertEquals(MyCpdTvList.class.getName(), shadowOf(exam).getNextStartedActivity().getComponent().getClassName());
    }

    private LiveStreaming openStream(Activity list, String topic) {
        click(row(list.findViewById(R.id.rvList), topic));
        // The stream screen is built from the intent the list started and kept in live, so the
        // After hook can tear it down.
        live = Robolectric.buildActivity(LiveStreaming.class, shadowOf(list).getNextStartedActivity()).setup();
        settle();
        return live.get();
    }

    private static View option(View question, String text) {
        RecyclerView options = question.findViewById(R.id.rvOptions);
        // The tappable answer is the ivAnswerA view inside the option row.
        return row(options, text).findViewById(R.id.ivAnswerA);
    }

    private static JSONObject stream(String id) throws JSONException {
        // Stream ids map to positions in the streams array counting from 1: id 1 is index 0.
        return BackendServer.data().getJSONArray("streams").getJSONObject(Integer.parseInt(id) - 1);
    }

    private static int points() throws JSONException {
        return BackendServer.data().getJSONArray("users").getJSONObject(0).getInt("points");
    }
}
