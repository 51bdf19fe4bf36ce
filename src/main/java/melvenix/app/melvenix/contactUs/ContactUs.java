/*
 * Shows a contact form, checks its six fields and posts them to the server. A submit click runs
 * validation, which stops at the first failing field and shows one alert for it. Only when every
 * field passes does contactToUsService build the JSON body and send it with request code 77. The
 * reply comes back through serviceResult, which matches that code and shows the server's message
 * in an alert.
 */
package melvenix.app.melvenix.contactUs;

import android.content.Context;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.text.InputFilter;
import android.util.Log;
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
import melvenix.app.melvenix.common.Constants;
import melvenix.app.melvenix.retofitSetup.RetrofitCallback;
import melvenix.app.melvenix.retofitSetup.RetrofitServices;

import org.json.JSONException;
import org.json.JSONObject;

public class ContactUs extends AppCompatActivity implements RetrofitCallback{

    @BindView(R.id.titlee)
    TextView title;

    @BindView(R.id.etSignUpFirstName)
    EditText etSignUpFirstName;

    @BindView(R.id.etSignUpLastName)
    EditText etSignUpLastName;

    @BindView(R.id.etEmail)
    EditText etEmail;

    @BindView(R.id.etPhone)
    EditText etPhone;

    @BindView(R.id.etSubject)
    EditText etSubject;

    @BindView(R.id.etMessage)
    EditText etMessage;
    private Toolbar toolbar;

    /**
     * The activity itself, which is passed to RetrofitServices as its context.
     */
    private Context context = this;
    /**
     * Regex text of the platform e-mail pattern. String.matches must match the whole trimmed
     * address against it, not just a part of it.
     */
    private String emailPattern = Patterns.EMAIL_ADDRESS.pattern();

    @BindView(R.id.submit)
    TextView submit;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_contact_us);
        // Must follow setContentView, because the binding searches the window's views. Without it,
        // the filter calls below would act on null fields.
        ButterKnife.bind(this);
        setToolbar();
        etSignUpFirstName.setFilters(new InputFilter[]{Constants.getEditTextFilter()});
        etSignUpLastName.setFilters(new InputFilter[]{Constants.getEditTextFilter()});
    }

    @OnClick({R.id.submit})
    void click(View view) {
        if (view.getId() == R.id.submit) {
            // No request is sent while any field fails validation.
            if (validation())
                contactToUsService();
        }
    }

    /**
     * Names, phone, subject and message are sent as typed; only the e-mail is trimmed. Any error
     * while building or sending is printed and swallowed, so the user sees no message.
     */
    public void contactToUsService() {
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("first_name", etSignUpFirstName.getText().toString());
            jsonObject.put("last_name", etSignUpLastName.getText().toString());
            jsonObject.put("email", etEmail.getText().toString().trim());
            jsonObject.put("phone_no", etPhone.getText().toString());
            jsonObject.put("subject", etSubject.getText().toString());
            jsonObject.put("message", etMessage.getText().toString());
            Log.e("SignUpParams", jsonObject.toString());
            // Request code 77 is the value serviceResult switches on to recognise this reply.
            new RetrofitServices(context, this, jsonObject, "contactToUs", 77,true).callPostService();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Checks the fields from top to bottom and returns false at the first failure, after one alert
     * that names it. A field counts as blank when it is empty after trimming.
     */
    private boolean validation() {
        if (etSignUpFirstName.getText().toString().trim().isEmpty()) {
            Alerts.messageDialogAlert(this, getString(R.string.first_name), getString(R.string.enter_first_name),"dismiss");
            return false;
        }
        else if (etSignUpLastName.getText().toString().trim().isEmpty()) {
            Alerts.messageDialogAlert(this, getString(R.string.last_name), getString(R.string.enter_last_name), "dismiss");
            return false;
        }
        else if (etEmail.getText().toString().trim().isEmpty()) {
            Alerts.messageDialogAlert(this, getString(R.string.email_heading), getString(R.string.enter_email), "dismiss");
            return false;
        } else if (!etEmail.getText().toString().trim().matches(emailPattern)) {
            Alerts.messageDialogAlert(this, getString(R.string.email_heading), getString(R.string.valid_email), "dismiss");
            return false;
        }
        else if (etPhone.getText().toString().trim().isEmpty()) {
            Alerts.messageDialogAlert(this, getString(R.string.phone_number), "Please enter your phone number", "dismiss");
            return false;
        }else if (etPhone.getText().toString().length() < 10) {
            Alerts.messageDialogAlert(this, getString(R.string.phone_number), "Please enter valid phone number", "dismiss");
            return false;
        }
        else if (etSubject.getText().toString().trim().isEmpty()) {
            Alerts.messageDialogAlert(this, getString(R.string.subject), "Please enter subject", "dismiss");
            return false;
        }
        else if (etMessage.getText().toString().trim().isEmpty()) {
            Alerts.messageDialogAlert(this, getString(R.string.message), "Please enter message", "dismiss");
            return false;
        }
        return true;
    }


    private void setToolbar() {
        toolbar = (Toolbar) findViewById(R.id.toolbar);
        title.setText("Contact Us");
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
        finish();
    }

    @Override
    public void serviceResult(int requestCode, String result) throws JSONException {
        JSONObject jsonObject = new JSONObject(result);
        switch (requestCode) {
            case 77:
                try {
                    Log.e("jsonObject", "" + jsonObject.toString());
                    // Status 1 means success. Both branches show the server's message and differ
                    // only in the last argument given to Alerts.
                    if (jsonObject.getInt("status") == 1) {
                        Alerts.messageDialogAlert(this, "Contact Us", jsonObject.getString("message"), "login");
                    } else
                        Alerts.messageDialogAlert(this, "Contact Us", jsonObject.getString("message"), "dismiss");
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
        }
    }
}
