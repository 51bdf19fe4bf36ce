/*
 * Wraps three private SharedPreferences files behind static calls. "Info" holds session and
 * profile data, "Remember" holds remember-me values that removeAll and logout leave alone, and
 * "FCM" holds the messaging token. Each method reopens its file and writes with a synchronous
 * commit. The static fields are reassigned on every call, so they carry no state from one call to
 * the next.
 */
package melvenix.app.melvenix.common;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;

import melvenix.app.melvenix.user.Login;

import org.json.JSONException;
import org.json.JSONObject;

public class SharedPreference {
    private static SharedPreferences sharedPreference;
    private static SharedPreferences.Editor editor;

    public static void storeData(Context context, String key, String value) {
        sharedPreference = context.getSharedPreferences("Info", Context.MODE_PRIVATE);
        editor = sharedPreference.edit();
        editor.putString(key, value);
        editor.commit();
    }

    /**
     * A missing key gives "", the same result the contains check and the "" default would each
     * give on their own.
     */
    public static String retriveData(Context context, String key) {
        sharedPreference = context.getSharedPreferences("Info", Context.MODE_PRIVATE);
        return sharedPreference.contains(key) ? sharedPreference.getString(key, "") : "";
    }
    /**
     * Returns def when the key is absent.
     */
    public static String retriveData(Context context, String key,String def) {
        sharedPreference = context.getSharedPreferences("Info", Context.MODE_PRIVATE);
        return sharedPreference.getString(key, def);
    }

    /**
     * Writes to "Remember", which removeAll and logout do not touch.
     */
    public static void storeDataRem(Context context, String key, String value) {
        sharedPreference = context.getSharedPreferences("Remember", Context.MODE_PRIVATE);
        editor = sharedPreference.edit();
        editor.putString(key, value);
        editor.commit();
    }

    public static String retriveDataRem(Context context, String key,String def) {
        sharedPreference = context.getSharedPreferences("Remember", Context.MODE_PRIVATE);
        return sharedPreference.getString(key, def);
    }
    /**
     * Clears only "Info"; the "Remember" and "FCM" files survive.
     */
    public static void removeAll(Context context){
        sharedPreference = context.getSharedPreferences("Info", Context.MODE_PRIVATE);
        editor = sharedPreference.edit();
        editor.clear();
        editor.commit();
    }
    public static void removeKey(Context context, String key){
        sharedPreference = context.getSharedPreferences("Info", Context.MODE_PRIVATE);
        editor = sharedPreference.edit();
        editor.remove(key);
        editor.commit();
    }

    /**
     * Copies the profile fields of a login or user response into "Info". Some JSON names differ
     * from the keys they are stored under, such as registration_no to registrationNumber and
     * phone_no to phone_number. A null response stores nothing.
     */
    public static void storeAndParseJsonData(Context context, JSONObject response){
        sharedPreference = context.getSharedPreferences("Info", Context.MODE_PRIVATE);
        editor = sharedPreference.edit();
        if (response != null){
            try {
                // getString throws JSONException when a field is missing. Because commit is then
                // skipped and each edit() call creates a new Editor, none of the values put before
                // the failure are saved.
                editor.putString(Constants.USER_ID, response.getString("id"));
                editor.putString(Constants.FIRST_NAME, response.getString("first_name"));
                editor.putString(Constants.LAST_NAME, response.getString("last_name"));
                editor.putString(Constants.EMAIL, response.getString("email"));
                editor.putString(Constants.REGISTRATION_NUMBER, response.getString("registration_no"));
                editor.putString(Constants.DESIGNATION_ID, response.getString("designation_id"));
                editor.putString(Constants.Location, response.getString("location"));
                editor.putString(Constants.PHONE_NO, response.getString("phone_no"));
                // A null image is skipped rather than stored, so any image saved earlier stays in
                // place.
                if (!response.isNull("image"))
                    editor.putString(Constants.IMAGE, response.getString("image"));
                editor.commit();
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }

    public static void storeFcmDeviceId(Context context, String deviceId){
        sharedPreference = context.getSharedPreferences("FCM", Context.MODE_PRIVATE);
        editor = sharedPreference.edit();
        editor.putString("DEVICE", deviceId);
        editor.commit();
    }

    /**
     * Returns null when no token is stored, which getFcmDeviceID takes to mean the token must be
     * fetched.
     */
    public static String retrieveFcmDeviceId(Context context){
        sharedPreference = context.getSharedPreferences("FCM", Context.MODE_PRIVATE);
        editor = sharedPreference.edit();
        return sharedPreference.getString("DEVICE",null);
    }
    /**
     * Removes only LOGIN_STATUS, so the stored profile fields stay in "Info". It then opens the
     * Login screen.
     */
    public static void logout(Context context) {
        sharedPreference = context.getSharedPreferences("Info", Context.MODE_PRIVATE);
        editor = sharedPreference.edit();
        editor.remove(Constants.LOGIN_STATUS);
        editor.apply();
        editor.commit();

        // The context must be an Activity; otherwise the cast on the next line throws after Login
        // has already been started.
        context.startActivity(new Intent(context, Login.class));
        ((Activity) context).finish();
    }

}
