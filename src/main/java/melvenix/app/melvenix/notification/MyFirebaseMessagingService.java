/*
 * Receives push data messages, picks a target screen from the "type" value and posts a
 * notification that opens it. onMessageReceived fills the intent field and then calls
 * sendNotification, which reads it, so the screen must be chosen first. sendNotification gives
 * each notification a new id, posts it on the "MelveNix" channel on Android O and later, then
 * plays the default notification sound. lastNotificationId is static, so ids keep rising across
 * every message handled while the process lives.
 */
package melvenix.app.melvenix.notification;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.media.Ringtone;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Build;
import android.support.annotation.RequiresApi;
import android.support.v4.app.NotificationCompat;
import android.support.v4.content.ContextCompat;
import android.text.Html;
import android.util.Log;

import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;

import java.util.Date;
import java.util.Map;

import melvenix.app.melvenix.R;
import melvenix.app.melvenix.UpcomingEvents.UpcomingEvents;
import melvenix.app.melvenix.clinicalTools.ClinicalToolActivity;
import melvenix.app.melvenix.cpdActivityDetail.CpdActivityDetail;
import melvenix.app.melvenix.dashboard.Home;
import melvenix.app.melvenix.dashboard.ProfessionalCourseDetails;
import melvenix.app.melvenix.edlizList.EdlizList;
import melvenix.app.melvenix.emergenyDetail.EmergencyDetail;
import melvenix.app.melvenix.librarydetail.CpdLibraryDetail;
import melvenix.app.melvenix.mycpdTvList.MyCpdTvList;
import melvenix.app.melvenix.newsAndGroupDetail.NewsAndGroupDetail;

public class MyFirebaseMessagingService extends FirebaseMessagingService {

    private static final String TAG = "FCM";
    /**
     * Last id handed out, kept across calls so ids given within one second still rise.
     */
    private static int lastNotificationId;
    /**
     * Written by onMessageReceived and read by sendNotification; it holds the screen the
     * notification will open.
     */
    private Intent intent;
    @Override
    @RequiresApi(api = Build.VERSION_CODES.O)
    public void onMessageReceived(RemoteMessage remoteMessage) {
        try {
            Log.e(TAG, "From: " + remoteMessage.getData());
            Log.e(TAG, "Notification Message Body: " + remoteMessage.getData().get("data"));
            for (Map.Entry<String, String> entry : remoteMessage.getData().entrySet()) {
                String key = entry.getKey();
                String value = entry.getValue();
                Log.e(key + " : ", value);
            }
            // A missing or non-numeric type makes parseInt throw; the catch below then skips the
            // notification entirely.
            switch (Integer.parseInt(remoteMessage.getData().get("type"))) {
                // Types 1, 2, 5, 8 and 9 pass related_id as the "id" extra along with notification
                // "yes".
                case 1:
                    intent = new Intent(MyFirebaseMessagingService.this, CpdActivityDetail.class)
                            .putExtra("id", remoteMessage.getData().get("related_id"))
                            .putExtra("notification",  "yes");
                    break;
                case 2 :
                    intent = new Intent(MyFirebaseMessagingService.this, ProfessionalCourseDetails.class)
                            .putExtra("id", remoteMessage.getData().get("related_id"))
                            .putExtra("notification", "yes");
                    break;
                case 3:
                    // Types 3 and 10 both open EdlizList and tell drug lists from condition lists
                    // by the same string in both extras.
                    intent = new Intent(MyFirebaseMessagingService.this, EdlizList.class);
                    intent.putExtra("notification", "edliz_drug");
                    intent.putExtra("edliz", "edliz_drug");
                    break;
                case 4:
                    intent = new Intent(MyFirebaseMessagingService.this, ClinicalToolActivity.class)
                            .putExtra("notification", "yes");
                    break;
                case 5:
                    intent = new Intent(MyFirebaseMessagingService.this, NewsAndGroupDetail.class)
                            .putExtra("id", remoteMessage.getData().get("related_id"))
                            .putExtra("notification", "yes");
                    break;
                case 6:
                    // Types 6 and 7 open a list screen with no extras.
                    intent = new Intent(MyFirebaseMessagingService.this, UpcomingEvents.class);
                    break;
                case 7:
                    intent = new Intent(MyFirebaseMessagingService.this, MyCpdTvList.class);
                    break;
                case 8:
                    intent = new Intent(MyFirebaseMessagingService.this, EmergencyDetail.class)
                            .putExtra("id", remoteMessage.getData().get("related_id"))
                            .putExtra("notification",  "yes");
                    break;
                case 9:
                    intent = new Intent(MyFirebaseMessagingService.this, CpdLibraryDetail.class)
                            .putExtra("id", remoteMessage.getData().get("related_id"))
                            .putExtra("notification",   "yes");
                    break;
                case 10 :
                    intent = new Intent(MyFirebaseMessagingService.this, EdlizList.class);
                    intent.putExtra("notification", "edliz_condition");
                    intent.putExtra("edliz", "edliz_condition");
                    break;
                default:
                    // Any other type number opens Home.
                    intent = new Intent(MyFirebaseMessagingService.this, Home.class);
                    break;
            }

            // Title and body come from the data payload, not from a notification payload.
            sendNotification(remoteMessage.getData().get("body"),
                    remoteMessage.getData().get("title"), getApplicationContext());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void sendNotification(String body, String title, Context context) {
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        // The id is the current time in seconds, reduced modulo Integer.MAX_VALUE so it fits an
        // int; for example 3,000,000,000 s becomes 852,516,353. A message in the same second as
        // the one before takes the next id, so neither replaces the other.
        int notificationId = Math.max((int) (new Date().getTime() / 1000L % Integer.MAX_VALUE), lastNotificationId + 1);
        lastNotificationId = notificationId;
        // FLAG_ONE_SHOT lets this pending intent be sent only once; CLEAR_TOP brings an existing
        // instance of the target screen forward and drops the screens above it. The request code
        // is the notification's id, so each notification keeps its own extras.
        PendingIntent pendingIntent = PendingIntent.getActivity(this, notificationId, intent,
                PendingIntent.FLAG_ONE_SHOT);

        NotificationCompat.Builder builder = new NotificationCompat.Builder(this);
        // Stays null below Android O, where the channel is neither built nor registered.
        NotificationChannel notificationChannel = null;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // The channel id is also its name, and must match the setChannelId value below.
            String NOTIFICATION_CHANNEL_ID = "MelveNix";
            notificationChannel = new NotificationChannel(NOTIFICATION_CHANNEL_ID, NOTIFICATION_CHANNEL_ID, NotificationManager.IMPORTANCE_HIGH);
        }

        // The short text is the plain body, and BigTextStyle shows all of it when expanded; the
        // title may hold HTML markup.
        Notification notification = builder.setWhen(0)
                .setAutoCancel(true)
                .setContentTitle(Html.fromHtml(title))
                .setContentIntent(pendingIntent)
                .setStyle(new NotificationCompat.BigTextStyle().bigText(body))
                .setSmallIcon(getNotificationIcon(builder, context))
                .setPriority(Notification.PRIORITY_MAX)
                .setDefaults(Notification.DEFAULT_ALL)
                .setContentText(body)
                .setChannelId("MelveNix")
                .build();

        NotificationManager notificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            notificationManager.createNotificationChannel(notificationChannel);
        }
        notificationManager.notify(notificationId, notification);

        // Kept in its own try so a failure playing the sound cannot affect the notification
        // already posted.
        try {
            Uri soundUri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);
            Ringtone r = RingtoneManager.getRingtone(getApplicationContext(), soundUri);
            r.play();
        } catch (Exception e){
            e.printStackTrace();
        }
    }

    /**
     * Sets the accent colour on the builder on Lollipop and later as a side effect, so it must be
     * called before build, and returns the small icon resource.
     */
    private static int getNotificationIcon(NotificationCompat.Builder b, Context context) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            b.setColor(ContextCompat.getColor(context, R.color.app_color));
        }
        return R.drawable.notif;

    }
}
