package melvenix.app.melvenix.dashboard;

import android.content.Intent;
import android.support.v4.view.GravityCompat;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import melvenix.app.melvenix.QrCode;
import melvenix.app.melvenix.R;
import melvenix.app.melvenix.UpcomingEvents.UpcomingEvents;
import melvenix.app.melvenix.aboutUs.AboutUs;
import melvenix.app.melvenix.common.Constants;
import melvenix.app.melvenix.common.SharedPreference;
import melvenix.app.melvenix.contactUs.ContactUs;
import melvenix.app.melvenix.cpdLibrary.CpdLibraryActivity;
import melvenix.app.melvenix.drawermaterial.ResideMenuItem;
import melvenix.app.melvenix.medicalJournal.MedicalJournal;
import melvenix.app.melvenix.myPoints.MyPoints;
import melvenix.app.melvenix.mycpdTvList.MyCpdTvList;
import melvenix.app.melvenix.retofitSetup.RetrofitCallback;
import melvenix.app.melvenix.retofitSetup.RetrofitServices;
import melvenix.app.melvenix.user.ChangePassword;
import melvenix.app.melvenix.user.Login;
import melvenix.app.melvenix.user.MyAccount;
import melvenix.app.melvenix.user.Register;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Base activity of Home: puts the subclass's content beside a side menu, binds the subclass and
 * installs its toolbar. The menu rows open the screens that have no other entry point.
 */
public class Drawer extends AppCompatActivity {

    TextView titlee;

    ImageView title_bar_left_menu;

    private DrawerLayout drawerLayout;

    @Override
    public void setContentView(int layoutResID) {
        drawerLayout = (DrawerLayout) getLayoutInflater().inflate(R.layout.activity_drawer, null);
        getLayoutInflater().inflate(layoutResID, (ViewGroup) drawerLayout.findViewById(R.id.content_frame), true);
        super.setContentView(drawerLayout);
        // Finds the subclass's binding (Home_ViewBinding), which binds the drawer views as well.
        ButterKnife.bind(this);

        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayShowTitleEnabled(false);
        }
        titlee.setText(R.string.app_name);
        setMenu();
    }

    /* One row per screen; the login rows depend on loginStatus when the screen is built. */
    private void setMenu() {
        LinearLayout menu = drawerLayout.findViewById(R.id.menu_list);
        addItem(menu, "My Account", new Intent(this, MyAccount.class));
        addItem(menu, "Change Password", new Intent(this, ChangePassword.class));
        addItem(menu, "My Points", new Intent(this, MyPoints.class));
        addItem(menu, "CPD Library", new Intent(this, CpdLibraryActivity.class));
        addItem(menu, "Medical Journal", new Intent(this, MedicalJournal.class));
        addItem(menu, "CPD TV", new Intent(this, MyCpdTvList.class));
        addItem(menu, "Upcoming Events", new Intent(this, UpcomingEvents.class));
        addItem(menu, "QR Code", new Intent(this, QrCode.class));
        addItem(menu, "FAQ", new Intent(this, Faq.class));
        addItem(menu, "About Us", new Intent(this, AboutUs.class));
        addItem(menu, "Contact Us", new Intent(this, ContactUs.class));
        if ("1".equals(SharedPreference.retriveData(this, "loginStatus"))) {
            addItem(menu, "Logout", null);
        } else {
            // Login and Register return to a new Home on back (signIn / signUp), so this one
            // finishes.
            addItem(menu, "Login", new Intent(this, Login.class).putExtra("signIn", "signIn"));
            addItem(menu, "Register", new Intent(this, Register.class).putExtra("signUp", "signUp"));
        }
    }

    private void addItem(LinearLayout menu, String title, final Intent intent) {
        ResideMenuItem item = new ResideMenuItem(this);
        item.setTitle(title);
        item.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                drawerLayout.closeDrawer(GravityCompat.START);
                if (intent == null) {
                    logout();
                } else {
                    startActivity(intent);
                    if (intent.hasExtra("signIn") || intent.hasExtra("signUp")) {
                        finish();
                    }
                }
            }
        });
        menu.addView(item);
    }

    /* As MyAccount's logout: the device is removed, the session cleared, and Home opens as a guest. */
    private void logout() {
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("device_id", Constants.getUniqueId(this));
            new RetrofitServices(this, new RetrofitCallback() {
                @Override
                public void serviceResult(int requestCode, String result) {
                }
            }, jsonObject, "RemoveDevice", 87, false).callPostService();
        } catch (JSONException e) {
            e.printStackTrace();
        }
        SharedPreference.removeAll(this);
        startActivity(new Intent(this, Home.class).setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK));
        finish();
    }

    /* Also receives Home's card clicks, which are not handled here. */
    void clickk(View view) {
        if (view.getId() == R.id.title_bar_left_menu) {
            if (drawerLayout.isDrawerOpen(GravityCompat.START)) {
                drawerLayout.closeDrawer(GravityCompat.START);
            } else {
                drawerLayout.openDrawer(GravityCompat.START);
            }
        }
    }
}
