package melvenix.app.melvenix.retofitSetup;

import org.json.JSONException;

/**
 * Receives the raw JSON text of an answer on the main thread, with the request code the call was
 * made with.
 */
public interface RetrofitCallback {
    void serviceResult(int requestCode, String result) throws JSONException;
}
