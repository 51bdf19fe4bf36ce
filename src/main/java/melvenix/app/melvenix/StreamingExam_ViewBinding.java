/*
 * Connects StreamingExam's title, login_btn and recycler fields to views in a layout and routes
 * clicks on login_btn to StreamingExam.click. The one-argument constructor uses the activity
 * window's decor view as the search root. unbind clears those fields and the click listener, and
 * it may be called only once.
 */
package melvenix.app.melvenix;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class StreamingExam_ViewBinding implements Unbinder {
  private StreamingExam target;

  private View loginBtnView;

  @UiThread
  public StreamingExam_ViewBinding(StreamingExam target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public StreamingExam_ViewBinding(final StreamingExam target, View source) {
    this.target = target;

    View view;
    // A required lookup fails with an exception naming the field if its id is not in the layout.
    target.title = Utils.findRequiredViewAsType(source, R.id.titlee, "field 'title'", TextView.class);
    view = Utils.findRequiredView(source, R.id.login_btn, "field 'login_btn' and method 'click'");
    target.login_btn = Utils.castView(view, R.id.login_btn, "field 'login_btn'", TextView.class);
    // The button view is kept so unbind can remove its listener.
    loginBtnView = view;
    // DebouncingOnClickListener drops rapid repeat clicks before they reach click.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.click(clicked);
      }
    });
    target.recycler = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'recycler'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    StreamingExam target = this.target;
    // target is nulled just below, so a second unbind throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
    target.login_btn = null;
    target.recycler = null;

    loginBtnView.setOnClickListener(null);
    loginBtnView = null;
  }
}
