package melvenix.app.melvenix.common.setPermission;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;

import java.util.ArrayList;

public class Permission {

    /**
     * Does nothing below API 23. Otherwise it collects whichever of camera, read storage and write
     * storage are not granted and passes them to the callback. When all three are granted the
     * callback is not called.
     */
    public static void checkPermission(Context context, PermissionGranted permission) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            //Getting Permission status
            int camera = context.checkSelfPermission(android.Manifest.permission.CAMERA);
            int readExternalStorage = context.checkSelfPermission(android.Manifest.permission.READ_EXTERNAL_STORAGE);
            int writeExternalStorage = context.checkSelfPermission(android.Manifest.permission.WRITE_EXTERNAL_STORAGE);

            //Get array of permission which are denied by the app
            ArrayList<String> arrayList = new ArrayList<>();

            if (camera != PackageManager.PERMISSION_GRANTED) {
                arrayList.add(Manifest.permission.CAMERA);
            }

            if (readExternalStorage != PackageManager.PERMISSION_GRANTED) {
                arrayList.add(Manifest.permission.READ_EXTERNAL_STORAGE);
            }

            if (writeExternalStorage != PackageManager.PERMISSION_GRANTED) {
                arrayList.add(Manifest.permission.WRITE_EXTERNAL_STORAGE);
            }

            //For permission which are denied, we request runtime permission form user
            if (!arrayList.isEmpty()) {
                // Status 2 is also what checkPermissionCall passes, so the callback cannot tell
                // the two requests apart by status.
                permission.showPermissionAlert(arrayList, 2);
            }
        }
    }

    public static void checkPermissionCall(Context context, PermissionGranted permission) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            //Getting Permission status
            int call = context.checkSelfPermission(Manifest.permission.CALL_PHONE);

            //Get array of permission which are denied by the app
            ArrayList<String> arrayList = new ArrayList<>();

            if (call != PackageManager.PERMISSION_GRANTED) {
                arrayList.add(Manifest.permission.CALL_PHONE);
            }


            //For permission which are denied, we request runtime permission form user
            if (!arrayList.isEmpty()) {
                permission.showPermissionAlert(arrayList, 2);
            }
        }
    }
}
