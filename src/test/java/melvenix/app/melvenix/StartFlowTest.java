/*
 * Walks WelcomeScreen's onboarding to Home, then checks that a start with a stored login skips it
 * and greets the user by name. It also opens each side-menu row through fromMenu and compares the
 * title on the screen that opens.
 */
package melvenix.app.melvenix;

import android.app.Activity;

import org.junit.Test;

import melvenix.app.melvenix.dashboard.Home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** The app's start: onboarding, Home, and the side menu that opens the screens nothing else starts. */
public class StartFlowTest extends AppTestCase {

    @Test
    public void onboardingShowsOnTheFirstStartOnlyAndOpensHome() throws Exception {
        WelcomeScreen welcome = start(WelcomeScreen.class);
        click(welcome, R.id.next);
        click(welcome, R.id.next);
        // After two taps the button shows the finish string, which marks the last page.
        assertEquals(context.getString(R.string.finish), text(welcome, R.id.next));
        click(welcome, R.id.next);
        assertTrue(welcome.isFinishing());
        Activity home = follow(welcome);
        assertTrue(home instanceof Home);
        // With no login stored, the header greets a generic user.
        assertEquals("Hello User !", text(home, R.id.header_text));
        // Home's back still shows the onboarding's last page
        home.onBackPressed();
        assertFalse(follow(home).isFinishing());

        // later starts skip the onboarding and keep the login
        login("1");
        WelcomeScreen again = start(WelcomeScreen.class);
        assertTrue(again.isFinishing());
        // With a login stored, the header shows the stored user's first name.
        assertEquals("Hello Tendai !", text(follow(again), R.id.header_text));
    }

    @Test
    public void sideMenuOpensEveryScreenWithItsTitle() throws Exception {
        login("1");
        // Each pair holds the menu label and the title the opened screen shows; the labels and
        // titles differ only for CPD TV and QR Code.
        String[][] rows = {
                {"My Account", "My Account"}, {"Change Password", "Change Password"}, {"My Points", "My Points"},
                {"CPD Library", "CPD Library"}, {"Medical Journal", "Medical Journal"}, {"CPD TV", "MelveNixTv"},
                {"Upcoming Events", "Upcoming Events"}, {"QR Code", "QR Scanner"}, {"FAQ", "FAQ"},
                {"About Us", "About Us"}, {"Contact Us", "Contact Us"}};
        for (String[] row : rows) {
            // The label serves as the assertion message, so a failure names its row; every
            // fromMenu call starts a new Home.
            assertEquals(row[0], row[1], text(fromMenu(row[0]), R.id.titlee));
        }
    }
}
