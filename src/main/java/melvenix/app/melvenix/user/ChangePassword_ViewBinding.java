/*
 * Wires the password-change screen's views into the activity's fields and routes taps on the card
 * to the activity's click method; unbind later reverses this. Each lookup fails if its id is
 * absent or refers to a view of another type, so the layout must contain all five views.
 */
package melvenix.app.melvenix.user;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.CardView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import melvenix.app.melvenix.R;

public class ChangePassword_ViewBinding implements Unbinder {
  private ChangePassword target;

  private View cardChangePasswordView;

  @UiThread
  public ChangePassword_ViewBinding(ChangePassword target) {
    // Uses the window's decor view, so the lookups search the whole activity layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ChangePassword_ViewBinding(final ChangePassword target, View source) {
    this.target = target;

    View view;
    target.title = Utils.findRequiredViewAsType(source, R.id.titlee, "field 'title'", TextView.class);
    target.etChangePasswordCurrent = Utils.findRequiredViewAsType(source, R.id.etChangePasswordCurrent, "field 'etChangePasswordCurrent'", EditText.class);
    target.etChangePasswordNew = Utils.findRequiredViewAsType(source, R.id.etChangePasswordNew, "field 'etChangePasswordNew'", EditText.class);
    target.etChangePasswordConfirm = Utils.findRequiredViewAsType(source, R.id.etChangePasswordConfirm, "field 'etChangePasswordConfirm'", EditText.class);
    view = Utils.findRequiredView(source, R.id.cardChangePassword, "field 'cardChangePassword' and method 'click'");
    target.cardChangePassword = Utils.castView(view, R.id.cardChangePassword, "field 'cardChangePassword'", CardView.class);
    // Kept so that unbind can still detach the listener after the target's fields are cleared.
    cardChangePasswordView = view;
    // Butterknife's debouncing listener ignores rapid repeat taps before forwarding the click to
    // the activity.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ChangePassword target = this.target;
    // The target is cleared on the first call, so a second call throws instead of unbinding again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
    target.etChangePasswordCurrent = null;
    target.etChangePasswordNew = null;
    target.etChangePasswordConfirm = null;
    target.cardChangePassword = null;

    // Removing the listener drops the anonymous class's reference to the activity.
    cardChangePasswordView.setOnClickListener(null);
    cardChangePasswordView = null;
  }
}
