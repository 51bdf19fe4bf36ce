/*
 * Signs a user in by email and password and links to the password-reset and registration screens.
 * A tap on login runs the ordered checks in signInValidations and, if they pass, posts the
 * credentials under request code 77. On a status 1 reply, serviceResult stores the returned user
 * data and a login flag, then posts this device's id and push token under code 78, whose reply is
 * ignored. A remember-me box, kept in a separate preference store through the Rem methods,
 * restores the last email on start and updates that store whenever the box changes.
 */
package melvenix.app.melvenix.user;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.util.Patterns;
import android.view.MenuItem;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import melvenix.app.melvenix.R;
import melvenix.app.melvenix.common.Alerts;
import melvenix.app.melvenix.common.Constants;
import melvenix.app.melvenix.common.SharedPreference;
import melvenix.app.melvenix.dashboard.Home;
import melvenix.app.melvenix.forgotPassword.ForgotPassword;
import melvenix.app.melvenix.retofitSetup.RetrofitCallback;
import melvenix.app.melvenix.retofitSetup.RetrofitServices;

import org.json.JSONException;
import org.json.JSONObject;

public class Login extends AppCompatActivity implements RetrofitCallback {


    @BindView(R.id.forgot_pass_btn)
    TextView forgot_pass_btn;
    @BindView(R.id.login_btn)
    TextView login_btn;
    @BindView(R.id.register_btn)
    TextView register_btn;
    @BindView(R.id.remember_me_cb)
    CheckBox remember_me_cb;
    @BindView(R.id.titlee)
    TextView title;
    @BindView(R.id.etLoginPassword)EditText etLoginPassword;
    @BindView(R.id.etLoginEmail) EditText etLoginEmail;
    @BindView(R.id.tvFacebookLogin) TextView tvFacebookLogin;

    private Context context = this;
    /**
     * This is the regex text of Android's email address pattern; it is used with String.matches,
     * so the whole input must fit it.
     */
    private String emailPattern = Patterns.EMAIL_ADDRESS.pattern();

    private Toolbar toolbar;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login);
        ButterKnife.bind(this);
        setToolbar();
        // Runs after binding because it fills the email box and sets the checkbox.
        rememberMe();
    }

    private void rememberMe() {

        // The saved state is restored before the listener is attached, so setting the box here
        // writes nothing back.
        if (SharedPreference.retriveDataRem(context, "remember_me", "").equalsIgnoreCase("1")) {
            etLoginEmail.setText(SharedPreference.retriveDataRem(context, "email", ""));
            remember_me_cb.setChecked(true);
        } else {
            remember_me_cb.setChecked(false);
        }

        remember_me_cb.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Unchecking also wipes the saved email, so the next start shows an empty box.
                // Checking only sets the flag; the email itself is saved after a successful login.
                if (remember_me_cb.isChecked()) {
                    SharedPreference.storeDataRem(context, "remember_me", "1");
                } else {
                    SharedPreference.storeDataRem(context, "remember_me", "0");
                    SharedPreference.storeDataRem(context, "email", "");
                }
            }
        });
    }

    @OnClick({R.id.forgot_pass_btn, R.id.login_btn, R.id.register_btn,R.id.tvFacebookLogin
    })
    void click(View view) {

        switch (view.getId()) {

            case R.id.forgot_pass_btn:
                startActivity(new Intent(this,ForgotPassword.class));
                break;

            case R.id.login_btn:
                if(signInValidations())
                {
                    createLoginService();
                }
                break;

            case R.id.register_btn:
                startActivity(new Intent(context, Register.class));

                break;
            case R.id.tvFacebookLogin:

                break;

        }

    }


    private void setToolbar() {
        toolbar = (Toolbar) findViewById(R.id.toolbar);
        title.setText(R.string.login);
        //set toolbar for this screen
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
            default:return super.onOptionsItemSelected(item);
        }
    }


    public void createLoginService() {
        try {
            JSONObject obj = new JSONObject();
            // The values are sent untrimmed, exactly as they were validated.
            obj.put("email", etLoginEmail.getText().toString());
            obj.put("password", etLoginPassword.getText().toString());
            new RetrofitServices(this, this, obj, "Login", 77, true).callPostService();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Registers this device for notifications. It reads the user id from preferences, so it is
     * called only after the login reply's data has been stored.
     */
    public void addDeviceNotificationService() {
        try {
            JSONObject obj = new JSONObject();
            obj.put("user_id",SharedPreference.retriveData(context,"id"));
            obj.put("device_id",Constants.getUniqueId(context));
            obj.put("device_token",Constants.getFcmDeviceID(context));
            obj.put("device_type","android");


            // Code 78 routes the reply to an empty case in serviceResult.
            new RetrofitServices(this, this, obj, "AddDevice", 78, false).callPostService();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onBackPressed() {
        // When the screen was opened with a "signIn" extra, back opens Home with a "sgnIn" extra
        // and closes this screen, rather than returning to the previous one.
        if(getIntent().hasExtra("signIn"))
        {
            startActivity(new Intent(this,Home.class).putExtra("sgnIn","sgnIn"));
            finish();
        }
        else {
            super.onBackPressed();
        }

    }

    @Override
    public void serviceResult(int requestCode, String result) throws JSONException {
        // Parsing happens outside the try, so non-JSON text throws to the caller. The final log
        // line runs for both request codes.
        JSONObject jsonObject = new JSONObject(result);

        switch (requestCode) {
            case 77:
                try {
                    if (jsonObject.getInt("status") == 1) {
                        Log.e("login", "serviceResult:" + jsonObject.toString());
                        // If designation_id is missing from data, the exception is caught below
                        // after loginStatus has already been stored. In that case neither the
                        // device call nor the dialog happens.
                        JSONObject jsonObject1 = jsonObject.getJSONObject("data");
                        SharedPreference.storeAndParseJsonData(this, jsonObject1);
                        SharedPreference.storeData(this, "loginStatus", "1");
                        SharedPreference.storeData(this, "designationId", jsonObject1.getString("designation_id"));
                        addDeviceNotificationService();
                        // The email is saved only while remember-me is on, and only at login time,
                        // not when the box is checked.
                        if (SharedPreference.retriveDataRem(context, "remember_me", "").equalsIgnoreCase("1")) {
                            SharedPreference.storeDataRem(context, "email", etLoginEmail.getText().toString());
                        }
                        // Only the success dialog passes "login" as its last argument; failures
                        // pass "dismiss".
                        Alerts.messageDialogAlert(this, getString(R.string.email_heading), jsonObject.getString("message"), "login");

                    }
                    else {
                        Alerts.messageDialogAlert(this, getString(R.string.email_heading), jsonObject.getString("message"), "dismiss");
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;

            case 78:
                break;

        }
        Log.e("jsonObject","" + jsonObject.toString());

    }

    public boolean signInValidations()
    {
        if (etLoginEmail.getText().toString().trim().isEmpty())
        {

            Alerts.messageDialogAlert(this, getString(R.string.email_heading), getString(R.string.enter_email), "dismiss");

            return false;
        }
        else if (!etLoginEmail.getText().toString().matches(emailPattern)) {

            Alerts.messageDialogAlert(this, getString(R.string.email_heading), getString(R.string.valid_email), "dismiss");

            return false;
        } else if (etLoginPassword.getText().toString().isEmpty()) {

            Alerts.messageDialogAlert(this, getString(R.string.pswrd_heading), getString(R.string.enter_pswrd), "dismiss");

            return false;
        } else if (etLoginPassword.getText().toString().startsWith(" ")) {

            Alerts.messageDialogAlert(this, getString(R.string.pswrd_heading), getString(R.string.no_space_paswrd), "dismiss");

            return false;
        } else if (etLoginPassword.getText().toString().length() < 6) {

            Alerts.messageDialogAlert(this, getString(R.string.pswrd_heading), getString(R.string.chars_6_pswrd), "dismiss");

            return false;
        }


        return true;

    }

}
