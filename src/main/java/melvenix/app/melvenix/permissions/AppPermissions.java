package melvenix.app.melvenix.permissions;

import android.Manifest;
import android.app.Activity;
import android.content.pm.PackageManager;
import android.os.Build;

import java.util.ArrayList;
import java.util.List;

/**
 * Checks a fixed set of runtime permissions and requests any that are missing. Below Android 6.0
 * (API 23) it returns true without checking. On newer versions it returns true only if every
 * listed permission is already granted; otherwise it starts a request with code 99 and returns
 * false, and the caller receives the outcome in the activity's onRequestPermissionsResult.
 */
public class AppPermissions {

    public static boolean getChefeePermissions(Activity activity) {
        // checkSelfPermission and requestPermissions exist on Activity only from API 23, so this
        // guard must come first.
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.M) {

            int coarseLocation = activity.checkSelfPermission(Manifest.permission.ACCESS_COARSE_LOCATION);
            int networkState = activity.checkSelfPermission(Manifest.permission.ACCESS_NETWORK_STATE);
            int fineLocation = activity.checkSelfPermission(Manifest.permission.ACCESS_FINE_LOCATION);
            int coarseLocationAgain = activity.checkSelfPermission(Manifest.permission.ACCESS_COARSE_LOCATION);
            int callPhone = activity.checkSelfPermission(Manifest.permission.CALL_PHONE);
            int readStorage = activity.checkSelfPermission(Manifest.permission.READ_EXTERNAL_STORAGE);
            int writeStorage = activity.checkSelfPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE);
            int camera = activity.checkSelfPermission(Manifest.permission.CAMERA);

            // Collects only the permissions not yet granted, so the system dialog asks only for
            // those.
            List<String> notGranted = new ArrayList<>();
            if (coarseLocation != PackageManager.PERMISSION_GRANTED)
                notGranted.add(Manifest.permission.ACCESS_COARSE_LOCATION);
            if (networkState != PackageManager.PERMISSION_GRANTED)
                notGranted.add(Manifest.permission.ACCESS_NETWORK_STATE);
            if (fineLocation != PackageManager.PERMISSION_GRANTED)
                notGranted.add(Manifest.permission.ACCESS_FINE_LOCATION);
            if (coarseLocationAgain != PackageManager.PERMISSION_GRANTED)
                notGranted.add(Manifest.permission.ACCESS_COARSE_LOCATION);
            if (callPhone != PackageManager.PERMISSION_GRANTED)
                notGranted.add(Manifest.permission.CALL_PHONE);
            if (readStorage != PackageManager.PERMISSION_GRANTED)
                notGranted.add(Manifest.permission.READ_EXTERNAL_STORAGE);
            if (writeStorage != PackageManager.PERMISSION_GRANTED)
                notGranted.add(Manifest.permission.WRITE_EXTERNAL_STORAGE);
            if (camera != PackageManager.PERMISSION_GRANTED)
                notGranted.add(Manifest.permission.CAMERA);
            if (!notGranted.isEmpty()) {
                // The request runs asynchronously, and execution then falls through to return
                // false. A false result therefore means a request was just started and its answer
                // is not known here.
                activity.requestPermissions(notGranted.toArray(new String[notGranted.size()]), 99);
            } else {
                return true;
            }
        } else if (android.os.Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            return true;
        }
        // Reached only after a request has been made, since the two branches above cover every SDK
        // level.
        return false;
    }


}
