package melvenix.app.melvenix;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import melvenix.app.melvenix.dashboard.Home;
import melvenix.app.melvenix.localdata.RealmController;
import melvenix.app.melvenix.user.Login;
import melvenix.app.melvenix.user.Register;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The app's start: onboarding, Home, and the side menu that opens the screens nothing else starts. */
public class StartFlowTest extends AppTestCase {

    @Test
    public void onboardingFinishOpensHomeAsGuest() {
        WelcomeScreen welcome = start(WelcomeScreen.class);
        click(welcome, R.id.next);
        click(welcome, R.id.next);
        assertEquals(context.getString(R.string.finish), text(welcome, R.id.next));
        click(welcome, R.id.next);
        assertTrue(welcome.isFinishing());
        Activity home = follow(welcome);
        assertTrue(home instanceof Home);
        assertEquals("Hello User !", text(home, R.id.header_text));
    }

    @Test
    public void homeFetchesClinicalCategoriesIntoTheCache() {
        start(Home.class);
        waitUntil(() -> RealmController.with(RuntimeEnvironment.getApplication()).hasCategoryList());
    }

    @Test
    public void sideMenuOpensEveryScreenWithItsTitle() throws Exception {
        login("1");
        String[][] rows = {
                {"My Account", "My Account"}, {"Change Password", "Change Password"}, {"My Points", "My Points"},
                {"CPD Library", "CPD Library"}, {"Medical Journal", "Clinical Tools"}, {"CPD TV", "MelveNixTv"},
                {"Upcoming Events", "Upcoming Events"}, {"QR Code", "QR Scanner"}, {"FAQ", "FAQ"},
                {"About Us", "About Us"}, {"Contact Us", "Contact Us"}};
        for (String[] row : rows) {
            Home home = start(Home.class);
            click(menuRow(home, row[0]));
            Activity screen = follow(home);
            assertEquals(row[0], row[1], text(screen, R.id.titlee));
        }
    }

    @Test
    public void guestMenuOffersLoginAndRegister() {
        Home home = start(Home.class);
        click(menuRow(home, "Login"));
        Intent login = shadowOf(home).getNextStartedActivity();
        assertEquals(Login.class.getName(), login.getComponent().getClassName());
        assertTrue(login.hasExtra("signIn"));
        home = start(Home.class);
        click(menuRow(home, "Register"));
        assertEquals(Register.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void logoutFromTheMenuEndsTheSession() throws Exception {
        login("1");
        Home home = start(Home.class);
        click(menuRow(home, "Logout"));
        assertFalse("1".equals(melvenix.app.melvenix.common.SharedPreference.retriveData(context, "loginStatus")));
    }

    private static View menuRow(Activity activity, String title) {
        ViewGroup menu = activity.findViewById(R.id.menu_list);
        for (int i = 0; i < menu.getChildCount(); i++) {
            View row = menu.getChildAt(i);
            TextView label = row.findViewById(R.id.tv_title);
            if (label != null && title.equals(label.getText().toString())) return row;
        }
        throw new AssertionError("no menu row " + title);
    }
}
