/*
 * Covers notifications. Data messages handed to MyFirebaseMessagingService post a system
 * notification whose tap intent depends on the message type, and Home's bell opens the logged-in
 * user's notification history. The service is built with the message extras in its intent and
 * started once per message. Posted notifications are read back from the shadow
 * NotificationManager. The history test changes the default time zone to check that times are
 * shown in device-local time, so the zone saved when the test instance is made is restored after
 * every test.
 */
package melvenix.app.melvenix.notification;

import android.app.Activity;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;

import org.junit.After;
import org.junit.Test;
import org.robolectric.Robolectric;

import java.util.List;
import java.util.TimeZone;

import melvenix.app.melvenix.AppTestCase;
import melvenix.app.melvenix.R;
import melvenix.app.melvenix.dashboard.Home;
import melvenix.app.melvenix.dashboard.ProfessionalCourseDetails;
import melvenix.app.melvenix.mycpdTvList.MyCpdTvList;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Push messages that post notifications, and the notification history behind Home's bell. */
public class NotificationsTest extends AppTestCase {

    /**
     * This is captured when the test instance is created, before any test changes the default
     * zone.
     */
    private final TimeZone zone = TimeZone.getDefault();

    @After
    public void restoreZone() {
        TimeZone.setDefault(zone);
    }

    @Test
    public void aDataMessagePostsANotificationWhoseTapOpensTheScreenOfItsType() {
        Intent message = new Intent().putExtra("type", "7").putExtra("related_id", "1")
                .putExtra("title", "CPD TV").putExtra("body", "A stream is live now");
        // A type 7 message posts one notification whose tap opens MyCpdTvList.
        Robolectric.buildService(MyFirebaseMessagingService.class, message).create().startCommand(0, 1);
        NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        List<Notification> posted = shadowOf(manager).getAllNotifications();
        assertEquals(1, posted.size());
        assertEquals("CPD TV", String.valueOf(posted.get(0).extras.getCharSequence(Notification.EXTRA_TITLE)));
        assertEquals("A stream is live now", String.valueOf(posted.get(0).extras.getCharSequence(Notification.EXTRA_TEXT)));

        // The intent saved in the content PendingIntent is what a tap would send. Starting the
        // list with it shows the live streams.
        Intent tap = shadowOf(posted.get(0).contentIntent).getSavedIntent();
        assertEquals(MyCpdTvList.class.getName(), tap.getComponent().getClassName());
        Activity list = start(MyCpdTvList.class, tap);
        row(list.findViewById(R.id.rvList), "Live: Managing severe malaria");

        // Two type 2 messages with different related ids must both be kept: 1 plus 2 gives 3
        // posted. Each course tap carries its own id, which is checked against the body of the
        // same notification.
        for (String id : new String[] {"101", "102"}) {
            Robolectric.buildService(MyFirebaseMessagingService.class, new Intent().putExtra("type", "2").putExtra("related_id", id)
                    .putExtra("title", "New professional course").putExtra("body", "Course " + id)).create().startCommand(0, 1);
        }
        posted = shadowOf(manager).getAllNotifications();
        assertEquals(3, posted.size());
        for (Notification notification : posted) {
            tap = shadowOf(notification.contentIntent).getSavedIntent();
            if (tap.hasExtra("id")) {
                assertEquals("Course " + tap.getStringExtra("id"), String.valueOf(notification.extras.getCharSequence(Notification.EXTRA_TEXT)));
            }
        }
    }

    @Test
    public void theBellOpensTheUsersHistoryAndEachRowOpensItsScreen() throws Exception {
        login("1");
        // The server's times are UTC; a device two hours ahead shows them two hours later.
        TimeZone.setDefault(TimeZone.getTimeZone("Africa/Harare"));
        Activity history = openHistory();
        assertEquals(View.GONE, history.findViewById(R.id.tvNoNote).getVisibility());
        RecyclerView rows = history.findViewById(R.id.rvNotification);
        // User 1 has 10 notifications, so the empty note stays hidden.
        assertEquals(10, rows.getAdapter().getItemCount());

        View live = row(rows, "CPD TV is live now");
        // The stored UTC time, moved two hours ahead, is shown as day/month/year with a 12-hour
        // clock.
        assertEquals("06/07/2024 04:00 PM", ((TextView) live.findViewById(R.id.tvDate)).getText().toString());
        click(live);
        assertEquals(MyCpdTvList.class.getName(), shadowOf(history).getNextStartedActivity().getComponent().getClassName());
        // A course row starts ProfessionalCourseDetails with the course id and a notification
        // extra of yes.
        click(row(rows, "New professional course: Advanced life support"));
        Intent course = shadowOf(history).getNextStartedActivity();
        assertEquals(ProfessionalCourseDetails.class.getName(), course.getComponent().getClassName());
        assertEquals("101", course.getStringExtra("id"));
        assertEquals("yes", course.getStringExtra("notification"));
    }

    @Test
    public void aUserWithoutNotificationsSeesTheEmptyNote() throws Exception {
        // User 2 has no notifications, so the note is shown and the list is hidden.
        login("2");
        Activity history = openHistory();
        assertEquals(View.VISIBLE, history.findViewById(R.id.tvNoNote).getVisibility());
        assertEquals(View.GONE, history.findViewById(R.id.rvNotification).getVisibility());
    }

    private Activity openHistory() {
        Home home = start(Home.class);
        Toolbar toolbar = home.findViewById(R.id.toolbar);
        // The bell must be visible in Home's toolbar before it is triggered through the menu.
        assertTrue(toolbar.getMenu().findItem(R.id.bell).isVisible());
        // performIdentifierAction runs the bell's handler. settle then lets the history screen
        // start before follow reads it.
        toolbar.getMenu().performIdentifierAction(R.id.bell, 0);
        settle();
        return follow(home);
    }
}
