/*
 * Connects MyAccount's annotated fields to views found by id under a root view. It routes taps on
 * the three clickable views to MyAccount.click through debouncing listeners, which drop rapid
 * repeat taps. A lookup throws an exception naming the field when a view is missing or of the
 * wrong type. unbind releases everything once; a second call throws.
 */
package melvenix.app.melvenix.user;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import de.hdodenhof.circleimageview.CircleImageView;

import melvenix.app.melvenix.R;

public class MyAccount_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and cleared in unbind; null means the bindings were already released.
   */
  private MyAccount target;

  /**
   * The clickable views are kept so unbind can detach their listeners.
   */
  private View ivLogoutView;

  private View tvUploadProfileView;

  private View ivUploadImageView;

  @UiThread
  public MyAccount_ViewBinding(MyAccount target) {
    // Uses the window's decor view as root, so ids anywhere in the activity's layout are found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyAccount_ViewBinding(final MyAccount target, View source) {
    this.target = target;

    View view;
    target.title = Utils.findRequiredViewAsType(source, R.id.titlee, "field 'title'", TextView.class);
    // Fetched as a plain View first so the same instance both fills the typed field and receives
    // the click listener.
    view = Utils.findRequiredView(source, R.id.tvUploadProfile, "field 'tvUploadProfile' and method 'click'");
    target.tvUploadProfile = Utils.castView(view, R.id.tvUploadProfile, "field 'tvUploadProfile'", TextView.class);
    tvUploadProfileView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.click(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ivUploadImage, "field 'ivUploadImage' and method 'click'");
    target.ivUploadImage = Utils.castView(view, R.id.ivUploadImage, "field 'ivUploadImage'", ImageView.class);
    ivUploadImageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.click(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ivLogout, "field 'ivLogout' and method 'click'");
    target.ivLogout = Utils.castView(view, R.id.ivLogout, "field 'ivLogout'", ImageView.class);
    ivLogoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.click(v);
      }
    });
    target.civMyAccount = Utils.findRequiredViewAsType(source, R.id.civMyAccount, "field 'civMyAccount'", CircleImageView.class);
    target.etMyAccountFirstName = Utils.findRequiredViewAsType(source, R.id.etMyAccountFirstName, "field 'etMyAccountFirstName'", EditText.class);
    target.etRegisterationNumber = Utils.findRequiredViewAsType(source, R.id.etRegisterationNumber, "field 'etRegisterationNumber'", EditText.class);
    target.etMyAccountLastName = Utils.findRequiredViewAsType(source, R.id.etMyAccountLastName, "field 'etMyAccountLastName'", EditText.class);
    target.etMyAccountEmail = Utils.findRequiredViewAsType(source, R.id.etMyAccountEmail, "field 'etMyAccountEmail'", EditText.class);
    target.etMyAccountLocation = Utils.findRequiredViewAsType(source, R.id.etMyAccountLocation, "field 'etMyAccountLocation'", EditText.class);
    target.etMoboile = Utils.findRequiredViewAsType(source, R.id.etMoboile, "field 'etMoboile'", EditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyAccount target = this.target;
    // Guards against double unbinding, since the fields below would already be null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
    target.tvUploadProfile = null;
    target.ivUploadImage = null;
    target.ivLogout = null;
    target.civMyAccount = null;
    target.etMyAccountFirstName = null;
    target.etRegisterationNumber = null;
    target.etMyAccountLastName = null;
    target.etMyAccountEmail = null;
    target.etMyAccountLocation = null;
    target.etMoboile = null;

    // Listeners are removed so these views no longer hold the activity through the target captured
    // by each listener.
    tvUploadProfileView.setOnClickListener(null);
    tvUploadProfileView = null;
    ivUploadImageView.setOnClickListener(null);
    ivUploadImageView = null;
    ivLogoutView.setOnClickListener(null);
    ivLogoutView = null;
  }
}
