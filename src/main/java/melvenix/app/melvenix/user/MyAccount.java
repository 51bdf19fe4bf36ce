/*
 * Shows and edits the signed-in user's profile. When the stored login status is "1", it fills the
 * registration number and asks the server for the user record (code 99); the reply fills the text
 * fields and loads the avatar. Taps reach click: the image icon opens a square crop screen, whose
 * result onActivityResult turns into a PNG held in myImg; the upload text validates the trimmed
 * fields and sends them with any image as a multipart request (code 77); logout asks the server to
 * drop this device (code 87), clears stored preferences and restarts at Home. Every reply returns
 * through serviceResult, which switches on the code given when the request was built.
 */
package melvenix.app.melvenix.user;

import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.util.Patterns;
import android.view.MenuItem;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.squareup.picasso.Picasso;
import com.theartofdev.edmodo.cropper.CropImage;
import com.theartofdev.edmodo.cropper.CropImageView;

import de.hdodenhof.circleimageview.CircleImageView;

import java.io.File;
import java.util.HashMap;

import melvenix.app.melvenix.R;
import melvenix.app.melvenix.common.Alerts;
import melvenix.app.melvenix.common.CommonMethods;
import melvenix.app.melvenix.common.Constants;
import melvenix.app.melvenix.common.SharedPreference;
import melvenix.app.melvenix.dashboard.Home;
import melvenix.app.melvenix.retofitSetup.RetrofitCallback;
import melvenix.app.melvenix.retofitSetup.RetrofitServices;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import org.json.JSONException;
import org.json.JSONObject;

public class MyAccount extends AppCompatActivity implements RetrofitCallback {

    @BindView(R.id.titlee)
    TextView title;
    @BindView(R.id.tvUploadProfile)
    TextView tvUploadProfile;
    @BindView(R.id.ivUploadImage)
    ImageView ivUploadImage;
    @BindView(R.id.ivLogout)
    ImageView ivLogout;
    @BindView(R.id.civMyAccount)
    CircleImageView civMyAccount;
    @BindView(R.id.etMyAccountFirstName)
    EditText etMyAccountFirstName;
    @BindView(R.id.etRegisterationNumber)
    EditText etRegisterationNumber;
    @BindView(R.id.etMyAccountLastName)
    EditText etMyAccountLastName;
    @BindView(R.id.etMyAccountEmail)
    EditText etMyAccountEmail;
    @BindView(R.id.etMyAccountLocation)
    EditText etMyAccountLocation;
    @BindView(R.id.etMoboile)
    EditText etMoboile;

    private Toolbar toolbar;

    /**
     * Set to "1" in onCreate only when the stored login status is "1". The image and upload
     * actions check it, so the empty default makes them show a login alert instead.
     */
    private String loginStatus = "";
    /**
     * The four text fields are copied from the trimmed views just before validation. image_name
     * stays empty until a cropped image file exists, and the image part is attached only when it
     * is non-empty.
     */
    private String first_name = "", last_name = "", email = "", location = "",image_name = "";
    /**
     * Regex text of the platform email pattern; String.matches tests the whole email against it,
     * not a substring.
     */
    private String emailPattern = Patterns.EMAIL_ADDRESS.pattern();
    /**
     * Text parts of the profile request, keyed by form field name and rebuilt on each upload.
     */
    private HashMap<String, RequestBody> hashMap;
    /**
     * Image part of the upload, assigned only when image_name is non-empty.
     */
    private MultipartBody.Part part;
    /**
     * Compressed PNG of the cropped image, written in onActivityResult and read when the image
     * part is built.
     */
    private File myImg;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_account);
        ButterKnife.bind(this);
        setToolbar();

        // The null check comes first so equals is never called on a missing value; any status
        // other than "1" leaves the form empty and loginStatus blank.
        if (SharedPreference.retriveData(this, "loginStatus") != null) {
            if (SharedPreference.retriveData(this, "loginStatus").equals("1")) {
                loginStatus = "1";
                etRegisterationNumber.setText(SharedPreference.retriveData(this, "registrationNumber"));
                // The reply arrives in serviceResult under code 99.
                getUserData();
            }
        }
    }

    /**
     * The layout's own title view shows the heading, so the action bar title is hidden and only a
     * custom back arrow is added.
     */
    private void setToolbar() {
        toolbar = (Toolbar) findViewById(R.id.toolbar);
        title.setText(R.string.my_account);

        setSupportActionBar(toolbar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setHomeButtonEnabled(true);
            getSupportActionBar().setDisplayShowTitleEnabled(false);
            getSupportActionBar().setHomeAsUpIndicator(R.drawable.back_arrow);
        }
    }

    /**
     * The toolbar's up arrow acts like the back button; other items get the default handling.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        switch (id) {
            case android.R.id.home:
                onBackPressed();
                return true;
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Sends this device's unique id for removal; the code 87 reply is only logged, and a JSON
     * error is printed and ignored.
     */
    public void removeDeviceService(){
        try {
            JSONObject jsonObject = new JSONObject();

            jsonObject.put("device_id", Constants.getUniqueId(this));

            new RetrofitServices(this, this, jsonObject, "RemoveDevice", 87, false).callPostService();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * One handler for the three clickable views, told apart by view id.
     */
    @OnClick({R.id.ivUploadImage, R.id.ivLogout, R.id.tvUploadProfile})
    void click(View view) {
        switch (view.getId()) {
            case R.id.ivUploadImage:
                if (loginStatus.equals("1")) {
                    // Opens a crop screen locked to a 1:1 ratio with guidelines; its result comes
                    // back to onActivityResult under the crop library's request code.
                    CropImage.activity()
                            .setGuidelines(CropImageView.Guidelines.ON)
                            .setCropShape(CropImageView.CropShape.RECTANGLE)
                            .setAspectRatio(1,1)
                            .start(MyAccount.this);
                } else {
                    Alerts.messageDialogAlert(this, "My Account", "Please login first!", "dismiss");
                }
                break;

            case R.id.ivLogout:
                // The removal request is sent and not awaited. Stored data is then cleared, and
                // the flags start Home in a fresh task that replaces this one, so back cannot
                // return here.
                removeDeviceService();
                SharedPreference.removeAll(this);
                startActivity(new Intent(MyAccount.this, Home.class).setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK));
                finish();
                break;

            case R.id.tvUploadProfile:
                if (loginStatus.equals("1")) {
                    // Values go into members because myProfilevalidations and
                    // createUpdateProfileService read the members, not the views.
                    first_name = etMyAccountFirstName.getText().toString().trim();
                    last_name = etMyAccountLastName.getText().toString().trim();
                    email = etMyAccountEmail.getText().toString().trim();
                    location = etMyAccountLocation.getText().toString().trim();

                    if (myProfilevalidations()) {
                        createUpdateProfileService();
                    }
                } else {
                    Alerts.messageDialogAlert(this, "My Account", "Please login first!", "dismiss");
                }
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Only crop results are handled; with a result code other than RESULT_OK, nothing changes.
        if (requestCode == CropImage.CROP_IMAGE_ACTIVITY_REQUEST_CODE) {
            try {
                CropImage.ActivityResult result = CropImage.getActivityResult(data);
                Uri resultUri = result.getUri();

                if (resultCode == RESULT_OK) {
                    Bitmap photo = (Bitmap) data.getExtras().get("data");

                    // The preview bitmap is loaded from the cropped image's Uri.
                    Bitmap bmp = MediaStore.Images.Media.getBitmap(this.getContentResolver(), resultUri);
                    civMyAccount.setImageBitmap(bmp);
                    // The bitmap is written to one file and compressed into another. Setting
                    // image_name from the result makes the next upload carry the image.
                    myImg = CommonMethods.makeFile(bmp, "/myImage.png");
                    myImg = CommonMethods.compressFile(myImg, "/myImg.png");

                    if (myImg.exists()) {
                        image_name = myImg.getName();
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Each profile field becomes a multipart text part. user_id comes from the preference stored
     * under "id", and the phone is read straight from its view because no member holds it. The
     * reply comes back as code 77.
     */
    public void createUpdateProfileService() {
        hashMap = new HashMap<>();
        hashMap.put("user_id", RequestBody.create(MediaType.parse("multipart/form-data"), SharedPreference.retriveData(this, "id")));
        hashMap.put("first_name", RequestBody.create(MediaType.parse("multipart/form-data"), first_name));
        hashMap.put("last_name", RequestBody.create(MediaType.parse("multipart/form-data"), last_name));
        hashMap.put("email", RequestBody.create(MediaType.parse("multipart/form-data"), email));
        hashMap.put("location", RequestBody.create(MediaType.parse("multipart/form-data"), location));
        hashMap.put("phone_no", RequestBody.create(MediaType.parse("multipart/form-data"), etMoboile.getText().toString().trim()));

        if (!image_name.isEmpty()) {
            RequestBody requestFile = RequestBody.create(MediaType.parse("image/png"), myImg);
            part = MultipartBody.Part.createFormData("image", image_name, requestFile);
        }

        new RetrofitServices(this, this, hashMap, part, "My_Profile", 77, true).callMultiPartService();
    }

    /**
     * Requests the record of the user whose id is stored under "id"; the reply is handled as code
     * 99.
     */
    public void getUserData() {
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("user_id", SharedPreference.retriveData(this, "id"));

            new RetrofitServices(this, this, jsonObject, "getUser", 99, true).callPostService();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Checks run in a fixed order and stop at the first failure, which shows one alert: first
     * name, last name, email presence then format, phone presence then length, then location.
     * Returns true only when all checks pass.
     */
    public boolean myProfilevalidations() {
        if (first_name.length() == 0) {
            Alerts.messageDialogAlert(this, getString(R.string.first_name), getString(R.string.enter_first_name), "dismiss");
            return false;
        }

        if (last_name.length() == 0) {
            Alerts.messageDialogAlert(this, getString(R.string.last_name), getString(R.string.enter_last_name), "dismiss");
            return false;
        }

        if (email.length() == 0) {
            Alerts.messageDialogAlert(this, getString(R.string.email_heading), getString(R.string.enter_email), "dismiss");
            return false;
        } else if (!email.matches(emailPattern)) {
            Alerts.messageDialogAlert(this, getString(R.string.email_heading), getString(R.string.valid_email), "dismiss");
            return false;
        }

        if (etMoboile.getText().toString().trim().isEmpty()) {
            Alerts.messageDialogAlert(this, getString(R.string.phone_number), getString(R.string.enter_phone_number), "dismiss");
            return false;
        }

        // Length is counted on the untrimmed text, so 9 to 13 characters pass, spaces included.
        // For example, 10 digits pass and 14 fail.
        if (etMoboile.getText().toString().length() < 9 || etMoboile.getText().toString().length() > 13) {
            Alerts.messageDialogAlert(this, getString(R.string.phone_number), getString(R.string.phone_number_length_validation), "dismiss");
            return false;
        }

        if (location.length() == 0) {
            Alerts.messageDialogAlert(this, getString(R.string.location), getString(R.string.enter_loc), "dismiss");
            return false;
        }

        return true;
    }

    @Override
    public void serviceResult(int serviceCode, String result) throws JSONException {
        // The reply is parsed before the switch, so malformed JSON throws to the caller before any
        // case runs.
        JSONObject jsonObject = new JSONObject(result);

        switch (serviceCode) {
            case 77:
                try {
                    // On success the returned data replaces the stored values and the alert is
                    // shown with the "profile" action; otherwise it uses "dismiss".
                    if (jsonObject.getInt("status") == 1) {
                        SharedPreference.storeAndParseJsonData(this, jsonObject.getJSONObject("data"));
                        Alerts.messageDialogAlert(this, "My Account", jsonObject.getString("message"), "profile");
                    } else {
                        Alerts.messageDialogAlert(this, "My Account", jsonObject.getString("message"), "dismiss");
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;

            case 87:
                Log.e("jsonObject",""+jsonObject.toString());
                break;

            case 99:
                try {
                    Log.e("getUser", "serviceResult: " + result.toString());
                    // The data is stored before the fields are filled. Each field is set only when
                    // its key is present and not JSON null, and the cursor is placed at the end of
                    // the text.
                    if (jsonObject.getInt("status") == 1) {
                        JSONObject data = jsonObject.getJSONObject("data");
                        SharedPreference.storeAndParseJsonData(this, data);

                        if (data != null) {
                            if (!data.isNull("first_name")) {
                                etMyAccountFirstName.setText(data.getString("first_name"));
                                etMyAccountFirstName.setSelection(data.getString("first_name").length());
                            }

                            if (!data.isNull("last_name")) {
                                etMyAccountLastName.setText(data.getString("last_name"));
                                etMyAccountLastName.setSelection(data.getString("last_name").length());
                            }

                            if (!data.isNull("email")) {
                                etMyAccountEmail.setText(data.getString("email"));
                                etMyAccountEmail.setSelection(data.getString("email").length());
                            }

                            if (!data.isNull("phone_no")) {
                                etMoboile.setText(data.getString("phone_no"));
                                etMoboile.setSelection(data.getString("phone_no").length());
                            }

                            if (!data.isNull("image")) {
                                // The image name is appended to the images base address, and a
                                // placeholder shows while it loads; the name is also kept under
                                // "profile_image".
                                Picasso.with(this).load("https://app.example/public/images/" + data.getString("image")).placeholder(R.drawable.profile_placeholder).into(civMyAccount);
                                SharedPreference.storeData(this, "profile_image", data.getString("image"));
                            }

                            if (!data.isNull("location")) {
                                etMyAccountLocation.setText(data.getString("location"));
                                etMyAccountLocation.setSelection(data.getString("location").length());
                            }
                        }
                    } else {
                        Alerts.messageDialogAlert(this, "My Account", jsonObject.getString("message"), "dismiss");
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
        }
    }
}
