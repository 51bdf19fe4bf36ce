/*
 * Runs the sign-up screen: it loads the list of designations from the server, lets the user pick
 * one from a drop-down, checks every field, and posts the filled form as a JSON object. Both
 * network replies come back through serviceResult, where task code 1 fills the designation list
 * and 77 shows the outcome of the sign-up. The chosen designation exists only as designationId,
 * which is set by the drop-down item listener and then required by signUpValidations. Whether the
 * screen has a "signUp" intent extra decides where the sign-in link and the back action lead.
 */
package melvenix.app.melvenix.user;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.CardView;
import android.support.v7.widget.Toolbar;
import android.text.InputFilter;
import android.util.Patterns;
import android.view.MenuItem;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.AutoCompleteTextView;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import java.util.ArrayList;

import melvenix.app.melvenix.R;
import melvenix.app.melvenix.baseAdapter.DesiginationAdapter;
import melvenix.app.melvenix.common.Alerts;
import melvenix.app.melvenix.common.Constants;
import melvenix.app.melvenix.dashboard.Home;
import melvenix.app.melvenix.model.DesignationModel;
import melvenix.app.melvenix.retofitSetup.RetrofitCallback;
import melvenix.app.melvenix.retofitSetup.RetrofitServices;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class Register extends AppCompatActivity implements RetrofitCallback {

    @BindView(R.id.titlee)
    TextView title;

    @BindView(R.id.etSignUpFirstName)
    EditText etSignUpFirstName;

    @BindView(R.id.etSignUpLastName)
    EditText etSignUpLastName;

    @BindView(R.id.etSignUpEmail)
    EditText etSignUpEmail;

    @BindView(R.id.etSignUpPhone)
    EditText etSignUpPhone;

    @BindView(R.id.etSignUpDesignation)
    AutoCompleteTextView etSignUpDesignation;

    @BindView(R.id.etSignUpLocation)
    EditText etSignUpLocation;

    @BindView(R.id.etSignUpPassword)
    EditText etSignUpPassword;

    @BindView(R.id.etMoboile)
    EditText etMoboile;

    @BindView(R.id.rlDesignation)
    RelativeLayout rlDesignation;

    @BindView(R.id.sign_up)
    CardView sign_up;

    @BindView(R.id.cardDesignation)
    CardView cardDesignation;

    @BindView(R.id.cardRegiNumber)
    CardView cardRegiNumber;

    @BindView(R.id.llSIgnIn)
    LinearLayout llSIgnIn;

    /**
     * Kept as a field so the adapter and the alert helpers get this activity as their context.
     */
    private Context context = this;
    private Toolbar toolbar;
    /**
     * Patterns.EMAIL_ADDRESS is used through String.matches, so the whole trimmed address must fit
     * the pattern, not just part of it.
     */
    private String emailPattern = Patterns.EMAIL_ADDRESS.pattern();
    /**
     * String.matches needs the whole value to fit, so "AB123" passes and "AB-123" fails because of
     * the dash.
     */
    private String alphanumericPattern = "[a-zA-Z0-9]+";
    private String alphabet = "[a-zA-Z]+";
    /**
     * Stays empty until the user taps an entry in the designation drop-down; signUpValidations
     * rejects the form while it is empty, so typed text alone can never supply a designation.
     */
    private String designationId = "";
    /**
     * Filled in response order by serviceResult, and read by position in the item click listener,
     * so the list given to the adapter and this list must stay the same object.
     */
    private ArrayList<DesignationModel> designationModels = new ArrayList<>();
    private DesiginationAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_register);
        // Binding must run before setToolbar and the filter calls below, because those use the
        // bound title and edit-text fields.
        ButterKnife.bind(this);
        setToolbar();
        etSignUpFirstName.setFilters(new InputFilter[]{Constants.getEditTextFilter()});
        etSignUpLastName.setFilters(new InputFilter[]{Constants.getEditTextFilter()});
        // Making the designation field non-focusable keeps the keyboard from opening; a tap then
        // reaches click(), which opens the drop-down.
        etSignUpDesignation.setFocusable(false);
        etSignUpDesignation.setFocusableInTouchMode(false);
        // Started at once so the list can be in place by the time the user reaches the designation
        // field.
        getDesignationService();
    }

    /***** calling designation service ****/

    public void getDesignationService() {
        // Task code 1 sends the reply to the first branch of serviceResult.
        new RetrofitServices(Register.this, this,
                "getDesignations", 1, false).callGetService();
    }

    /**
     * Called only after the designation reply has been parsed, so the adapter starts with the full
     * list.
     */
    private void designationAdapter() {
        adapter = new DesiginationAdapter(context, R.layout.custom_text, designationModels);
        etSignUpDesignation.setAdapter(adapter);
        etSignUpDesignation.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Stores the id of the chosen model rather than its name; the chosen position
                // indexes designationModels directly.
                designationId = designationModels.get(position).getD_id();
                // The card that holds the registration number appears only after a designation has
                // been chosen.
                cardRegiNumber.setVisibility(View.VISIBLE);
            }
        });
    }

    /**
     * ******** To setting toolbar design **********
     **/
    private void setToolbar() {
        toolbar = (Toolbar) findViewById(R.id.toolbar);
        title.setText(R.string.register);
        setSupportActionBar(toolbar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setHomeButtonEnabled(true);
            getSupportActionBar().setDisplayShowTitleEnabled(false);
            getSupportActionBar().setHomeAsUpIndicator(R.drawable.back_arrow);
        }
    }

    /**
     * *********** Button on click *********
     **/

    @OnClick({R.id.llSIgnIn, R.id.sign_up, R.id.etSignUpDesignation})
    void click(View view) {
        switch (view.getId()) {
            case R.id.llSIgnIn:
                // When the screen was opened with the "signUp" extra, the link starts Login and
                // closes this screen; otherwise it behaves like the back action.
                if (getIntent().hasExtra("signUp")) {
                    startActivity(new Intent(Register.this, Login.class));
                    finish();
                } else {
                    onBackPressed();
                }
                break;
            case R.id.sign_up:
                // The request is sent only when every check passes; a failed check has already
                // shown its own alert.
                if (signUpValidations()) {
                    createRegisterService();
                }
                break;
            case R.id.etSignUpDesignation:
                showDropDown(etSignUpDesignation);
                break;
        }
    }

    private void showDropDown(View view) {
        InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
        // The soft keyboard is hidden first so it does not cover the list that opens next.
        imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        ((AutoCompleteTextView) view).showDropDown();
    }

    /**
     * *********** To handle back arrow *********
     **/
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        if (id == android.R.id.home) {
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
   @Override
   public void onBackPressed() {
       // With the "signUp" extra, back opens Home with a "sgnUp" extra and closes this screen
       // instead of going back through the stack.
       if (getIntent().hasExtra("signUp")){
           startActivity(new Intent(Register.this, Home.class).putExtra("sgnUp","sgnUp"));
           finish();
       }else {
           super.onBackPressed();
       }
   }

    /******* to create signUp service ******/
    public void createRegisterService() {
        // Text is taken as typed: only the email is trimmed, and designationId is the value stored
        // by the drop-down listener.
        try {
            JSONObject details = new JSONObject();
            details.put("first_name", etSignUpFirstName.getText().toString());
            details.put("last_name", etSignUpLastName.getText().toString());
            details.put("email", etSignUpEmail.getText().toString().trim());
            // The registration number is read from etSignUpPhone and sent under "registration_no";
            // the mobile number comes from etMoboile below.
            details.put("registration_no", etSignUpPhone.getText().toString());
            details.put("designation_id", designationId);
            details.put("location", etSignUpLocation.getText().toString());
            details.put("password", etSignUpPassword.getText().toString());
            details.put("phone_no", etMoboile.getText().toString());
            // Task code 77 sends the reply to the sign-up branch of serviceResult.
            new RetrofitServices(Register.this, this,
                    details, "SignUp", 77, true).callPostService();
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /********  to handle designation and signUp service responses ********/

    @Override
    public void serviceResult(final int taskCode, String result) throws JSONException {
        // This parse sits outside the try blocks, so a reply that is not a JSON object throws
        // JSONException to the caller before any branch runs.
        JSONObject jsonObject = new JSONObject(result);
        switch (taskCode) {
            case 1:
                try {
                    // Entries are added only when status is 1; any other status leaves the list
                    // empty and no adapter is set.
                    if (jsonObject.getInt("status") == 1) {
                        JSONArray json = jsonObject.getJSONArray("data");
                        for (int i = 0; i < json.length(); i++) {
                            // Each entry needs "id", "name" and "image"; a missing key throws, and
                            // the catch below stops the loop, so the adapter is not set even for
                            // entries already added.
                            JSONObject obj = json.getJSONObject(i);
                            DesignationModel designationModel = new DesignationModel(
                                    obj.getString("id"),
                                    obj.getString("name"),
                                    obj.getString("image"));
                            designationModels.add(designationModel);
                        }
                        designationAdapter();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            case 77:
                try {
                    int status = jsonObject.getInt("status");
                    // Both results show the server's "message"; a status of 1 passes the "regi"
                    // tag to the alert, and any other status passes "dismiss".
                    if (status == 1) {
                        Alerts.messageDialogAlert(this, "Registration", jsonObject.getString("message"), "regi");
                    } else {
                        Alerts.messageDialogAlert(this, "Registration", jsonObject.getString("message"), "dismiss");
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
        }
    }

    /**
     * Checks run in a fixed order and stop at the first failure, which shows one alert and returns
     * false. For example, a mobile number of "12345678" is 8 characters long and fails the 9 to 13
     * range, so designation and later fields are not checked yet.
     */
    public boolean signUpValidations() {
        if (etSignUpFirstName.getText().toString().trim().isEmpty()) {
            Alerts.messageDialogAlert(context, getString(R.string.first_name),
                    getString(R.string.enter_first_name), "dismiss");
            return false;
        } else if (etSignUpLastName.getText().toString().trim().isEmpty()) {
            Alerts.messageDialogAlert(context, getString(R.string.last_name),
                    getString(R.string.enter_last_name), "dismiss");
            return false;
        } else if (etSignUpEmail.getText().toString().trim().isEmpty()) {

            Alerts.messageDialogAlert(context, getString(R.string.email_heading),
                    getString(R.string.enter_email), "dismiss");
            return false;
        } else if (!etSignUpEmail.getText().toString().trim().matches(emailPattern)) {

            Alerts.messageDialogAlert(context, getString(R.string.email_heading), getString(R.string.valid_email), "dismiss");
            return false;
        } else if (etMoboile.getText().toString().trim().isEmpty()) {
            Alerts.messageDialogAlert(context, getString(R.string.phone_number),
                    getString(R.string.enter_phone_number), "dismiss");
            return false;
        } else if (etMoboile.getText().toString().length() < 9
                || etMoboile.getText().toString().length() > 13) {
            Alerts.messageDialogAlert(context, getString(R.string.phone_number),
                    getString(R.string.phone_number_length_validation), "dismiss");
            return false;
        } else if (designationId.isEmpty()) {
            Alerts.messageDialogAlert(context, getString(R.string.designation),
                    getString(R.string.enter_designation), "dismiss");
            return false;
        } else if (etSignUpPhone.getText().toString().trim().isEmpty()) {
            Alerts.messageDialogAlert(context, "Registration Number",
                    getString(R.string.enter_registration_number), "dismiss");
            return false;
        } else if (etSignUpPhone.getText().toString().length() < 5) {
            Alerts.messageDialogAlert(context, "Registration Number",
                    "Registration number must range between 5 and 12 characters.", "dismiss");
            return false;
        } else if (!etSignUpPhone.getText().toString().matches(alphanumericPattern)) {
            Alerts.messageDialogAlert(context, "Registration Number",
                    "Registration number accepts number and alphabets only.", "dismiss");
            return false;
        } else if (etSignUpLocation.getText().toString().trim().isEmpty()) {
            Alerts.messageDialogAlert(context, "Location",
                    getString(R.string.enter_loc), "dismiss");
            return false;
        } else if (etSignUpPassword.getText().toString().trim().isEmpty()) {
            Alerts.messageDialogAlert(context, "Password",
                    getString(R.string.enter_pswrd), "dismiss");
            return false;
        } else if (etSignUpPassword.getText().toString().length() < 6) {
            Alerts.messageDialogAlert(context, "Password",
                    getString(R.string.chars_6_pswrd), "dismiss");
            return false;
        } else {
            return true;
        }
    }

}
