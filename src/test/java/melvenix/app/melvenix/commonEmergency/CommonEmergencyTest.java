/*
 * Checks the emergency list opened from Home's Emergency card. The list is a grid loaded one page
 * at a time and stored in Realm. Typing in its search box filters the tiles, and its search button
 * looks up a keyword. The detail screen shows recent items and can send a search keyword back to
 * the list. The Realm cache is cleared before each test, so the first open fetches, and the
 * offline test opens from what that fetch stored. openFromHome keeps the ActivityController so a
 * test can pause and resume the list.
 */
package melvenix.app.melvenix.commonEmergency;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import org.json.JSONArray;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import backend.BackendServer;
import melvenix.app.melvenix.AppTestCase;
import melvenix.app.melvenix.R;
import melvenix.app.melvenix.dashboard.Home;
import melvenix.app.melvenix.emergenyDetail.EmergencyDetail;
import melvenix.app.melvenix.localdata.RealmController;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Home's Emergency card: the paged grid with its Realm cache, searches, filter, and the detail screen. */
public class CommonEmergencyTest extends AppTestCase {

    @Before
    public void emptyCache() {
        // Clears the emergencies stored in Realm.
        RealmController.with((Application) context).clearEmergenyData();
    }

    /** Taps Home's Emergency card and starts the list it opens, keeping its controller to resume it later. */
    private ActivityController<CommonEmergency> openFromHome() {
        Home home = start(Home.class);
        click(home, R.id.emergency);
        // The list is built from the intent Home fired instead of through follow, so the
        // controller remains available for pause and resume.
        Intent next = shadowOf(home).getNextStartedActivity();
        ActivityController<CommonEmergency> list = Robolectric.buildActivity(CommonEmergency.class, next).setup();
        settle();
        return list;
    }

    private static RecyclerView grid(Activity list) {
        return list.findViewById(R.id.recycler);
    }

    private static String shown(Activity list) {
        return texts(grid(list), new StringBuilder()).toString();
    }

    private View tile(Activity list, int position) {
        // Gives a NullPointerException for a position that is not laid out, so callers ask only
        // for tiles on screen.
        return grid(list).findViewHolderForAdapterPosition(position).itemView;
    }

    @Test
    public void gridPagesCachesFiltersSearchesAndOpensATile() throws Exception {
        Activity list = openFromHome().get();
        // The first page holds 30 tiles, and all 30 are cached.
        assertEquals(30, grid(list).getAdapter().getItemCount());
        assertTrue(shown(list).startsWith("Anaphylaxis\n"));
        assertEquals(30, RealmController.with(list).getEmergencyList().size());

        // Scrolling to the last tile loads the next page: the backend has 33, so three more arrive
        // and the list ends there.
        grid(list).scrollToPosition(29);
        settle();
        assertEquals(33, grid(list).getAdapter().getItemCount());
        grid(list).scrollToPosition(32);
        settle();
        assertTrue(shown(list).contains("Tension pneumothorax"));

        // Typing filters as the text changes, and "bu" matches only Burns; clearing the text
        // brings back all 33.
        type(list, R.id.search_data, "bu");
        settle();
        assertEquals(1, grid(list).getAdapter().getItemCount());
        assertTrue(shown(list).startsWith("Burns\n"));
        type(list, R.id.search_data, "");
        settle();
        assertEquals(33, grid(list).getAdapter().getItemCount());

        // The search button searches for the keyword, which gives four injury tiles.
        type(list, R.id.search_data, "injury");
        click(list, R.id.search);
        assertEquals(4, grid(list).getAdapter().getItemCount());
        assertTrue(shown(list).contains("Spinal injury"));

        // Tile 0 of the search result is Eye injury.
        click(tile(list, 0));
        Activity detail = follow(list);
        assertTrue(detail instanceof EmergencyDetail);
        assertEquals("Eye injury", text(detail, R.id.tvTitle));
    }

    @Test
    public void typingBeforeAnyPageHasArrivedFiltersNothing() {
        // Without an emergencies array, the backend answers the list request with status 500,
        // which RetrofitServices shows as a toast.
        BackendServer.data().remove("emergencies");
        Activity list = openFromHome().get();
        assertEquals("Server error 500, please try again", toast());
        type(list, R.id.search_data, "bu");
        // No page arrived, so the grid has no adapter, and typing does not give it one.
        assertNull(grid(list).getAdapter());
    }

    @Test
    public void detailShowsTheTileSwapsInARecentOneAndHandsASearchBack() {
        ActivityController<CommonEmergency> list = openFromHome();
        // Tile 2 is Burns, and the detail fills in its title, description, diagnosis and
        // management.
        click(tile(list.get(), 2));
        Activity detail = follow(list.get());
        assertEquals("Burns", text(detail, R.id.tvTitle));
        assertEquals("Burns: what it is and how it presents.", text(detail, R.id.tvDesc).trim());
        assertEquals("Recognise burns early.", text(detail, R.id.tvDiagnosis).trim());
        assertEquals("Stabilise, treat and refer burns.", text(detail, R.id.tvManagement).trim());

        RecyclerView recent = detail.findViewById(R.id.rvRecent);
        // Five recent items are shown; tapping the first one swaps the shown emergency within the
        // same detail activity.
        assertEquals(5, recent.getAdapter().getItemCount());
        click(recent.findViewHolderForAdapterPosition(0).itemView);
        assertEquals("Tension pneumothorax", text(detail, R.id.tvTitle));

        // The toolbar search shows the search bar, and submitting it finishes the detail.
        shadowOf(detail).clickMenuItem(R.id.search);
        assertEquals(View.VISIBLE, detail.findViewById(R.id.llSearch).getVisibility());
        type(detail, R.id.search_data, "stroke");
        click(detail.findViewById(R.id.llSearch).findViewById(R.id.search));
        assertTrue(detail.isFinishing());
        // Pausing and resuming the list makes it take up the keyword the detail left and run the
        // search: "stroke" gives two tiles, with Heat stroke first.
        list.pause().resume();
        settle();
        assertEquals("stroke", text(list.get(), R.id.search_data));
        assertEquals("Heat stroke\n", shown(list.get()).substring(0, 12));
        assertEquals(2, grid(list.get()).getAdapter().getItemCount());

        // An intent with a notification extra and an id opens the detail for emergency 5, Choking.
        Intent pushed = new Intent(context, EmergencyDetail.class).putExtra("notification", "8").putExtra("id", "5");
        assertEquals("Choking", text(start(EmergencyDetail.class, pushed), R.id.tvTitle));
    }

    @Test
    public void offlineHomeOpensTheCachedFirstPageOrSaysToConnect() throws Exception {
        // A first open while online fills the cache with the first page.
        openFromHome();
        BackendServer.data().put("emergencies", new JSONArray());
        offline();

        // Offline, with an empty list on the server, the grid shows the 30 cached tiles, and
        // typing still filters them.
        Activity list = openFromHome().get();
        assertEquals(30, grid(list).getAdapter().getItemCount());
        assertTrue(shown(list).startsWith("Anaphylaxis\n"));
        type(list, R.id.search_data, "bu");
        settle();
        assertEquals(1, grid(list).getAdapter().getItemCount());
        assertTrue(shown(list).startsWith("Burns\n"));

        // With the cache cleared and no connection, the card starts nothing and shows a toast
        // instead.
        RealmController.with(list).clearEmergenyData();
        Home home = start(Home.class);
        // Drops intents left over from earlier starts, so the null check sees only this click.
        shadowOf(home).clearNextStartedActivities();
        click(home, R.id.emergency);
        assertNull(shadowOf(home).getNextStartedActivity());
        assertEquals("Please Turn on Internet Connection", toast());
    }
}
