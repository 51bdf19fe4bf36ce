/*
 * Lets a signed-in user change their password. A tap on the card copies the three trimmed inputs
 * into fields and checks them in a fixed order. Only if every check passes does it post the stored
 * user id with the current and new passwords under request code 77. The reply comes back through
 * serviceResult, which clears the inputs on status 1 and shows the server's message either way.
 * The three string fields carry state from the click to the validator and the request builder, so
 * they must be refreshed before either one runs.
 */
package melvenix.app.melvenix.user;

import android.content.Context;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.CardView;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import melvenix.app.melvenix.R;
import melvenix.app.melvenix.common.Alerts;
import melvenix.app.melvenix.common.SharedPreference;
import melvenix.app.melvenix.retofitSetup.RetrofitCallback;
import melvenix.app.melvenix.retofitSetup.RetrofitServices;

import org.json.JSONException;
import org.json.JSONObject;

public class ChangePassword extends AppCompatActivity implements RetrofitCallback {

    @BindView(R.id.cardChangePassword) CardView cardChangePassword;
    @BindView(R.id.titlee) TextView title;
    @BindView(R.id.etChangePasswordCurrent) EditText etChangePasswordCurrent;
    @BindView(R.id.etChangePasswordNew) EditText etChangePasswordNew;
    @BindView(R.id.etChangePasswordConfirm) EditText etChangePasswordConfirm;
    private Context context = this;
    private Toolbar toolbar;
    /**
     * These hold the trimmed entries from the last tap and stay empty until the card is first
     * tapped.
     */
    String currentPassword = "" ;
    String newPassword = "";
    String confirmPassword = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_change_password);
        ButterKnife.bind(this);
        setToolbar();
    }


    /**
     * The toolbar shows only a back arrow; the screen title goes into the separate title view
     * because the action bar's own title is hidden.
     */
    private void setToolbar() {
        toolbar = (Toolbar) findViewById(R.id.toolbar);
        title.setText(R.string.change_password);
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
            // The toolbar's up arrow takes the same path as the hardware back key.
            case android.R.id.home:
                onBackPressed();
                return true;
            default:return super.onOptionsItemSelected(item);
        }
    }

    @OnClick({R.id.cardChangePassword})
    void click(View view)
    {
        switch (view.getId())
        {
            case R.id.cardChangePassword:
                 // Trimming means "  abcdef  " is read as "abcdef", which has six characters and
                 // so passes the length check below.
                 currentPassword = etChangePasswordCurrent.getText().toString().trim();
                 newPassword = etChangePasswordNew.getText().toString().trim();
                 confirmPassword = etChangePasswordConfirm.getText().toString().trim();

                if(changePasswordvalidations())
                {
                    createChangePasswordService();
                }
                break;

        }
    }

    /**
     * Checks run in order and stop at the first failure, showing a dialog that names it. For
     * example, current "old" with new "12345" fails on length before the confirm box is looked at.
     * Returns true only when every check passes.
     */
    public boolean changePasswordvalidations() {

        if (currentPassword.length() == 0) {
            Alerts.messageDialogAlert(this, "Current Password", "Current password can't be empty!", "dismiss");
            return false;

        } else if (newPassword.length() == 0) {
            Alerts.messageDialogAlert(this, "New Password", "New password can't be empty!", "dismiss");
            return false;

        }
        else if(newPassword.length() < 6)
        {
            Alerts.messageDialogAlert(this, "New Password", "Password shouldn't be less than 6!", "dismiss");
            return false;
        }

        else if (confirmPassword.length() == 0) {
            Alerts.messageDialogAlert(this, "Confirm Password", "Confirm password can't be empty!", "dismiss");
            return false;
        }
        else if(!confirmPassword.equals(newPassword))
        {
            Alerts.messageDialogAlert(this, "Confirm Password","Password didn't matched!", "dismiss");
            return false;
        }

        return true;
    }

    public void createChangePasswordService()
    {
        try {
            JSONObject obj = new JSONObject();
            // The user id comes from preferences, not the form. Code 77 ties this request to the
            // matching case in serviceResult.
            obj.put("user_id", SharedPreference.retriveData(this,"id"));
            obj.put("password", currentPassword);
            obj.put("new_password", newPassword);
            new RetrofitServices(this, this, obj, "changePassword", 77, true).callPostService();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        finish();
    }


    @Override
    public void serviceResult(int requestCode, String result) throws JSONException {
        // Parsing sits outside the try, so a reply that is not JSON throws out of this method to
        // the caller.
        JSONObject jsonObject = new JSONObject(result);
        switch (requestCode) {
            case 77:
                try {
                    // If the status or message key is missing, the exception is caught below and
                    // printed, and no dialog is shown.
                    if (jsonObject.getInt("status") == 1) {
                        etChangePasswordConfirm.setText("");
                        etChangePasswordCurrent.setText("");
                        etChangePasswordNew.setText("");
                        Alerts.messageDialogAlert(this, "Change Password", jsonObject.getString("message"), "dismiss");
                    }
                    else {
                        Alerts.messageDialogAlert(this, "Change Password", jsonObject.getString("message"), "dismiss");
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
        }



    }
}
