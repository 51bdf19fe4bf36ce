/*
 * Connects the login screen's eight views to the activity's fields. Four of them, the
 * forgot-password, login, Facebook and register texts, get a listener that calls the activity's
 * single click method, which tells them apart by view id. Every lookup fails if its id is missing
 * or refers to a view of another type. unbind undoes all of this and may be called only once.
 */
package melvenix.app.melvenix.user;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import melvenix.app.melvenix.R;

public class Login_ViewBinding implements Unbinder {
  private Login target;

  private View forgotPassBtnView;

  private View loginBtnView;

  private View tvFacebookLoginView;

  private View registerBtnView;

  @UiThread
  public Login_ViewBinding(Login target) {
    // Searches the window's whole decor view for the ids.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public Login_ViewBinding(final Login target, View source) {
    this.target = target;

    View view;
    // The message names both the field and the method, so a missing view reports everything that
    // depends on it.
    view = Utils.findRequiredView(source, R.id.forgot_pass_btn, "field 'forgot_pass_btn' and method 'click'");
    target.forgot_pass_btn = Utils.castView(view, R.id.forgot_pass_btn, "field 'forgot_pass_btn'", TextView.class);
    // Each clickable view is kept in its own field because unbind must detach its listener after
    // the target's fields are nulled.
    forgotPassBtnView = view;
    // Butterknife's debouncing listener ignores rapid repeat taps, so a quick double tap is
    // delivered to click once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.login_btn, "field 'login_btn' and method 'click'");
    target.login_btn = Utils.castView(view, R.id.login_btn, "field 'login_btn'", TextView.class);
    loginBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvFacebookLogin, "field 'tvFacebookLogin' and method 'click'");
    target.tvFacebookLogin = Utils.castView(view, R.id.tvFacebookLogin, "field 'tvFacebookLogin'", TextView.class);
    tvFacebookLoginView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.register_btn, "field 'register_btn' and method 'click'");
    target.register_btn = Utils.castView(view, R.id.register_btn, "field 'register_btn'", TextView.class);
    registerBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    // The checkbox, title and two inputs get no listener here; the activity attaches the
    // checkbox's listener itself.
    target.remember_me_cb = Utils.findRequiredViewAsType(source, R.id.remember_me_cb, "field 'remember_me_cb'", CheckBox.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.titlee, "field 'title'", TextView.class);
    target.etLoginPassword = Utils.findRequiredViewAsType(source, R.id.etLoginPassword, "field 'etLoginPassword'", EditText.class);
    target.etLoginEmail = Utils.findRequiredViewAsType(source, R.id.etLoginEmail, "field 'etLoginEmail'", EditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    Login target = this.target;
    // The target is nulled before its fields are cleared, so a second call throws rather than
    // repeating the work.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.forgot_pass_btn = null;
    target.login_btn = null;
    target.tvFacebookLogin = null;
    target.register_btn = null;
    target.remember_me_cb = null;
    target.title = null;
    target.etLoginPassword = null;
    target.etLoginEmail = null;

    // Detaching the listeners removes the anonymous classes' references to the activity.
    forgotPassBtnView.setOnClickListener(null);
    forgotPassBtnView = null;
    loginBtnView.setOnClickListener(null);
    loginBtnView = null;
    tvFacebookLoginView.setOnClickListener(null);
    tvFacebookLoginView = null;
    registerBtnView.setOnClickListener(null);
    registerBtnView = null;
  }
}
