/*
 * Robolectric tests that drive the CPD library as user "1" through the AppTestCase helpers and
 * check what the screens show. They cover the paged list, the search box and the item screen with
 * its recent strip. One test follows the search from the item screen back to the list, and another
 * opens an item from a notification. The list is reached from the side menu, or from the
 * notification history in the last test. Results are read from adapter counts, view texts and
 * visibility, and the intents each screen starts.
 */
package melvenix.app.melvenix.cpdLibrary;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import org.junit.Test;

import androidx.test.platform.app.InstrumentationRegistry;
import melvenix.app.melvenix.AppTestCase;
import melvenix.app.melvenix.R;
import melvenix.app.melvenix.examQuestions.VideoDocImageShowActivity;
import melvenix.app.melvenix.librarydetail.CpdLibraryDetail;
import melvenix.app.melvenix.notificationHistory.NotificationHistory;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The CPD library from the side menu: list, paging, searches, the item screen and its recent strip. */
public class CpdLibraryTest extends AppTestCase {

    /**
     * Logs in before opening the menu so the library loads designation 1's items; the cast fails
     * the test if the menu entry starts any other activity.
     */
    private CpdLibraryActivity openLibrary() throws Exception {
        login("1");
        return (CpdLibraryActivity) fromMenu("CPD Library");
    }

    @Test
    public void listPagesByDesignationUntilTheServerCount() throws Exception {
        CpdLibraryActivity list = openLibrary();
        RecyclerView rv = list.findViewById(R.id.rvLibrary);
        // The first request returns one page of 10 rows.
        assertEquals(10, rv.getAdapter().getItemCount());
        // Scrolling to the last loaded row (index 9) is what asks for the next page; settle lets
        // that load finish before counting.
        rv.scrollToPosition(9);
        settle();
        // designation 1 has 13 items: the second page brings the last 3, then paging stops
        assertEquals(13, rv.getAdapter().getItemCount());
        // Scrolling to the new last row again must not add rows, which shows paging stops once the
        // count reaches the server's total.
        rv.scrollToPosition(12);
        settle();
        assertEquals(13, rv.getAdapter().getItemCount());
        // The collected row texts must include an item that only the second page brings.
        assertTrue(texts(rv, new StringBuilder()).toString().contains("Neonatal resuscitation chart"));
    }

    @Test
    public void searchFiltersAndNoMatchShowsNothing() throws Exception {
        CpdLibraryActivity list = openLibrary();
        RecyclerView rv = list.findViewById(R.id.rvLibrary);
        type(list, R.id.search_data, "malaria");
        // Typing alone does not filter; the search runs only on the button click.
        click(list, R.id.search);
        assertEquals(1, rv.getAdapter().getItemCount());
        assertTrue(texts(rv, new StringBuilder()).toString().contains("Malaria treatment chart"));
        type(list, R.id.search_data, "no such book");
        click(list, R.id.search);
        assertEquals(0, rv.getAdapter().getItemCount());
        // A search of only a space acts as a reset and reloads the listing, checked with ">="
        // because paging may already have added rows.
        type(list, R.id.search_data, " ");
        click(list, R.id.search);
        assertTrue(rv.getAdapter().getItemCount() >= 10);
        // The first row is back to the listing's first item, so the filtered results were replaced
        // rather than kept.
        assertEquals("Hypertension handbook", ((TextView) rv.getChildAt(0).findViewById(R.id.tv_title)).getText().toString());
    }

    @Test
    public void rowOpensTheItemWithDocumentImagesAndRecent() throws Exception {
        CpdLibraryActivity list = openLibrary();
        RecyclerView rv = list.findViewById(R.id.rvLibrary);
        // Row 0's item has a document and one image but no video, which the next checks rely on.
        click(rv.findViewHolderForAdapterPosition(0).itemView);
        Activity detail = follow(list);
        assertEquals("Hypertension handbook", text(detail, R.id.initiation));
        assertEquals("Hypertension handbook for daily practice.", text(detail, R.id.points).trim());
        assertEquals(View.VISIBLE, detail.findViewById(R.id.ivDoc).getVisibility());
        assertEquals(View.GONE, detail.findViewById(R.id.youtube_player_view).getVisibility());
        assertEquals(1, ((ViewPager) detail.findViewById(R.id.viewPager)).getAdapter().getCount());
        click(detail, R.id.ivDoc);
        Intent viewer = shadowOf(detail).getNextStartedActivity();
        assertEquals(VideoDocImageShowActivity.class.getName(), viewer.getComponent().getClassName());
        // Tapping the document opens the shared viewer with type "4" and the document's relative
        // path.
        assertEquals("4", viewer.getStringExtra("type"));
        assertEquals("1/library1.pdf", viewer.getStringExtra("document"));

        // recent items, newest first, replace the shown item in place
        RecyclerView recent = detail.findViewById(R.id.rvRecent);
        assertEquals(5, recent.getAdapter().getItemCount());
        click(detail, R.id.tvRecent);
        click(detail, R.id.tvRecent);
        // Recent row 0 is a different item with no images, so the image strip hides and the
        // document tap now carries that item's path.
        click(recent.findViewHolderForAdapterPosition(0).itemView);
        assertEquals("Pharmacy stock guide", text(detail, R.id.initiation));
        assertEquals(View.GONE, detail.findViewById(R.id.llImages).getVisibility());
        click(detail, R.id.ivDoc);
        assertEquals("16/library16.pdf", shadowOf(detail).getNextStartedActivity().getStringExtra("document"));
    }

    @Test
    public void itemSearchReturnsToTheListWhichSearchesOnce() throws Exception {
        CpdLibraryActivity list = openLibrary();
        RecyclerView rv = list.findViewById(R.id.rvLibrary);
        // Row 1's item has a video, so the player is shown.
        click(rv.findViewHolderForAdapterPosition(1).itemView);
        Activity detail = follow(list);
        assertEquals(View.VISIBLE, detail.findViewById(R.id.youtube_player_view).getVisibility());
        // Pausing the list stands in for it going behind the detail, so the later resume runs its
        // return path.
        InstrumentationRegistry.getInstrumentation().callActivityOnPause(list);
        shadowOf(detail).clickMenuItem(R.id.search);
        type(detail, R.id.search_data, "handbook");
        // the bar's own search button (the menu item has the same id)
        click(detail.findViewById(R.id.llSearch).findViewById(R.id.search));
        // Submitting a search from the item screen closes it instead of filtering there.
        assertTrue(detail.isFinishing());
        InstrumentationRegistry.getInstrumentation().callActivityOnResume(list);
        settle();
        assertEquals("handbook", text(list, R.id.search_data));
        // On resume the list takes the stored text into its box and filters to the one match.
        assertEquals(1, rv.getAdapter().getItemCount());
        // the stored search ran once: the next return shows the listing again
        InstrumentationRegistry.getInstrumentation().callActivityOnPause(list);
        InstrumentationRegistry.getInstrumentation().callActivityOnResume(list);
        settle();
        assertEquals("", text(list, R.id.search_data));
        assertEquals(10, rv.getAdapter().getItemCount());
    }

    @Test
    public void notificationOpensTheItemById() throws Exception {
        login("1");
        // The history screen is started directly; row finds the entry by its text and tapping it
        // opens the item by its id.
        NotificationHistory history = start(NotificationHistory.class);
        RecyclerView rv = history.findViewById(R.id.rvNotification);
        click(row(rv, "New in the CPD library: Hypertension handbook"));
        Activity detail = follow(history);
        assertTrue(detail instanceof CpdLibraryDetail);
        assertEquals("Hypertension handbook", text(detail, R.id.initiation));
    }
}
