/*
 * Sets up process-wide state when the application starts. It swaps the MONOSPACE typeface for an
 * asset font and sets the default Realm configuration. It also picks an image directory: external
 * storage when it is mounted, otherwise an app-private directory, with an "image" subfolder
 * created under it. The context, the instance and the image path are exposed through static
 * fields.
 */
package melvenix.app.melvenix.app;

import android.app.Application;
import android.content.Context;
import android.os.Environment;
import android.support.multidex.MultiDex;

import io.realm.Realm;
import io.realm.RealmConfiguration;

import java.io.File;

public class App extends Application {
    public static Context mcontext;
    public static App mInstance;
    public static String AppIMAGE;

    @Override
    public void onCreate() {
        super.onCreate();
        mInstance = this;
        FontsOverride.setDefaultFont(this, "MONOSPACE", "Comfortaa_Regular.ttf");
        mcontext = getApplicationContext();
        // Schema version 1 with deleteRealmIfMigrationNeeded: if the stored schema no longer
        // matches, the database file is deleted rather than migrated, and all stored rows are
        // lost.
        Realm.setDefaultConfiguration(new RealmConfiguration.Builder(this)
                .name("default.realm")
                .schemaVersion(1)
                .deleteRealmIfMigrationNeeded()
                .build());
        System.gc();
        File sdDir = null;

        if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
            //SdCard Is Present
            sdDir = new File(Environment.getExternalStorageDirectory() + File.separator + "MelveNix");
            if (!sdDir.exists())
                sdDir.mkdirs();
        } else {
            //App private directory
            sdDir = getApplicationContext().getDir("MelveNix", MODE_PRIVATE);
            if (!sdDir.exists())
                sdDir.mkdirs();
        }
        // Both branches above assign sdDir, so AppIMAGE is set here on every start; getIMAGE
        // returns null only before onCreate has run.
        if (sdDir != null) {
            File sdImage = new File(sdDir + File.separator + "image");
            if (!sdImage.exists())
                sdImage.mkdirs();
            AppIMAGE = sdDir + File.separator + "image";
        }
    }

    public static String getIMAGE() {
        return AppIMAGE;
    }

    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        // MultiDex is installed here, before onCreate, so that classes in secondary dex files can
        // be loaded when onCreate needs them.
        MultiDex.install(this);
    }

}
