/*
 * A password-reset screen where the user types an email and taps the card; the address is checked
 * locally, then posted to the server, and the server's reply is shown in a dialog. click validates
 * the input and calls createForgotPasswordService, which sends the request under code 77.
 * RetrofitServices later hands the reply back through serviceResult, which acts only on that code.
 * The toolbar shows a back arrow that returns to the previous screen.
 */
package melvenix.app.melvenix.forgotPassword;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.CardView;
import android.support.v7.widget.Toolbar;
import android.util.Patterns;
import android.view.MenuItem;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import melvenix.app.melvenix.R;
import melvenix.app.melvenix.common.Alerts;
import melvenix.app.melvenix.retofitSetup.RetrofitCallback;
import melvenix.app.melvenix.retofitSetup.RetrofitServices;

import org.json.JSONException;
import org.json.JSONObject;

public class ForgotPassword extends AppCompatActivity implements RetrofitCallback {

    @BindView(R.id.titlee)
    TextView title;
    @BindView(R.id.tvdummy)
    TextView tvdummy;
    @BindView(R.id.cardForgotPassword)
    CardView cardForgotPassword;
    @BindView(R.id.etForgotPasswordEmail)
    EditText etForgotPasswordEmail;
    private Toolbar toolbar;
    /**
     * Regex source of the platform's email matcher. It is used with String.matches, so the whole
     * trimmed text must match, not just part of it.
     */
    private String emailPattern = Patterns.EMAIL_ADDRESS.pattern();


    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_forgot_password);
        ButterKnife.bind(this);
        // Runs after bind because setToolbar writes to the bound title view.
        setToolbar();
    }

    /**
     * The default action-bar title is hidden and the text goes into the layout's own title view
     * instead; the home button gets a custom back-arrow drawable.
     */
    private void setToolbar() {
        toolbar = findViewById(R.id.toolbar);
        title.setText(R.string.forgot_password_title);
        setSupportActionBar(toolbar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setHomeButtonEnabled(true);
            getSupportActionBar().setDisplayShowTitleEnabled(false);
            getSupportActionBar().setHomeAsUpIndicator(R.drawable.back_arrow);
        }
    }

    @Override
    public boolean onOptionsItemSelected(@NonNull MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                // The toolbar's back arrow arrives as android.R.id.home and behaves like the
                // system back key.
                onBackPressed();
                return true;
            default:
                return super.onOptionsItemSelected(item);
        }
    }

    @OnClick(R.id.cardForgotPassword)
    void click(View view) {
        switch (view.getId()) {
            case R.id.cardForgotPassword:
                // The empty check comes first so an empty field gets its own message. The pattern
                // sees the trimmed text, as the request does.
                if (etForgotPasswordEmail.getText().toString().length() == 0) {
                    Alerts.messageDialogAlert(ForgotPassword.this, "Forgot Password", "Email can't be empty!", "dismiss");
                } else if (!etForgotPasswordEmail.getText().toString().trim().matches(emailPattern)) {
                    Alerts.messageDialogAlert(ForgotPassword.this, "Forgot Password", "Please enter a valid email!", "dismiss");
                } else {
                    createForgotPasswordService();
                }
                break;
        }
    }

    /**
     * Sends {"email": trimmed text} to the forgot_password endpoint; 77 is the code that
     * serviceResult matches on. A failure while building the JSON or starting the call is only
     * printed, so the user sees nothing.
     */
    public void createForgotPasswordService() {
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("email", etForgotPasswordEmail.getText().toString().trim());
            new RetrofitServices(this, ForgotPassword.this, jsonObject, "forgot_password", 77, true).callPostService();
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    @Override
    public void serviceResult(int requestCode, String successResponse) throws JSONException {
        JSONObject jsonResponse = new JSONObject(successResponse);
        if (requestCode == 77) {
            try {
                // Both branches show the server's message in the same dialog, so status 1 and any
                // other value look alike to the user.
                if (jsonResponse.getInt("status") == 1) {
                    Alerts.messageDialogAlert(ForgotPassword.this, "Forgot Password", jsonResponse.getString("message"), "dismiss");
                } else {
                    Alerts.messageDialogAlert(ForgotPassword.this, "Forgot Password", jsonResponse.getString("message"), "dismiss");
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
}
