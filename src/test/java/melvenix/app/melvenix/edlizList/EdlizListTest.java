/*
 * Drives Home's EDLIZ chooser into the drug and condition lists and checks what they show against
 * the backend fixture and the Realm cache. Each test starts with all three EDLIZ caches empty, so
 * the first open of a list has to fetch from the server and fill its cache. Later opens, including
 * offline ones, read that cache back. Helpers tap a chooser card, read the visible row names,
 * count adapter items, and tap a row by position once it has been scrolled into view. The offline
 * tests depend on one list being cached and the other not.
 */
package melvenix.app.melvenix.edlizList;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.TextView;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import backend.BackendServer;
import melvenix.app.melvenix.AppTestCase;
import melvenix.app.melvenix.R;
import melvenix.app.melvenix.dashboard.Home;
import melvenix.app.melvenix.localdata.RealmController;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Home's EDLIZ chooser: the drug and condition lists, their Realm caches, letters, sort panel, subheadings. */
public class EdlizListTest extends AppTestCase {

    @Before
    public void emptyCaches() {
        // Wiping every EDLIZ cache before each test means a list opened first in a test cannot be
        // served from rows an earlier test left behind.
        RealmController cache = RealmController.with((Application) context);
        cache.clearEdlizList();
        cache.clearEdlizConditionList();
        cache.clearEdlizSubHeading();
    }

    /** Taps Home's EDLIZ card and then a card of its chooser; returns the Home. */
    private Home choose(int card) {
        Home home = start(Home.class);
        // Clearing the started-activity queue lets the caller's follow step see the list this
        // chooser starts, not an activity started earlier.
        shadowOf(home).clearNextStartedActivities();
        click(home, R.id.edliz);
        // The chooser is a dialog, not an activity, so its card is reached through the most recent
        // dialog Robolectric recorded.
        Dialog chooser = ShadowDialog.getLatestDialog();
        click(chooser.findViewById(card));
        return home;
    }

    private static String names(Activity list) {
        RecyclerView rows = list.findViewById(R.id.rvEdlizList);
        StringBuilder out = new StringBuilder();
        // Only rows the RecyclerView has laid out are children, so the result holds the visible
        // names in order, each ending with a newline. The count helper reads the adapter when the
        // full size matters.
        for (int i = 0; i < rows.getChildCount(); i++) {
            out.append(((TextView) rows.getChildAt(i).findViewById(R.id.tvEdlizDrugName)).getText()).append('\n');
        }
        return out.toString();
    }

    private static int count(Activity list) {
        return ((RecyclerView) list.findViewById(R.id.rvEdlizList)).getAdapter().getItemCount();
    }

    private void pick(Activity activity, int listId, int position) {
        RecyclerView rows = activity.findViewById(listId);
        // A position with no bound holder gives null from findViewHolderForAdapterPosition, so the
        // row is scrolled into view and laid out before it is looked up.
        rows.scrollToPosition(position);
        settle();
        click(rows.findViewHolderForAdapterPosition(position).itemView);
    }

    @Test
    public void drugsByLetterSortPanelExpandAndSync() throws Exception {
        Activity list = follow(choose(R.id.drug_edliz));
        // At first only A names are visible, while the cache already holds all 34 drugs fetched on
        // this open.
        assertEquals("Aciclovir\nAlbendazole\nAmoxicillin\nArtemether lumefantrine\n", names(list));
        assertEquals(34, RealmController.with(list).getEdlizData().size());

        // Counting A as position 0, letter position 2 is C, which matches the four C names
        // asserted next.
        pick(list, R.id.order_alphabet, 2);
        assertEquals("Carbamazepine\nCeftriaxone\nCiprofloxacin\nCotrimoxazole\n", names(list));

        // toolbarEnd shows the sort panel. The choice there takes effect through tvEdlizApply,
        // which also hides llSortBy. Position 12, counted from A, is M.
        click(list, R.id.toolbarEnd);
        assertEquals(View.VISIBLE, list.findViewById(R.id.llSortBy).getVisibility());
        pick(list, R.id.rvSortBy, 12);
        click(list, R.id.tvEdlizApply);
        assertEquals(View.GONE, list.findViewById(R.id.llSortBy).getVisibility());
        assertEquals("Magnesium sulphate\nMetformin\nMetronidazole\n", names(list));

        click(list, R.id.toolbarEnd);
        // Reset in the sort panel brings back all 34 drugs instead of a single letter.
        click(list, R.id.tvEdlizReset);
        assertEquals(34, count(list));

        pick(list, R.id.order_alphabet, 15);
        // Position 15 is P, so the first child is Paracetamol. Tapping the row makes its content
        // view visible with the description.
        View row = ((RecyclerView) list.findViewById(R.id.rvEdlizList)).getChildAt(0);
        click(row);
        TextView description = row.findViewById(R.id.content);
        assertEquals(View.VISIBLE, description.getVisibility());
        assertEquals("Paracetamol: indications, adult dose and cautions.", description.getText().toString());

        // The new drug is added to the server fixture only. After ivSync the list is back on the A
        // names, with Adrenaline sorted between Aciclovir and Albendazole.
        BackendServer.data().getJSONArray("edliz_drugs").put(new JSONObject().put("id", "99").put("drug_name", "Adrenaline")
                .put("description", "<p>Adrenaline doses.</p>").put("created_at", "").put("updated_at", ""));
        click(list, R.id.ivSync);
        assertEquals("Aciclovir\nAdrenaline\nAlbendazole\nAmoxicillin\nArtemether lumefantrine\n", names(list));
    }

    @Test
    public void conditionsFilterBySubheading() {
        Activity list = follow(choose(R.id.condition_edliz));
        // The condition list shows all 10 conditions, and toolbarEnd is hidden, so this list has
        // no sort panel.
        assertEquals(10, count(list));
        assertTrue(names(list).startsWith("Childhood diarrhoea\nHeart failure\nHypertension\n"));
        assertEquals(View.GONE, list.findViewById(R.id.toolbarEnd).getVisibility());

        AutoCompleteTextView heading = list.findViewById(R.id.heading);
        click(heading);
        // Subheading index 1 in the dropdown is Cardiovascular, and completing it narrows the list
        // to the three conditions under that heading.
        heading.setListSelection(1);
        heading.performCompletion();
        settle();
        assertEquals("Cardiovascular", heading.getText().toString());
        assertEquals("Heart failure\nHypertension\nRheumatic fever\n", names(list));
    }

    @Test
    public void offlineDrugsOpenFromTheirCacheOnly() throws Exception {
        follow(choose(R.id.drug_edliz));
        // Emptying the server's drug list after the first open shows that the offline open below
        // reads the cache: fetched data would hold no drugs.
        BackendServer.data().put("edliz_drugs", new JSONArray());
        offline();
        // Conditions were never opened in this test, so with nothing cached and no network the
        // chooser starts nothing and shows the connection toast.
        assertNull(shadowOf(choose(R.id.condition_edliz)).getNextStartedActivity());
        assertEquals("Please Turn on Internet Connection", toast());
        Activity list = follow(choose(R.id.drug_edliz));
        assertEquals("Aciclovir\nAlbendazole\nAmoxicillin\nArtemether lumefantrine\n", names(list));

        // Once the drug cache is cleared as well, tapping the EDLIZ card offline starts nothing
        // and shows the same toast.
        RealmController.with(list).clearEdlizList();
        Home home = start(Home.class);
        shadowOf(home).clearNextStartedActivities();
        click(home, R.id.edliz);
        assertNull(shadowOf(home).getNextStartedActivity());
        assertEquals("Please Turn on Internet Connection", toast());
    }

    @Test
    public void offlineConditionsOpenFromTheirCacheOnly() throws Exception {
        follow(choose(R.id.condition_edliz));
        // This mirrors the drug case. Conditions and subheadings are cached and the server copies
        // are emptied, yet the offline list still shows 10 conditions and 3 subheadings.
        BackendServer.data().put("edliz_conditions", new JSONArray()).put("condition_subheadings", new JSONArray());
        offline();
        // Drugs were never opened in this test, so offline they start nothing.
        assertNull(shadowOf(choose(R.id.drug_edliz)).getNextStartedActivity());
        assertEquals("Please Turn on Internet Connection", toast());
        Activity list = follow(choose(R.id.condition_edliz));
        assertEquals(10, count(list));
        assertEquals(3, ((AutoCompleteTextView) list.findViewById(R.id.heading)).getAdapter().getCount());
    }
}
