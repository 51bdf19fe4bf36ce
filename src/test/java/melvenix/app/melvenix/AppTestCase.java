/*
 * Base class for Robolectric UI tests that run with a paused main looper. Before each test it
 * keeps the application context and calls BackendServer.start. Its helpers do several jobs: they
 * store a logged-in user in SharedPreference, start activities and follow the intents those
 * activities fire, type and click by view id, and read back dialogs, toasts and list rows. Because
 * the looper is paused, every step that can start a request ends with settle(), which idles the
 * looper until it stays quiet. That way answers posted from network threads are delivered before
 * the assertions run.
 */
package melvenix.app.melvenix;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import org.json.JSONException;
import org.json.JSONObject;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.LooperMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.concurrent.Callable;

import backend.BackendServer;
import melvenix.app.melvenix.common.SharedPreference;
import melvenix.app.melvenix.dashboard.Home;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

/** Runs each test against a fresh backend stand-in, and drives screens as a user would. */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public abstract class AppTestCase {

    /**
     * The application context, set again before each test.
     */
    protected Context context;

    /**
     * JUnit runs this before every test method, including the tests in subclasses.
     */
    @Before
    public void startBackend() {
        context = RuntimeEnvironment.getApplication();
        BackendServer.start();
    }

    /** Logs the seed's user in the way Login does after a successful answer. */
    protected void login(String userId) throws JSONException {
        // Users are looked up by position, so id "1" reads users[0]; ids must therefore match list
        // order starting at 1, and a non-numeric id throws NumberFormatException.
        JSONObject user = BackendServer.data().getJSONArray("users").getJSONObject(Integer.parseInt(userId) - 1);
        // Required fields use getString and throw JSONException when missing; optional ones use
        // optString and become empty strings.
        JSONObject profile = new JSONObject().put("id", user.getString("id")).put("first_name", user.getString("first_name"))
                .put("last_name", user.getString("last_name")).put("email", user.getString("email"))
                .put("registration_no", user.optString("registration_no")).put("designation_id", user.getString("designation_id"))
                .put("location", user.optString("location")).put("phone_no", user.optString("phone_no"));
        SharedPreference.storeAndParseJsonData(context, profile);
        // The profile is stored first, then the login flag and the designation id are stored as
        // separate keys.
        SharedPreference.storeData(context, "loginStatus", "1");
        SharedPreference.storeData(context, "designationId", user.getString("designation_id"));
    }

    protected <T extends Activity> T start(Class<T> type) {
        return start(type, new Intent(context, type));
    }

    protected <T extends Activity> T start(Class<T> type, Intent intent) {
        // setup() runs create, start, postCreate, resume and visible; settle() then lets the
        // requests started in those callbacks answer before the caller inspects the screen.
        ActivityController<T> controller = Robolectric.buildActivity(type, intent).setup();
        settle();
        return controller.get();
    }

    /** Starts the activity that the given one started last, as the system would. */
    protected Activity follow(Activity from) {
        // getNextStartedActivity removes the intent from the queue, so a second follow from the
        // same activity needs a new start.
        Intent next = shadowOf(from).getNextStartedActivity();
        if (next == null) fail("no activity was started from " + from.getClass().getSimpleName());
        try {
            // The class comes from the intent's component name, so the intent must be explicit.
            Class<? extends Activity> type = Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class);
            return start(type, next);
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    /** Takes the device offline, as common.ConnectionDetector sees it. */
    protected void offline() {
        // With no active network info, ConnectivityManager reports the device as having no
        // connection.
        shadowOf((ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
    }

    /** Runs the main looper until the app's requests to the backend have been answered. */
    protected void settle() {
        // Returns once the looper has stayed idle for more than 400 ms. Finding work idles the
        // looper and restarts that window, so an answer posted 300 ms in pushes the return to 400
        // ms after it. After 10 s it stops without failing and leaves the assertion to fail.
        long quietSince = System.currentTimeMillis();
        long end = quietSince + 10000;
        while (System.currentTimeMillis() < end) {
            if (!shadowOf(Looper.getMainLooper()).isIdle()) {
                shadowOf(Looper.getMainLooper()).idle();
                quietSince = System.currentTimeMillis();
            } else if (System.currentTimeMillis() - quietSince > 400) {
                return;
            }
            // A 20 ms pause between checks gives background threads time to post their answers.
            sleep();
        }
    }

    /** Runs the main looper until the condition holds. */
    protected void waitUntil(Callable<Boolean> condition) {
        long end = System.currentTimeMillis() + 10000;
        try {
            // fail() throws an AssertionError, which is not an Exception and passes straight
            // through; exceptions thrown by the condition itself are wrapped in an AssertionError.
            while (!condition.call()) {
                if (System.currentTimeMillis() > end) fail("condition not met in time");
                shadowOf(Looper.getMainLooper()).idle();
                sleep();
            }
        } catch (Exception e) {
            throw new AssertionError(e);
        }
    }

    private static void sleep() {
        try {
            Thread.sleep(20);
        } catch (InterruptedException e) {
            // Keeps the interrupt status instead of dropping it.
            Thread.currentThread().interrupt();
        }
    }

    /**
     * Sets the text directly, so text watchers fire but no key events are sent; this helper does
     * not settle, so callers settle when the text starts a request.
     */
    protected static void type(Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    protected void click(Activity activity, int id) {
        click(activity.findViewById(id));
    }

    /**
     * Settles after the click, so any request or activity start the click triggers has been
     * handled when this returns.
     */
    protected void click(View view) {
        view.performClick();
        settle();
    }

    protected static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /** The message of the app's dialog that shows now (common.Alerts), or null. */
    protected static String dialogMessage() {
        // Only the latest dialog is checked, so an older dialog still on screen is not seen; a
        // dialog without tvDialogContent gives null.
        Dialog dialog = ShadowDialog.getLatestDialog();
        if (dialog == null || !dialog.isShowing()) return null;
        TextView message = dialog.findViewById(R.id.tvDialogContent);
        return message == null ? null : message.getText().toString();
    }

    /** Taps the OK of the app's dialog that shows now. */
    protected void dialogOk() {
        // Needs a latest dialog that has the tvDialogOk view.
        click(ShadowDialog.getLatestDialog().findViewById(R.id.tvDialogOk));
    }

    /**
     * The text of the latest toast, or null if no toast has been shown.
     */
    protected static String toast() {
        return ShadowToast.getTextOfLatestToast();
    }

    /** Opens Home, taps the side menu row with this title and follows to the screen it starts. */
    protected Activity fromMenu(String title) {
        // Compares the title exactly with each row's tv_title, and searches only the rows
        // currently laid out as children of the menu.
        Home home = start(Home.class);
        ViewGroup menu = home.findViewById(R.id.menu_list);
        for (int i = 0; i < menu.getChildCount(); i++) {
            TextView label = menu.getChildAt(i).findViewById(R.id.tv_title);
            if (label != null && title.equals(label.getText().toString())) {
                click(menu.getChildAt(i));
                // Follows the intent that the row click started from Home.
                return follow(home);
            }
        }
        throw new AssertionError("no menu row " + title);
    }

    /** The row of a list that shows this text, scrolled into view. */
    protected static View row(RecyclerView list, String text) {
        // Scrolls to each position and forces a measure and layout at the list's current size, so
        // the holder for that position is bound before it is read. The match is on a substring, so
        // "Burns" would also find a row reading "Burns care".
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            list.scrollToPosition(i);
            list.measure(View.MeasureSpec.makeMeasureSpec(list.getWidth(), View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(list.getHeight(), View.MeasureSpec.EXACTLY));
            list.layout(list.getLeft(), list.getTop(), list.getRight(), list.getBottom());
            RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(i);
            if (holder != null && texts(holder.itemView, new StringBuilder()).toString().contains(text)) return holder.itemView;
        }
        throw new AssertionError("no row shows " + text);
    }

    /** All the texts that a view tree shows. */
    public static StringBuilder texts(View view, StringBuilder out) {
        // A view that is invisible or gone skips its whole subtree.
        if (view.getVisibility() != View.VISIBLE) return out;
        // Each non-empty text adds one line ending in a newline, in depth-first child order, and
        // tests compare these joined strings.
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            out.append(((TextView) view).getText()).append('\n');
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) texts(((ViewGroup) view).getChildAt(i), out);
        }
        return out;
    }
}
