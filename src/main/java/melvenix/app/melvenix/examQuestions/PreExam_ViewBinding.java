/*
 * Binds the four views that PreExam uses to its fields, and releases them again. The one-argument
 * constructor searches the window's decor view, the other a given root. unbind() nulls the fields
 * and the stored target, so a second call throws IllegalStateException.
 */
package melvenix.app.melvenix.examQuestions;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import melvenix.app.melvenix.R;

public class PreExam_ViewBinding implements Unbinder {
  private PreExam target;

  @UiThread
  public PreExam_ViewBinding(PreExam target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PreExam_ViewBinding(PreExam target, View source) {
    this.target = target;

    // Each id must be present with the right view type, or the lookup throws naming the field. The
    // field title is filled from the id titlee.
    target.title = Utils.findRequiredViewAsType(source, R.id.titlee, "field 'title'", TextView.class);
    target.nest_scroll = Utils.findRequiredViewAsType(source, R.id.nest_scroll, "field 'nest_scroll'", NestedScrollView.class);
    target.rvQuestions = Utils.findRequiredViewAsType(source, R.id.rvQuestions, "field 'rvQuestions'", RecyclerView.class);
    target.login_btn = Utils.findRequiredViewAsType(source, R.id.login_btn, "field 'login_btn'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PreExam target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
    target.nest_scroll = null;
    target.rvQuestions = null;
    target.login_btn = null;
  }
}
