/*
 * Tests the flow behind Home's Journal card. A dialog lists the categories, and choosing one opens
 * a screen of that category's clinical tools. That screen has an AutoCompleteTextView heading that
 * switches category and a sync button that fetches again. Both Realm caches are cleared before
 * each test, so the first open fetches from the backend, and the offline test relies on what that
 * first open stored.
 */
package melvenix.app.melvenix.clinicalTools;

import android.app.Activity;
import android.app.Application;
import android.support.v7.widget.RecyclerView;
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

/** Home's Journal card: the category chooser and the cached clinical tools of a category. */
public class ClinicalToolTest extends AppTestCase {

    @Before
    public void emptyCaches() {
        // Clears both Realm caches, so each test starts with no tools and no categories stored.
        RealmController.with((Application) context).clearClinicalList();
        RealmController.with((Application) context).clearCategoryList();
    }

    /** Taps Home's Journal card, then the category row at the position in the chooser. */
    private Activity openCategory(int position) {
        Home home = start(Home.class);
        click(home, R.id.journal);
        // The chooser is the latest dialog; its row is scrolled into place and settled so it is
        // bound before the click.
        RecyclerView categories = ShadowDialog.getLatestDialog().findViewById(R.id.category_list);
        categories.scrollToPosition(position);
        settle();
        // findViewHolderForAdapterPosition gives null for a position that is not laid out, which
        // is why the scroll and settle above are needed.
        click(categories.findViewHolderForAdapterPosition(position).itemView);
        return follow(home);
    }

    private static String names(Activity screen) {
        RecyclerView rows = screen.findViewById(R.id.clinical_tools_list);
        StringBuilder out = new StringBuilder();
        // Reads only the rows currently laid out, in display order, one name per line.
        for (int i = 0; i < rows.getChildCount(); i++) {
            out.append(((TextView) rows.getChildAt(i).findViewById(R.id.tvEdlizDrugName)).getText()).append('\n');
        }
        return out.toString();
    }

    @Test
    public void categoryShowsItsToolsDropdownRefiltersSyncRefetches() throws Exception {
        Activity tools = openCategory(0);
        AutoCompleteTextView heading = tools.findViewById(R.id.heading);
        assertEquals("Calculators", heading.getText().toString());
        // Position 0 is Calculators with three tools, yet the cache holds 15, so a single fetch
        // stores the tools of other categories as well.
        assertEquals("Body mass index\nCreatinine clearance\nFluid requirement\n", names(tools));
        assertEquals(15, RealmController.with(tools).getClinicalListData().size());

        click(heading);
        // Selects dropdown entry 9, Nutrition, and completes it as a tap would; the list is
        // filtered again to that category's two tools.
        heading.setListSelection(9);
        heading.performCompletion();
        settle();
        assertEquals("Nutrition", heading.getText().toString());
        assertEquals("MUAC classification\nEnergy needs\n", names(tools));

        // Adds a tool to category 1 on the server; its name is displayed without the HTML tags.
        BackendServer.data().getJSONArray("clinical_tools").put(new JSONObject().put("id", "99").put("category_id", "1")
                .put("name", "<b>Anion gap</b>").put("description", "<p>Anion gap.</p>").put("created_at", "").put("updated_at", ""));
        click(tools, R.id.ivSync);
        // Sync puts the heading back to the category opened from Home and fetches again, so the
        // new tool appears and the cache grows to 16.
        assertEquals("Calculators", heading.getText().toString());
        assertEquals("Body mass index\nCreatinine clearance\nFluid requirement\nAnion gap\n", names(tools));

        BackendServer.data().put("clinical_tools", new JSONArray());
        click(tools, R.id.ivSync);
        // An empty server list shows the no-tools dialog and leaves the 16 cached tools in place.
        assertEquals("No clinical tools found", dialogMessage());
        assertEquals(16, RealmController.with(tools).getClinicalListData().size());
    }

    @Test
    public void offlineToolsOpenFromTheCacheOrHomeSaysToConnect() throws Exception {
        // The first open is online and fills the caches for position 10.
        openCategory(10);
        BackendServer.data().put("clinical_tools", new JSONArray());
        offline();
        // Offline, with an empty list on the server, the screen shows the cached tool, and sync
        // keeps showing it.
        Activity tools = openCategory(10);
        assertEquals("Paracetamol overdose\n", names(tools));
        click(tools, R.id.ivSync);
        assertEquals("Paracetamol overdose\n", names(tools));

        // With no cached categories and no connection, the Journal card shows the connect dialog
        // instead of the chooser.
        RealmController.with(tools).clearCategoryList();
        click(start(Home.class), R.id.journal);
        assertEquals("Please Turn on Internet Connection", dialogMessage());
    }
}
