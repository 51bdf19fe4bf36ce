/*
 * Checks the points screen and the QR scanner, both reached from the side menu, for user 1, who
 * starts with 40 points in the backend fixture. The certificate threshold comes from the server's
 * settings, and the gap shown is the threshold minus the user's points. A code in the expected
 * form credits its points once and the scanner finishes after its dialog is dismissed. A code in
 * another form, or with an id the server refuses, credits nothing.
 */
package melvenix.app.melvenix.myPoints;

import android.app.Activity;

import com.budiyev.android.codescanner.CodeScannerView;

import org.junit.Test;

import backend.BackendServer;
import melvenix.app.melvenix.AppTestCase;
import melvenix.app.melvenix.R;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** My points against the certificate threshold, and QR codes that credit points. */
public class PointsTest extends AppTestCase {

    @Test
    public void myPointsShowsWhatIsMissingAndTheCertificateIsRefusedBelowTheThreshold() throws Exception {
        login("1");
        Activity points = fromMenu("My Points");
        assertEquals("40", text(points, R.id.tvPoints));
        // The fixture threshold is 50, so 50 minus 40 gives the 10.0 shown. The refusal dialog
        // gives the same gap as a whole number.
        assertEquals("10.0 Points Needed to get Certificate", text(points, R.id.PointsText));
        click(points, R.id.llGetCert);
        assertEquals("You need 10 more points to apply for a certificate", dialogMessage());

        // Raising the threshold to 50.5 on the server and reopening the screen gives 50.5 minus 40
        // = 10.5, so the threshold is read again on each open.
        BackendServer.data().getJSONObject("settings").put("certificate_points", 50.5);
        points = fromMenu("My Points");
        assertEquals("10.5 Points Needed to get Certificate", text(points, R.id.PointsText));
    }

    @Test
    public void aScannedCodeCreditsItsPointsOnceAndTheCertificateIsThenGranted() throws Exception {
        login("1");
        Activity scanner = scan("QrCode Id:502/Points:10");
        assertEquals("10 points added to your account", dialogMessage());
        dialogOk();
        assertTrue(scanner.isFinishing());
        // Scanning code 502 a second time is refused, and the stored points stay at 40 plus 10 =
        // 50.
        scan("QrCode Id:502/Points:10");
        assertEquals("You have already scanned this QR code", dialogMessage());
        assertEquals(50, BackendServer.data().getJSONArray("users").getJSONObject(0).getInt("points"));

        Activity points = fromMenu("My Points");
        assertEquals("50", text(points, R.id.tvPoints));
        // At 50 points the threshold is met, so the text changes to the collected message and the
        // certificate request is accepted.
        assertEquals("Points Collected successfully", text(points, R.id.PointsText));
        click(points, R.id.llGetCert);
        assertEquals("Your certificate application has been received", dialogMessage());
    }

    @Test
    public void anyOtherCodeIsRefused() throws Exception {
        login("1");
        Activity scanner = scan("https://example.com/ticket/7");
        assertEquals("Invalid Code", dialogMessage());
        dialogOk();
        assertTrue(scanner.isFinishing());
        // This code has the right form but id 999, which is refused, and user 1 keeps 40 points.
        scan("QrCode Id:999/Points:50");
        assertEquals("Invalid QR code", dialogMessage());
        assertEquals(40, BackendServer.data().getJSONArray("users").getJSONObject(0).getInt("points"));
    }

    /** Opens the QR screen from the menu and holds a code with this text before its camera. */
    private Activity scan(String code) {
        Activity scanner = fromMenu("QR Code");
        ((CodeScannerView) scanner.findViewById(R.id.scanner_view)).scan(code);
        settle();
        return scanner;
    }
}
