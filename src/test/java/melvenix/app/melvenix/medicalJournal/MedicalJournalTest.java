/*
 * Takes a logged-in user from the side menu into the medical journal list and the journal screen,
 * with the backend fixture as server. The list loads in pages: 10 rows first, then more when the
 * last row comes into view, until the server's total of 12 is reached. A search submitted on the
 * journal screen finishes that screen. The list applies that search when it resumes and drops it
 * on the following resume. The journal screen's recent strip swaps the shown journal in place.
 */
package melvenix.app.melvenix.medicalJournal;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import org.junit.Test;

import androidx.test.platform.app.InstrumentationRegistry;
import melvenix.app.melvenix.AppTestCase;
import melvenix.app.melvenix.R;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Medical journals from the side menu: list, paging, searches, the journal screen and its recent strip. */
public class MedicalJournalTest extends AppTestCase {

    /**
     * Journals are opened after logging in user 1, through the side menu item with this label.
     */
    private MedicalJournal openJournals() throws Exception {
        login("1");
        return (MedicalJournal) fromMenu("Medical Journal");
    }

    private void openRow(RecyclerView rv, int position) {
        // The click goes to the row's rlMedicalDetail view, not to the whole item view.
        click(rv.findViewHolderForAdapterPosition(position).itemView.findViewById(R.id.rlMedicalDetail));
    }

    @Test
    public void listPagesUntilTheServerCount() throws Exception {
        MedicalJournal list = openJournals();
        RecyclerView rv = list.findViewById(R.id.rvMedicalJournal);
        assertEquals(10, rv.getAdapter().getItemCount());
        // text typed but not searched: load-more still pages the full list
        type(list, R.id.search_data, "sepsis");
        // Bringing row 9, the last of the first page, into view loads the next page: 10 plus the
        // remaining 2 gives the server total of 12.
        rv.scrollToPosition(9);
        settle();
        assertEquals(12, rv.getAdapter().getItemCount());
        // Reaching row 11 adds nothing, since the 12 loaded rows already match the server count.
        rv.scrollToPosition(11);
        settle();
        assertEquals(12, rv.getAdapter().getItemCount());
        assertTrue(texts(rv, new StringBuilder()).toString().contains("Dehydration in children"));
    }

    @Test
    public void searchFiltersAndNoMatchShowsNothing() throws Exception {
        MedicalJournal list = openJournals();
        RecyclerView rv = list.findViewById(R.id.rvMedicalJournal);
        type(list, R.id.search_data, "sepsis");
        // Filtering happens on the search button. 'sepsis' matches one journal, and text with no
        // match leaves the adapter empty.
        click(list, R.id.search);
        assertEquals(1, rv.getAdapter().getItemCount());
        assertTrue(texts(rv, new StringBuilder()).toString().contains("Early sepsis recognition"));
        type(list, R.id.search_data, "no such journal");
        click(list, R.id.search);
        assertEquals(0, rv.getAdapter().getItemCount());
    }

    @Test
    public void rowOpensTheJournalAndRecentReplacesIt() throws Exception {
        MedicalJournal list = openJournals();
        // Row 1 is the sepsis journal. Its name, description, diagnoses and management each appear
        // on the journal screen.
        openRow((RecyclerView) list.findViewById(R.id.rvMedicalJournal), 1);
        Activity detail = follow(list);
        assertEquals("Early sepsis recognition", text(detail, R.id.tvEmergencyDetailName));
        assertTrue(text(detail, R.id.tvEmergencyDetailDescription).contains("Review article: early sepsis recognition."));
        assertTrue(text(detail, R.id.jtvEmergencyDiagnoses).contains("Diagnosis of early sepsis recognition"));
        assertTrue(text(detail, R.id.jtvEmergencyManagement).contains("Management of early sepsis recognition"));
        RecyclerView recent = detail.findViewById(R.id.rvRecent);
        // The recent strip on the journal screen holds 5 journals.
        assertEquals(5, recent.getAdapter().getItemCount());
        // The search bar is opened first so the test can show that picking a recent journal hides
        // llSearch again.
        shadowOf(detail).clickMenuItem(R.id.search);
        // Picking the first recent journal reloads this same screen with that journal's content.
        click(recent.findViewHolderForAdapterPosition(0).itemView);
        assertEquals("Dehydration in children", text(detail, R.id.tvEmergencyDetailName));
        assertTrue(text(detail, R.id.jtvEmergencyManagement).contains("Management of dehydration in children"));
        assertEquals(View.GONE, detail.findViewById(R.id.llSearch).getVisibility());
    }

    @Test
    public void journalSearchReturnsToTheListWhichSearchesOnce() throws Exception {
        MedicalJournal list = openJournals();
        RecyclerView rv = list.findViewById(R.id.rvMedicalJournal);
        openRow(rv, 0);
        Activity detail = follow(list);
        // The list is paused by hand so that resuming it later runs its resume step, which picks
        // up the search left by the journal screen.
        InstrumentationRegistry.getInstrumentation().callActivityOnPause(list);
        shadowOf(detail).clickMenuItem(R.id.search);
        type(detail, R.id.search_data, "stroke");
        // the bar's own search button (the menu item has the same id)
        click(detail.findViewById(R.id.llSearch).findViewById(R.id.search));
        // Submitting a search on the journal screen finishes the screen instead of filtering
        // there.
        assertTrue(detail.isFinishing());
        InstrumentationRegistry.getInstrumentation().callActivityOnResume(list);
        settle();
        assertEquals("stroke", text(list, R.id.search_data));
        assertEquals(1, rv.getAdapter().getItemCount());
        assertTrue(texts(rv, new StringBuilder()).toString().contains("Stroke first hour"));
        // A second pause and resume empties the search field and shows the first page of 10 again,
        // so the handed-over search is applied only once.
        InstrumentationRegistry.getInstrumentation().callActivityOnPause(list);
        InstrumentationRegistry.getInstrumentation().callActivityOnResume(list);
        settle();
        assertEquals("", text(list, R.id.search_data));
        assertEquals(10, rv.getAdapter().getItemCount());
    }
}
