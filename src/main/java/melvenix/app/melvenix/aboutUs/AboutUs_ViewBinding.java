/*
 * Binds the activity's title text view and WebView by id, searching the window's decor view when
 * no source view is given. unbind clears both fields and the target, so a second unbind throws.
 */
package melvenix.app.melvenix.aboutUs;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import melvenix.app.melvenix.R;

public class AboutUs_ViewBinding implements Unbinder {
  private AboutUs target;

  @UiThread
  public AboutUs_ViewBinding(AboutUs target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AboutUs_ViewBinding(AboutUs target, View source) {
    this.target = target;

    target.title = Utils.findRequiredViewAsType(source, R.id.titlee, "field 'title'", TextView.class);
    target.webview_aboutUs = Utils.findRequiredViewAsType(source, R.id.webview_aboutUs, "field 'webview_aboutUs'", WebView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AboutUs target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is dropped before its fields are cleared, so any later call fails at the guard
    // above.
    this.target = null;

    target.title = null;
    target.webview_aboutUs = null;
  }
}
