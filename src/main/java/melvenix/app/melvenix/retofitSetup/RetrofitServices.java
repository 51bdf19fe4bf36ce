/*
 * Wraps one Retrofit request in a short-lived object. A constructor stores the context, callback,
 * path and request code, plus either a JSON body or form parts with a file part. One of the three
 * call methods then builds the request and hands it to enqueue. enqueue can show a spinner, and
 * when the answer arrives it dismisses the spinner, checks the text parses as a JSON object and
 * passes the raw text with the request code to the callback. The api() method builds a new
 * Retrofit instance for each call, but all instances share one OkHttpClient and post results to
 * the main looper.
 */
package melvenix.app.melvenix.retofitSetup;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.widget.Toast;

import com.kaopiz.kprogresshud.KProgressHUD;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.Executor;

import melvenix.app.melvenix.common.Constants;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;
import org.json.JSONException;
import org.json.JSONObject;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.PartMap;
import retrofit2.http.Url;

/**
 * Calls base URL + path and hands the raw JSON answer to the callback on the main thread. The base
 * URL is the system property melvenix.base_url, else Constants.BASE_URL. A failed call (no
 * connection, an HTTP error, an answer that is not a JSON object) shows a toast and does not call
 * back. With showProgress false nothing touches the UI before the answer, so it may be called
 * from any thread.
 */
public class RetrofitServices {

    interface Api {
        @POST
        Call<ResponseBody> post(@Url String path, @Body RequestBody body);

        @GET
        Call<ResponseBody> get(@Url String path);

        @Multipart
        @POST
        Call<ResponseBody> multipart(@Url String path, @PartMap Map<String, RequestBody> parts, @Part MultipartBody.Part file);
    }

    /**
     * Shared by every instance, so OkHttp's connection and thread pools are reused across calls;
     * only the Retrofit wrapper around it is rebuilt each time.
     */
    private static final OkHttpClient client = new OkHttpClient();

    private Context context;
    private RetrofitCallback callback;
    /**
     * Set only by the JSON constructor; callPostService serialises it.
     */
    private JSONObject jsonObject;
    /**
     * Set only by the multipart constructor, together with filePart.
     */
    private HashMap<String, RequestBody> parts;
    private MultipartBody.Part filePart;
    private String path;
    private int requestCode;
    private boolean showProgress;
    /**
     * Created in enqueue only when showProgress is true, so dismissProgress has to allow for null.
     */
    private KProgressHUD kProgressHUD;

    public RetrofitServices(Context context, RetrofitCallback callback, JSONObject jsonObject, String path, int requestCode, boolean showProgress) {
        this(context, callback, path, requestCode, showProgress);
        this.jsonObject = jsonObject;
    }

    /**
     * Base constructor that the other two delegate to; used on its own it suits callGetService and
     * leaves every body field null.
     */
    public RetrofitServices(Context context, RetrofitCallback callback, String path, int requestCode, boolean showProgress) {
        this.context = context;
        this.callback = callback;
        this.path = path;
        this.requestCode = requestCode;
        this.showProgress = showProgress;
    }

    public RetrofitServices(Context context, RetrofitCallback callback, HashMap<String, RequestBody> parts, MultipartBody.Part filePart, String path, int requestCode, boolean showProgress) {
        this(context, callback, path, requestCode, showProgress);
        this.parts = parts;
        this.filePart = filePart;
    }

    public void callPostService() {
        // Sends the object's text with a JSON content type; this needs the JSONObject constructor,
        // because jsonObject is null otherwise.
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), jsonObject.toString());
        enqueue(api().post(path, body));
    }

    public void callGetService() {
        enqueue(api().get(path));
    }

    public void callMultiPartService() {
        enqueue(api().multipart(path, parts, filePart));
    }

    /**
     * Reads the base URL property on every call, so a change to it takes effect on the next
     * request.
     */
    private Api api() {
        // Bound to the main looper whatever thread the call starts on, so every result is posted
        // to the UI thread.
        final Handler handler = new Handler(Looper.getMainLooper());
        return new Retrofit.Builder()
                .baseUrl(System.getProperty("melvenix.base_url", Constants.BASE_URL))
                .client(client)
                // Answers come back on the main thread, since every callback touches views.
                .callbackExecutor(new Executor() {
                    @Override
                    public void execute(Runnable runnable) {
                        handler.post(runnable);
                    }
                })
                .build()
                .create(Api.class);
    }

    private void enqueue(Call<ResponseBody> call) {
        // The spinner cannot be cancelled, so the user waits until onResponse or onFailure
        // dismisses it.
        if (showProgress) {
            kProgressHUD = KProgressHUD.create(context)
                    .setStyle(KProgressHUD.Style.SPIN_INDETERMINATE)
                    .setCancellable(false)
                    .setAnimationSpeed(1)
                    .setDimAmount(0.2f)
                    .show();
        }
        call.enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                // Dismissed first so that the early error returns below also clear it.
                dismissProgress();
                String result = null;
                try {
                    // A non-2xx status such as 500 shows "Server error 500, please try again" and
                    // skips the callback.
                    if (response.isSuccessful() && response.body() != null) {
                        // string() reads the body to its end and closes it, so the body can be
                        // read only once; the text is kept for the callback.
                        result = response.body().string();
                        // Parsed only to check the text is a JSON object, and the result is
                        // discarded; a top-level array, for example, throws here and shows the
                        // invalid-response toast.
                        new JSONObject(result);
                    } else {
                        showMessage("Server error " + response.code() + ", please try again");
                        return;
                    }
                } catch (IOException | JSONException e) {
                    showMessage("Invalid response from server, please try again");
                    return;
                }
                try {
                    // Runs on the main thread through the callback executor; a JSONException
                    // thrown by the callback's own parsing is caught here and printed.
                    callback.serviceResult(requestCode, result);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                dismissProgress();
                showMessage("Please check your internet connection");
            }
        });
    }

    /**
     * Checking both null and isShowing makes this a no-op when showProgress was false or the HUD
     * is already gone.
     */
    private void dismissProgress() {
        if (kProgressHUD != null && kProgressHUD.isShowing()) {
            kProgressHUD.dismiss();
        }
    }

    /**
     * Both callers run on the main thread through the callback executor, which Toast requires.
     */
    private void showMessage(String message) {
        Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
    }
}
