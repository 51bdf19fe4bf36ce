/*
 * Launches WelcomeScreen, taps through its onboarding pages, and opens the Home activity that
 * WelcomeScreen starts. Each screen is saved as a PNG and its texts are printed.
 */
package melvenix.app.melvenix;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.annotation.GraphicsMode;

import java.io.FileOutputStream;

import melvenix.app.melvenix.dashboard.Home;

import static org.robolectric.Shadows.shadowOf;

/**
 * The app's start (README): launches the launcher activity, WelcomeScreen, against the backend stand-in, then goes
 * through the onboarding to Home. Each screen is written as a picture to target/ and its texts are printed.
 */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp extends AppTestCase {

    @Test
    public void start() throws Exception {
        // visible() attaches the window, so the decor view gets a non-zero size that can be drawn
        // into a bitmap.
        Activity welcome = Robolectric.buildActivity(WelcomeScreen.class).setup().visible().get();
        settle();
        show(welcome, "start-screen.png");
        // Three taps on next pass the last onboarding page, whose finish button starts Home.
        click(welcome, R.id.next);
        click(welcome, R.id.next);
        click(welcome, R.id.next);
        // Home is built from the fired intent rather than through follow, so that it can also be
        // made visible for drawing.
        Activity home = Robolectric.buildActivity(Home.class, shadowOf(welcome).getNextStartedActivity()).setup().visible().get();
        settle();
        show(home, "home-screen.png");
    }

    private static void show(Activity activity, String file) throws Exception {
        View screen = activity.getWindow().getDecorView();
        // A bitmap the size of the decor view; NATIVE graphics mode lets draw render real pixels
        // into it.
        Bitmap bitmap = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
        screen.draw(new Canvas(bitmap));
        // Writes under the build.dir system property, or target when it is unset; the directory
        // has to exist already, or FileOutputStream throws.
        String path = System.getProperty("build.dir", "target") + "/" + file;
        try (FileOutputStream out = new FileOutputStream(path)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Screen: " + activity.getClass().getSimpleName() + " (" + path + ")\n"
                + texts(screen, new StringBuilder()));
    }
}
