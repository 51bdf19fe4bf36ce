/*
 * Drives the account screens, Home, About Us and Contact Us through Robolectric, and checks both
 * what each screen shows and what BackendServer.data() holds afterwards. Each test opens a screen
 * from the menu or starts it directly, types and clicks, then reads the dialog message and follows
 * the activity it started. login("1") is called before the steps that need the user with id 1
 * signed in. The helpers at the end fill the registration form, log in with the seeded email,
 * write a device row straight into the server data, and feed a cropped picture back to My Account.
 */
package melvenix.app.melvenix.user;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.provider.Settings;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.AutoCompleteTextView;
import android.widget.TextView;

import com.google.firebase.iid.FirebaseInstanceId;
import com.theartofdev.edmodo.cropper.CropImageActivity;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowActivity;

import java.io.File;
import java.io.FileOutputStream;

import backend.BackendServer;
import melvenix.app.melvenix.AppTestCase;
import melvenix.app.melvenix.R;
import melvenix.app.melvenix.aboutUs.AboutUs;
import melvenix.app.melvenix.common.SharedPreference;
import melvenix.app.melvenix.contactUs.ContactUs;
import melvenix.app.melvenix.cpdActivity.CpdAtivity;
import melvenix.app.melvenix.dashboard.Home;
import melvenix.app.melvenix.dashboard.ProfessionalCourses;
import melvenix.app.melvenix.forgotPassword.ForgotPassword;
import melvenix.app.melvenix.localdata.RealmController;
import melvenix.app.melvenix.notificationHistory.NotificationHistory;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The account jobs, Home, About us and Contact us, driven through their screens against the backend stand-in. */
public class AccountTest extends AppTestCase {

    /**
     * The address of the seeded user with id 1. After logIn with it, the tests expect id 1,
     * registration number MD12345 and first name Tendai.
     */
    private static final String EMAIL = "tendai.moyo@example.com";
    /** A valid address on a subdomain, with a capital, a digit and a hyphen in its domain. */
    private static final String CLINIC_EMAIL = "chipo.banda@Mail.clinic-2.example.com";

    /**
     * Fixes ANDROID_ID as "device-1" so the device row the app registers is keyed "device-1". The
     * login test and addDevice both rely on that key.
     */
    @Before
    public void deviceId() {
        Settings.Secure.putString(context.getContentResolver(), Settings.Secure.ANDROID_ID, "device-1");
    }

    @Test
    public void registerStoresTheUserOnceAndLeadsToLogin() throws Exception {
        // fillRegister types "Banda7", so the next assertion shows the screen dropping the digit
        // before the form is sent.
        Register register = (Register) fromMenu("Register");
        fillRegister(register, "Chipo", "Banda7", CLINIC_EMAIL);
        assertEquals("letters only on the last name", "Banda", text(register, R.id.etSignUpLastName));
        assertEquals(View.VISIBLE, register.findViewById(R.id.cardRegiNumber).getVisibility());
        click(register, R.id.sign_up);
        assertEquals("Registration successful. Please log in.", dialogMessage());
        // signUp appends the new user to the end of the users array, so the last element is the
        // account just created.
        JSONArray users = BackendServer.data().getJSONArray("users");
        JSONObject user = users.getJSONObject(users.length() - 1);
        assertEquals(CLINIC_EMAIL, user.getString("email"));
        assertEquals("Banda", user.getString("last_name"));
        // fillRegister picks position 1 of the designation list, the second entry, which the seed
        // data gives id "2".
        assertEquals("2", user.getString("designation_id"));
        assertEquals("ZW54321", user.getString("registration_no"));
        // Confirming the success dialog moves on to Login, from which the test returns to Register
        // through its register button.
        dialogOk();
        Login login = (Login) follow(register);

        click(login, R.id.register_btn);
        register = (Register) follow(login);
        // The same address with a trailing space is still refused, because the server's
        // userByEmail trims and ignores case before comparing.
        fillRegister(register, "Chipo", "Banda", CLINIC_EMAIL + " ");
        click(register, R.id.sign_up);
        assertEquals("This email is already registered", dialogMessage());
        assertEquals(users.length(), BackendServer.data().getJSONArray("users").length());

        // Logs in with the new account: the mixed-case email matches case-insensitively, and
        // "chipo123" is the password fillRegister typed.
        login = start(Login.class);
        type(login, R.id.etLoginEmail, CLINIC_EMAIL);
        type(login, R.id.etLoginPassword, "chipo123");
        click(login, R.id.login_btn);
        assertEquals("Login successful", dialogMessage());
    }

    @Test
    public void checksStopAtTheFirstFailureAndALoginCanBeRefused() {
        Register register = start(Register.class);
        // A last name of only a space counts as empty. The screen reports it before it looks at
        // the email.
        fillRegister(register, "Chipo", " ", "chipo.banda@example.com");
        click(register, R.id.sign_up);
        assertEquals(context.getString(R.string.enter_last_name), dialogMessage());
        dialogOk();
        // An address with no dot after the @ is rejected on the screen with valid_email.
        fillRegister(register, "Chipo", "Banda", "chipo.banda@example");
        click(register, R.id.sign_up);
        assertEquals(context.getString(R.string.valid_email), dialogMessage());
        dialogOk();
        // The seed holds two users, so an unchanged count of two shows that neither failed form
        // reached SignUp.
        assertEquals(2, BackendServer.data().optJSONArray("users").length());

        Login login = start(Login.class);
        type(login, R.id.etLoginEmail, EMAIL);
        // With no password typed, the screen answers enter_pswrd itself before sending anything.
        click(login, R.id.login_btn);
        assertEquals(context.getString(R.string.enter_pswrd), dialogMessage());
        dialogOk();
        // A wrong password gets the server's failure message, and loginStatus must not become "1".
        type(login, R.id.etLoginPassword, "wrong12");
        click(login, R.id.login_btn);
        assertEquals("Invalid email or password", dialogMessage());
        assertNotEquals("1", SharedPreference.retriveData(context, "loginStatus"));
    }

    @Test
    public void loginStoresTheProfileAddsTheDeviceAndRemembersTheEmail() throws Exception {
        Login login = (Login) fromMenu("Login");
        // Ticks remember me before logging in. The last line of this test checks that a fresh
        // Login screen then shows the email again.
        click(login, R.id.remember_me_cb);
        logIn(login, "secret12");
        assertEquals("1", SharedPreference.retriveData(context, "loginStatus"));
        assertEquals("1", SharedPreference.retriveData(context, "id"));
        assertEquals("MD12345", SharedPreference.retriveData(context, "registrationNumber"));
        assertEquals("1", SharedPreference.retriveData(context, "designationId"));
        // The app registers its device under the ANDROID_ID set in deviceId(), with user 1 and the
        // Firebase token of this run.
        JSONObject device = BackendServer.data().getJSONObject("devices").getJSONObject("device-1");
        assertEquals("1", device.getString("user_id"));
        assertEquals(FirebaseInstanceId.getInstance().getToken(), device.getString("device_token"));
        dialogOk();
        assertEquals("Hello Tendai !", text(follow(login), R.id.header_text));

        assertEquals(EMAIL, text(start(Login.class), R.id.etLoginEmail));
    }

    @Test
    public void forgotPasswordAnswersForKnownAndUnknownEmails() {
        Login login = (Login) fromMenu("Login");
        click(login, R.id.forgot_pass_btn);
        ForgotPassword forgot = (ForgotPassword) follow(login);
        // An empty email is caught on the screen with "Email can't be empty!" before any request.
        click(forgot, R.id.cardForgotPassword);
        assertEquals("Email can't be empty!", dialogMessage());
        dialogOk();
        type(forgot, R.id.etForgotPasswordEmail, "nobody@Mail.clinic-2.example.com");
        click(forgot, R.id.cardForgotPassword);
        assertEquals("This email is not registered", dialogMessage());
        dialogOk();
        // The trailing space does not stop the match, because userByEmail on the server trims the
        // address.
        type(forgot, R.id.etForgotPasswordEmail, EMAIL + " ");
        click(forgot, R.id.cardForgotPassword);
        assertEquals("A link to reset your password has been sent to your email", dialogMessage());
    }

    @Test
    public void changePasswordChecksTheCurrentOneAndTheNewOneLogsIn() throws Exception {
        login("1");
        Activity change = fromMenu("Change Password");
        type(change, R.id.etChangePasswordCurrent, "secret12");
        type(change, R.id.etChangePasswordNew, "newpass1");
        // The confirmation differs from the new password, so the screen refuses before asking the
        // server.
        type(change, R.id.etChangePasswordConfirm, "newpass2");
        click(change, R.id.cardChangePassword);
        assertEquals("Password didn't matched!", dialogMessage());
        dialogOk();
        // Fixes the confirmation to match and gives a wrong current password, which only the
        // server can reject.
        type(change, R.id.etChangePasswordCurrent, "wrong12");
        type(change, R.id.etChangePasswordConfirm, "newpass1");
        click(change, R.id.cardChangePassword);
        assertEquals("Current password is incorrect", dialogMessage());
        dialogOk();
        type(change, R.id.etChangePasswordCurrent, "secret12");
        click(change, R.id.cardChangePassword);
        assertEquals("Password changed successfully", dialogMessage());
        // A successful change clears the new-password field.
        assertEquals("", text(change, R.id.etChangePasswordNew));

        // Logging in with the new password shows that changePassword stored new_password for user
        // 1.
        logIn(start(Login.class), "newpass1");
    }

    @Test
    public void myAccountShowsAndSavesTheProfileWithACroppedPhoto() throws Exception {
        MyAccount guest = (MyAccount) fromMenu("My Account");
        // Without a session, saving on My Account is refused on the screen.
        click(guest, R.id.tvUploadProfile);
        assertEquals("Please login first!", dialogMessage());

        login("1");
        MyAccount account = (MyAccount) fromMenu("My Account");
        assertEquals("Tendai", text(account, R.id.etMyAccountFirstName));
        assertEquals("0771234567", text(account, R.id.etMoboile));
        assertEquals("MD12345", text(account, R.id.etRegisterationNumber));
        type(account, R.id.etMyAccountLocation, "Mutare");
        // A new address for user 1. myProfile accepts it because no other user has it.
        type(account, R.id.etMyAccountEmail, "tendai.moyo@Mail.clinic-2.example.com");
        click(account, R.id.ivUploadImage);
        cropPhoto(account);
        click(account, R.id.tvUploadProfile);
        assertEquals("Profile updated successfully", dialogMessage());
        JSONObject user = BackendServer.data().getJSONArray("users").getJSONObject(0);
        assertEquals("Mutare", user.getString("location"));
        assertEquals("tendai.moyo@Mail.clinic-2.example.com", user.getString("email"));
        // myProfile names the upload user<id>_<millis> plus the extension of the sent file name,
        // so a .png upload for user 1 gives for example user1_123.png.
        assertTrue(user.getString("image"), user.getString("image").matches("user1_\\d+\\.png"));
        assertEquals("Mutare", SharedPreference.retriveData(context, "location"));
        dialogOk();
        // Confirming the success dialog leads back to Home.
        assertTrue(follow(account) instanceof Home);

        // Reopening the screen shows the saved location, and the stored profile_image matches the
        // name the server gave the picture.
        account = (MyAccount) fromMenu("My Account");
        assertEquals("Mutare", text(account, R.id.etMyAccountLocation));
        assertEquals(user.getString("image"), SharedPreference.retriveData(context, "profile_image"));
    }

    @Test
    public void logoutFromMyAccountAndFromTheMenuEndsTheSession() throws Exception {
        login("1");
        Activity account = fromMenu("My Account");
        // Gives the logout a device-1 row to remove, so assertLoggedOut can see the devices map
        // become empty.
        addDevice();
        click(account, R.id.ivLogout);
        assertLoggedOut(follow(account));

        login("1");
        Home home = start(Home.class);
        addDevice();
        // The same end of session, reached through the Logout row of Home's side menu instead of
        // My Account's logout icon.
        logoutRow(home);
        assertLoggedOut(follow(home));
    }

    @Test
    public void homeGreetsByNameAndGatesCpdAndTheBellOnLogin() throws Exception {
        Home home = start(Home.class);
        assertEquals("Hello User !", text(home, R.id.header_text));
        assertFalse(bell(home).isVisible());
        // Home caches the clinical tool categories in Realm, one row for each entry the server
        // returns.
        assertEquals(BackendServer.data().getJSONArray("clinical_categories").length(),
                RealmController.with(home).getCategoryData().size());
        // A guest tapping CPD gets a login prompt, and confirming it opens Login.
        click(home, R.id.cpd);
        assertEquals("Please login first", dialogMessage());
        dialogOk();
        assertTrue(follow(home) instanceof Login);

        login("1");
        home = start(Home.class);
        assertEquals("Hello Tendai !", text(home, R.id.header_text));
        assertTrue(bell(home).isVisible());
        // Once logged in, the bell is shown and opens the notification history, and CPD opens the
        // CPD activity screen.
        shadowOf(home).clickMenuItem(R.id.bell);
        assertEquals(NotificationHistory.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());
        click(home, R.id.cpd);
        assertEquals(CpdAtivity.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void contactUsChecksAndStoresTheMessage() throws Exception {
        ContactUs contact = (ContactUs) fromMenu("Contact Us");
        type(contact, R.id.etSignUpFirstName, "Rudo");
        // "Chikore9" is stored as "Chikore", so the screen drops the digit from the last name.
        type(contact, R.id.etSignUpLastName, "Chikore9");
        // The trailing space is typed on purpose. contactToUs stores the email exactly as
        // received, so the trimmed value in the assertions comes from the screen.
        type(contact, R.id.etEmail, "rudo@Mail.clinic-2.example.com ");
        type(contact, R.id.etPhone, "0772345678");
        // With subject and message still empty, the subject check is the one that fires.
        click(contact, R.id.submit);
        assertEquals("Please enter subject", dialogMessage());
        dialogOk();
        type(contact, R.id.etSubject, "Certificates");
        type(contact, R.id.etMessage, "When are certificates sent?");
        click(contact, R.id.submit);
        assertEquals("Thank you for contacting us. We will get back to you soon.", dialogMessage());
        // The contacts array starts empty for each server start, so this message is element 0.
        JSONObject stored = BackendServer.data().getJSONArray("contacts").getJSONObject(0);
        assertEquals("Chikore", stored.getString("last_name"));
        assertEquals("rudo@Mail.clinic-2.example.com", stored.getString("email"));
        assertEquals("When are certificates sent?", stored.getString("message"));
        dialogOk();
        assertTrue(follow(contact) instanceof Home);
    }

    @Test
    public void aboutUsLoadsThePageAndItsCourseLinkOpensTheCourses() {
        AboutUs about = (AboutUs) fromMenu("About Us");
        WebView web = about.findViewById(R.id.webview_aboutUs);
        assertEquals("https://www.learning-portal.example/about-us-demo", shadowOf(web).getLastLoadedUrl());
        // Hands the WebView client the courses link as if the page had been tapped. The client
        // answers by starting ProfessionalCourses instead of loading the link.
        shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, "https://www.learning-portal.example/professional-courses");
        Activity courses = follow(about);
        assertTrue(courses instanceof ProfessionalCourses);
        RecyclerView list = courses.findViewById(R.id.professional_courses_list);
        // The list is filled from Get_Professional_Courses, which sends up to 10 seeded courses
        // for the first page.
        assertTrue(list.getAdapter().getItemCount() > 0);
    }

    // ------------------------------------------------------------------ helpers

    /** Taps the last row of Home's side menu, Logout for a logged-in user. */
    private void logoutRow(Home home) {
        // Counts on Logout being the last row of the menu and checks its title before tapping it.
        ViewGroup rows = home.findViewById(R.id.menu_list);
        View last = rows.getChildAt(rows.getChildCount() - 1);
        assertEquals("Logout", ((TextView) last.findViewById(R.id.tv_title)).getText().toString());
        click(last);
    }

    /**
     * Types the same phone, registration number, location and password each time, so a later login
     * uses "chipo123".
     */
    private void fillRegister(Register register, String first, String last, String email) {
        type(register, R.id.etSignUpFirstName, first);
        type(register, R.id.etSignUpLastName, last);
        type(register, R.id.etSignUpEmail, email);
        type(register, R.id.etMoboile, "0773456789");
        AutoCompleteTextView designation = register.findViewById(R.id.etSignUpDesignation);
        // Clicking opens the designation drop-down, and its size must equal the designations on
        // the server.
        click(designation);
        assertEquals(BackendServer.data().optJSONArray("designations").length(), designation.getAdapter().getCount());
        // Selects the second row and completes with it, which the register test sees as
        // designation_id "2".
        designation.setListSelection(1);
        designation.performCompletion();
        type(register, R.id.etSignUpPhone, "ZW54321");
        type(register, R.id.etSignUpLocation, "Gweru");
        type(register, R.id.etSignUpPassword, "chipo123");
    }

    private void logIn(Activity login, String password) {
        type(login, R.id.etLoginEmail, EMAIL);
        type(login, R.id.etLoginPassword, password);
        click(login, R.id.login_btn);
        assertEquals("Login successful", dialogMessage());
    }

    /**
     * Writes the row straight into the server data, bypassing AddDevice. The key must match the
     * ANDROID_ID set in deviceId().
     */
    private static void addDevice() throws Exception {
        BackendServer.data().getJSONObject("devices").put("device-1", new JSONObject().put("user_id", "1"));
    }

    private void assertLoggedOut(Activity home) {
        // Polls instead of asserting at once, so the check does not depend on when the removal
        // request reaches the server.
        waitUntil(() -> BackendServer.data().getJSONObject("devices").length() == 0);
        // After logout the stored id is empty, and Home greets the guest again.
        assertEquals("", SharedPreference.retriveData(context, "id"));
        assertEquals("Hello User !", text(home, R.id.header_text));
    }

    private static MenuItem bell(Activity home) {
        return ((Toolbar) home.findViewById(R.id.toolbar)).getMenu().findItem(R.id.bell);
    }

    /** Picks a 300x200 picture in the cropper stand-in and hands its result back. */
    private void cropPhoto(Activity account) throws Exception {
        // Clicking the upload image started the cropper for a result. That intent is used to build
        // the cropper activity.
        ShadowActivity.IntentForResult crop = shadowOf(account).getNextStartedActivityForResult();
        CropImageActivity cropper = Robolectric.buildActivity(CropImageActivity.class, crop.intent).setup().get();
        // Writes a real 300x200 PNG into the cache directory for the cropper to open.
        File picture = new File(context.getCacheDir(), "picked.png");
        try (FileOutputStream out = new FileOutputStream(picture)) {
            Bitmap.createBitmap(300, 200, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        // The cropper asks for an image to pick, and gets the file's Uri back as its answer.
        Intent pick = shadowOf(cropper).getNextStartedActivityForResult().intent;
        shadowOf(cropper).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picture)));
        // The cropper must finish once it has the picture, or it has no result to hand back.
        assertTrue(cropper.isFinishing());
        // Returns the cropper's result code and intent to My Account, and settle() lets the screen
        // handle them before the test goes on.
        shadowOf(account).receiveResult(crop.intent, shadowOf(cropper).getResultCode(), shadowOf(cropper).getResultIntent());
        settle();
    }
}
