/*
 * Binds ForgotPassword's title, tvdummy, card and email field. Clicks on the card go to its click
 * method through a debouncing listener that drops rapid repeat taps. The card view is also kept in
 * a field of its own, so unbind can remove that listener after clearing the activity's fields. A
 * second unbind throws.
 */
package melvenix.app.melvenix.forgotPassword;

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

public class ForgotPassword_ViewBinding implements Unbinder {
  private ForgotPassword target;

  private View cardForgotPasswordView;

  @UiThread
  public ForgotPassword_ViewBinding(ForgotPassword target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ForgotPassword_ViewBinding(final ForgotPassword target, View source) {
    this.target = target;

    // The layout id titlee is bound to the field named title. The description string names the
    // field in the error raised when the view is absent.
    target.title = Utils.findRequiredViewAsType(source, R.id.titlee, "field 'title'", TextView.class);
    target.tvdummy = Utils.findRequiredViewAsType(source, R.id.tvdummy, "field 'tvdummy'", TextView.class);
    View view;
    // Looked up untyped first because the same view serves both the field and the click handler;
    // castView then checks that it is a CardView.
    view = Utils.findRequiredView(source, R.id.cardForgotPassword, "field 'cardForgotPassword' and method 'click'");
    target.cardForgotPassword = Utils.castView(view, R.id.cardForgotPassword, "field 'cardForgotPassword'", CardView.class);
    cardForgotPasswordView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.click(clickedView);
      }
    });
    target.etForgotPasswordEmail = Utils.findRequiredViewAsType(source, R.id.etForgotPasswordEmail, "field 'etForgotPasswordEmail'", EditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ForgotPassword target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
    target.tvdummy = null;
    target.cardForgotPassword = null;
    target.etForgotPasswordEmail = null;

    // Without this, the card would keep a listener that still calls the unbound activity.
    cardForgotPasswordView.setOnClickListener(null);
    cardForgotPasswordView = null;
  }
}
