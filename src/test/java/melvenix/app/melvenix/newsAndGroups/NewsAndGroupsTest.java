/*
 * Opens news and groups from Home's Groups card and checks the grid, the news screen and its title
 * search against the backend fixture. The grid loads 10 items and then the remaining ones once the
 * last row is in view, up to the server's 12. On the news screen, both the recent strip and a
 * title search swap the shown news in place, and a search with no match finishes the screen. A
 * news row in the notification history opens the same news screen.
 */
package melvenix.app.melvenix.newsAndGroups;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import org.junit.Test;

import melvenix.app.melvenix.AppTestCase;
import melvenix.app.melvenix.R;
import melvenix.app.melvenix.dashboard.Home;
import melvenix.app.melvenix.newsAndGroupDetail.NewsAndGroupDetail;
import melvenix.app.melvenix.notificationHistory.NotificationHistory;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** News and groups from Home's Groups card: the paged grid, the news screen, its recent strip and title search. */
public class NewsAndGroupsTest extends AppTestCase {

    private NewsAndGroups openNews() {
        Home home = start(Home.class);
        click(home, R.id.groups);
        return (NewsAndGroups) follow(home);
    }

    /**
     * Each call starts a new Home and grid, taps the tile at this position in the first page, and
     * returns the news screen that tile started.
     */
    private Activity openTile(int position) {
        NewsAndGroups grid = openNews();
        RecyclerView rv = grid.findViewById(R.id.rvNewsAndGroups);
        click(rv.findViewHolderForAdapterPosition(position).itemView);
        return follow(grid);
    }

    /**
     * The menu item opens the search bar first. The bar's own button then submits the title.
     */
    private void search(Activity detail, String title) {
        shadowOf(detail).clickMenuItem(R.id.search);
        type(detail, R.id.search_data, title);
        // the bar's own search button (the menu item has the same id)
        click(detail.findViewById(R.id.llSearch).findViewById(R.id.search));
    }

    @Test
    public void gridPagesUntilTheServerCount() {
        RecyclerView rv = openNews().findViewById(R.id.rvNewsAndGroups);
        assertEquals(10, rv.getAdapter().getItemCount());
        // Scrolling to row 9 loads the last 2 items. At row 11 all 12 are loaded and nothing more
        // is added.
        rv.scrollToPosition(9);
        settle();
        assertEquals(12, rv.getAdapter().getItemCount());
        rv.scrollToPosition(11);
        settle();
        assertEquals(12, rv.getAdapter().getItemCount());
        assertTrue(texts(rv, new StringBuilder()).toString().contains("Quality awards"));
    }

    @Test
    public void tileOpensTheNewsAndRecentReplacesIt() {
        Activity detail = openTile(1);
        assertEquals("New malaria guideline", text(detail, R.id.tvNewsDetailTitle));
        assertEquals("New malaria guideline: details for members.", text(detail, R.id.jtvNewsdetailDesc).trim());
        // News opened from the grid shows its date as day/short month/year. News loaded from the
        // recent strip, a search or a notification shows day, full month and year.
        assertEquals("15/Feb/2024", text(detail, R.id.date));
        RecyclerView recent = detail.findViewById(R.id.rvRecent);
        assertEquals(5, recent.getAdapter().getItemCount());
        click(recent.findViewHolderForAdapterPosition(0).itemView);
        assertEquals("Quality awards", text(detail, R.id.tvNewsDetailTitle));
        assertEquals("15, December 2024", text(detail, R.id.date));
    }

    @Test
    public void titleSearchReplacesTheNewsAndNoMatchCloses() {
        Activity detail = openTile(0);
        // A matching search replaces the news on the same screen, empties the search field and
        // hides the recent strip. A second search with no match finishes the screen.
        search(detail, "vaccination");
        assertFalse(detail.isFinishing());
        assertEquals("Vaccination campaign", text(detail, R.id.tvNewsDetailTitle));
        assertEquals("15, May 2024", text(detail, R.id.date));
        assertEquals("", text(detail, R.id.search_data));
        assertEquals(View.GONE, detail.findViewById(R.id.rvRecent).getVisibility());
        search(detail, "no such news");
        assertTrue(detail.isFinishing());
    }

    @Test
    public void notificationOpensTheNewsById() throws Exception {
        login("1");
        NotificationHistory history = start(NotificationHistory.class);
        RecyclerView rv = history.findViewById(R.id.rvNotification);
        // The history row for a news item opens NewsAndGroupDetail showing that item.
        click(row(rv, "News: Annual CPD conference"));
        Activity detail = follow(history);
        assertTrue(detail instanceof NewsAndGroupDetail);
        assertEquals("Annual CPD conference", text(detail, R.id.tvNewsDetailTitle));
        assertEquals("15, January 2024", text(detail, R.id.date));
    }
}
