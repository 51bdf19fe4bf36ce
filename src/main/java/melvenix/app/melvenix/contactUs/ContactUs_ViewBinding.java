/*
 * Wires the ContactUs title, six input fields and submit button to the layout, and routes submit
 * clicks to the activity's click method. unbind reverses both steps. It nulls all eight fields and
 * removes the click listener from the view kept in view2131296792.
 */
package melvenix.app.melvenix.contactUs;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import melvenix.app.melvenix.R;

public class ContactUs_ViewBinding implements Unbinder {
  private ContactUs target;

  private View view2131296792;

  @UiThread
  public ContactUs_ViewBinding(ContactUs target) {
    // Searches from the window's decor view, so the layout must be set before binding.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ContactUs_ViewBinding(final ContactUs target, View source) {
    this.target = target;

    View view;
    target.title = Utils.findRequiredViewAsType(source, R.id.titlee, "field 'title'", TextView.class);
    target.etSignUpFirstName = Utils.findRequiredViewAsType(source, R.id.etSignUpFirstName, "field 'etSignUpFirstName'", EditText.class);
    target.etSignUpLastName = Utils.findRequiredViewAsType(source, R.id.etSignUpLastName, "field 'etSignUpLastName'", EditText.class);
    target.etEmail = Utils.findRequiredViewAsType(source, R.id.etEmail, "field 'etEmail'", EditText.class);
    target.etPhone = Utils.findRequiredViewAsType(source, R.id.etPhone, "field 'etPhone'", EditText.class);
    target.etSubject = Utils.findRequiredViewAsType(source, R.id.etSubject, "field 'etSubject'", EditText.class);
    target.etMessage = Utils.findRequiredViewAsType(source, R.id.etMessage, "field 'etMessage'", EditText.class);
    // The view is looked up once as a plain View, so the same instance serves both the field cast
    // and the listener.
    view = Utils.findRequiredView(source, R.id.submit, "field 'submit' and method 'click'");
    target.submit = Utils.castView(view, R.id.submit, "field 'submit'", TextView.class);
    view2131296792 = view;
    // The debouncing listener ignores a repeat click until the pending one has been handled, which
    // limits double submits.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.click(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ContactUs target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
    target.etSignUpFirstName = null;
    target.etSignUpLastName = null;
    target.etEmail = null;
    target.etPhone = null;
    target.etSubject = null;
    target.etMessage = null;
    target.submit = null;

    // Removing the listener here means the view no longer holds a reference to the activity.
    view2131296792.setOnClickListener(null);
    view2131296792 = null;
  }
}
