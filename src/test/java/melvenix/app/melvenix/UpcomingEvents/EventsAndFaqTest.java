/*
 * Opens the events and FAQ screens from the side menu and checks their lists against the backend's
 * data. The FAQ test also checks that a row's expanded state does not carry over when its holder
 * is bound to another entry.
 */
package melvenix.app.melvenix.UpcomingEvents;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import org.junit.Test;

import melvenix.app.melvenix.AppTestCase;
import melvenix.app.melvenix.R;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** The events list and the FAQ, both from the side menu. */
public class EventsAndFaqTest extends AppTestCase {

    @Test
    public void eventsListShowsEachEventAndItsDetails() {
        Activity events = fromMenu("Upcoming Events");
        RecyclerView rows = events.findViewById(R.id.rvEvents);
        // The backend holds three events.
        assertEquals(3, rows.getAdapter().getItemCount());
        // row() finds the event by its text, and the row's see_details button opens the app's
        // dialog with that event's description.
        click(row(rows, "Emergency care workshop").findViewById(R.id.see_details));
        assertEquals("Hands-on skills for emergency care, Bulawayo.", dialogMessage());
    }

    @Test
    public void faqShowsTheQuestionsAndATapOpensAndClosesTheAnswer() {
        Activity faq = fromMenu("FAQ");
        RecyclerView rows = faq.findViewById(R.id.faq_list);
        View question = row(rows, "2. How many attempts do I get for a test?");
        View answer = question.findViewById(R.id.description);
        // Answers start collapsed.
        assertEquals(View.GONE, answer.getVisibility());
        // Tapping the question text toggles the answer between visible and gone.
        click(question.findViewById(R.id.content));
        assertEquals(View.VISIBLE, answer.getVisibility());
        assertEquals("Each CPD activity test can be taken twice.", ((TextView) answer).getText().toString());
        click(question.findViewById(R.id.content));
        assertEquals(View.GONE, answer.getVisibility());

        // An open row that is recycled for another entry shows that entry closed.
        click(question.findViewById(R.id.content));
        // Binds the expanded row's holder to position 0, as recycling would, to check that binding
        // resets the open state.
        rows.getAdapter().bindViewHolder(rows.getChildViewHolder(question), 0);
        assertEquals("1. How do I earn CPD points?", ((TextView) question.findViewById(R.id.content)).getText().toString());
        assertEquals(View.GONE, answer.getVisibility());
        ImageView arrow = question.findViewById(R.id.down_image);
        // The arrow is back to the down drawable, identified by the resource it was created from.
        assertEquals(R.drawable.down, shadowOf(arrow.getDrawable()).getCreatedFromResId());
    }
}
