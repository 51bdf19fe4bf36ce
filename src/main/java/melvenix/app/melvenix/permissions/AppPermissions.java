package melvenix.app.melvenix.permissions;

import android.Manifest;
import android.app.Activity;
import android.content.pm.PackageManager;
import android.os.Build;

import java.util.ArrayList;
import java.util.List;

public class AppPermissions {

    /**
     * Returns true when nothing needs asking for. Returns false once a request has been started,
     * and the user's answer then arrives in the activity's onRequestPermissionsResult with request
     * code 99.
     */
    public static boolean getChefeePermissions(Activity activity) {
        // Runtime permission checks exist only from Android M on; below that, permissions are
        // granted at install.
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.M) {

            int camera1 = activity.checkSelfPermission(Manifest.permission.ACCESS_COARSE_LOCATION);
            int camera2 = activity.checkSelfPermission(Manifest.permission.ACCESS_NETWORK_STATE);
            int camera3 = activity.checkSelfPermission(Manifest.permission.ACCESS_FINE_LOCATION);
            int camera4 = activity.checkSelfPermission(Manifest.permission.ACCESS_COARSE_LOCATION);
            int camera6 = activity.checkSelfPermission(Manifest.permission.CALL_PHONE);
            int camera5 = activity.checkSelfPermission(Manifest.permission.READ_EXTERNAL_STORAGE);
            int camera7 = activity.checkSelfPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE);
            int camera8 = activity.checkSelfPermission(Manifest.permission.CAMERA);

            // Collects only the permissions not yet granted, so a later call asks only for what is
            // still missing.
            List<String> storage = new ArrayList<>();
            if (camera1 != PackageManager.PERMISSION_GRANTED)
                storage.add(Manifest.permission.ACCESS_COARSE_LOCATION);
            if (camera2 != PackageManager.PERMISSION_GRANTED)
                storage.add(Manifest.permission.ACCESS_NETWORK_STATE);
            if (camera3 != PackageManager.PERMISSION_GRANTED)
                storage.add(Manifest.permission.ACCESS_FINE_LOCATION);
            if (camera4 != PackageManager.PERMISSION_GRANTED)
                storage.add(Manifest.permission.ACCESS_COARSE_LOCATION);
            if (camera6 != PackageManager.PERMISSION_GRANTED)
                storage.add(Manifest.permission.CALL_PHONE);
            if (camera5 != PackageManager.PERMISSION_GRANTED)
                storage.add(Manifest.permission.READ_EXTERNAL_STORAGE);
            if (camera7 != PackageManager.PERMISSION_GRANTED)
                storage.add(Manifest.permission.WRITE_EXTERNAL_STORAGE);
            if (camera8 != PackageManager.PERMISSION_GRANTED)
                storage.add(Manifest.permission.CAMERA);
            // An empty list means everything is granted and no dialog is shown.
            if (!storage.isEmpty()) {
                activity.requestPermissions(storage.toArray(new String[storage.size()]), 99);
            } else {
                return true;
            }
        } else if (android.os.Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            return true;
        }
        return false;
    }


}
