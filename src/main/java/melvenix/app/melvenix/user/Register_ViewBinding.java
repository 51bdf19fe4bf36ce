/*
 * Wires a Register screen to its layout: the constructor looks up each view by id, casts it, and
 * writes it into the matching field of the screen. The designation field, the sign-up card and the
 * sign-in link also get a click listener that forwards to Register.click. Those three views are
 * kept in fields so unbind can detach their listeners. unbind clears the field references and the
 * listeners, and it can run once only.
 */
package melvenix.app.melvenix.user;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.CardView;
import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import melvenix.app.melvenix.R;

public class Register_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind; a null value means the bindings have already
   * been removed.
   */
  private Register target;

  private View designationClickView;
  private View signUpClickView;
  private View signInClickView;

  @UiThread
  public Register_ViewBinding(Register target) {
    // Uses the window's decor view as the root, so every id is searched in the whole content of
    // the screen.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public Register_ViewBinding(final Register target, View source) {
    this.target = target;

    View view;
    // Throws if no view has this id or if it is not a TextView; the quoted text names the field in
    // that error.
    target.title = Utils.findRequiredViewAsType(source, R.id.titlee, "field 'title'", TextView.class);
    target.etSignUpFirstName = Utils.findRequiredViewAsType(source, R.id.etSignUpFirstName, "field 'etSignUpFirstName'", EditText.class);
    target.etSignUpLastName = Utils.findRequiredViewAsType(source, R.id.etSignUpLastName, "field 'etSignUpLastName'", EditText.class);
    target.etSignUpEmail = Utils.findRequiredViewAsType(source, R.id.etSignUpEmail, "field 'etSignUpEmail'", EditText.class);
    target.etSignUpPhone = Utils.findRequiredViewAsType(source, R.id.etSignUpPhone, "field 'etSignUpPhone'", EditText.class);
    // Looked up once and used both as the field value and as the click source, so the field and
    // the listener refer to the same view.
    view = Utils.findRequiredView(source, R.id.etSignUpDesignation, "field 'etSignUpDesignation' and method 'click'");
    target.etSignUpDesignation = Utils.castView(view, R.id.etSignUpDesignation, "field 'etSignUpDesignation'", AutoCompleteTextView.class);
    designationClickView = view;
    // DebouncingOnClickListener drops a second click that arrives in quick succession, so one tap
    // leads to one call of click.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    target.etSignUpLocation = Utils.findRequiredViewAsType(source, R.id.etSignUpLocation, "field 'etSignUpLocation'", EditText.class);
    target.etSignUpPassword = Utils.findRequiredViewAsType(source, R.id.etSignUpPassword, "field 'etSignUpPassword'", EditText.class);
    target.etMoboile = Utils.findRequiredViewAsType(source, R.id.etMoboile, "field 'etMoboile'", EditText.class);
    target.rlDesignation = Utils.findRequiredViewAsType(source, R.id.rlDesignation, "field 'rlDesignation'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.sign_up, "field 'sign_up' and method 'click'");
    target.sign_up = Utils.castView(view, R.id.sign_up, "field 'sign_up'", CardView.class);
    signUpClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    target.cardDesignation = Utils.findRequiredViewAsType(source, R.id.cardDesignation, "field 'cardDesignation'", CardView.class);
    target.cardRegiNumber = Utils.findRequiredViewAsType(source, R.id.cardRegiNumber, "field 'cardRegiNumber'", CardView.class);
    view = Utils.findRequiredView(source, R.id.llSIgnIn, "field 'llSIgnIn' and method 'click'");
    target.llSIgnIn = Utils.castView(view, R.id.llSIgnIn, "field 'llSIgnIn'", LinearLayout.class);
    signInClickView = view;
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
    Register target = this.target;
    // A second call throws here, because the first call has already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
    target.etSignUpFirstName = null;
    target.etSignUpLastName = null;
    target.etSignUpEmail = null;
    target.etSignUpPhone = null;
    target.etSignUpDesignation = null;
    target.etSignUpLocation = null;
    target.etSignUpPassword = null;
    target.etMoboile = null;
    target.rlDesignation = null;
    target.sign_up = null;
    target.cardDesignation = null;
    target.cardRegiNumber = null;
    target.llSIgnIn = null;

    // Listeners are removed so the views no longer call back into the activity after unbinding.
    designationClickView.setOnClickListener(null);
    designationClickView = null;
    signUpClickView.setOnClickListener(null);
    signUpClickView = null;
    signInClickView.setOnClickListener(null);
    signInClickView = null;
  }
}
