/*
 * Scans a QR code with the camera, checks that its text has the expected "QrCode Id" layout, and
 * posts the id, the points and the stored user id to insertQrDetails with request code 0. The
 * scanner is created in onCreate, before onResume starts its preview, and onPause releases it. The
 * decode result is handled through runOnUiThread so parsing and alerts run on the UI thread.
 * Whatever the server answers, its message is shown in an alert tagged "finish".
 */
package melvenix.app.melvenix;

import android.app.Activity;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;

import com.budiyev.android.codescanner.CodeScanner;
import com.budiyev.android.codescanner.CodeScannerView;
import com.budiyev.android.codescanner.DecodeCallback;
import com.google.zxing.Result;

import melvenix.app.melvenix.common.Alerts;
import melvenix.app.melvenix.common.SharedPreference;
import melvenix.app.melvenix.retofitSetup.RetrofitCallback;
import melvenix.app.melvenix.retofitSetup.RetrofitServices;

import org.json.JSONException;
import org.json.JSONObject;

public class QrCode extends AppCompatActivity implements RetrofitCallback {
    private CodeScanner mCodeScanner;
    private TextView title;
    private Toolbar toolbar;
    /**
     * Hold the two halves of the last scanned text after splitting on ":". Index 1 carries the
     * value.
     */
    private String[] QR_CODE_ID, ACTIVITY_POINTS;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_qr_code);

        setToolbar();

        callQrScannerCamera();
    }

    private void callQrScannerCamera() {
        final Activity activity = QrCode.this;
        CodeScannerView scannerView = (CodeScannerView) findViewById(R.id.scanner_view);
        mCodeScanner = new CodeScanner(activity, scannerView);
        mCodeScanner.setDecodeCallback(new DecodeCallback() {
            @Override
            public void onDecoded(@NonNull final Result result) {
                QrCode.this.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        Log.e("result", result.getText() + "");
                        // The expected text is two "/"-separated parts, each "label:value". For
                        // example, "QrCode Id: 12/Points: 5" gives qr id "12" and points "5" after
                        // trimming.
                        String[] code = result.getText().split("/");
                        // The length checks run before each index is read, so short or unlabelled
                        // text reaches the Invalid Code alert instead of throwing. code[0] is
                        // tested only with contains, so any label holding "QrCode Id" passes.
                        if (code[0].contains("QrCode Id") && code.length > 1 && code[0].split(":").length > 1 && code[1].split(":").length > 1) {
                            QR_CODE_ID = code[0].split(":");
                            ACTIVITY_POINTS = code[1].split(":");
                            callInsertQrDetailsService(QR_CODE_ID[1].trim(), ACTIVITY_POINTS[1].trim());
                        } else {
                            Alerts.messageDialogAlert(QrCode.this, "QrScanner", "Invalid Code", "finish");
                        }
                    }
                });
            }
        });
        // Tapping the scanner view calls startPreview again so another code can be scanned.
        scannerView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mCodeScanner.startPreview();
            }
        });
    }

    /**
     * Sends the parsed values as strings along with the user id stored under "id". Request code 0
     * is the one serviceResult checks.
     */
    private void callInsertQrDetailsService(String qr_code_id, String activity_points) {
        JSONObject jsonObject = new JSONObject();

        try {
            jsonObject.put("qr_id", qr_code_id);
            jsonObject.put("points", activity_points);

            jsonObject.put("user_id", SharedPreference.retriveData(this, "id"));

            new RetrofitServices(QrCode.this, this, jsonObject, "insertQrDetails",
                    0, true).callPostService();

        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    private void setToolbar() {
        toolbar = (Toolbar) findViewById(R.id.toolbar);
        title = (TextView) findViewById(R.id.titlee);
        title.setText("QR Scanner");
        setSupportActionBar(toolbar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setHomeButtonEnabled(true);
            getSupportActionBar().setDisplayShowTitleEnabled(false);
            getSupportActionBar().setHomeAsUpIndicator(R.drawable.back_arrow);
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        switch (item.getItemId()) {
            case android.R.id.home:
                onBackPressed();
                return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // onCreate always sets mCodeScanner before onResume runs, so it is non-null here.
        mCodeScanner.startPreview();
    }

    @Override
    protected void onPause() {
        // Camera resources are released before the superclass pause.
        mCodeScanner.releaseResources();
        super.onPause();
    }

    @Override
    public void serviceResult(int resultCode, String resultData) throws JSONException {
        JSONObject jsonObject = new JSONObject(resultData);
        Log.e("jsonObject", jsonObject + "");

        if (resultCode == 0) {
            if (jsonObject.getBoolean("response") == true) {
                Alerts.messageDialogAlert(QrCode.this, "QR Scanner", jsonObject.getString("message") + "", "finish");
            } else {
                Alerts.messageDialogAlert(QrCode.this, "QR Scanner", jsonObject.getString("message") + "", "finish");
            }
        }
    }
}
