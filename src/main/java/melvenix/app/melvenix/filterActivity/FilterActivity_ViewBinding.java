/*
 * Binds FilterActivity's RecyclerView and title TextView into its fields when constructed, and
 * nulls them again in unbind. The one-argument constructor searches from the activity's decor
 * view, so it has to run after the content view is set.
 */
package melvenix.app.melvenix.filterActivity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import melvenix.app.melvenix.R;

public class FilterActivity_ViewBinding implements Unbinder {
  private FilterActivity target;

  @UiThread
  public FilterActivity_ViewBinding(FilterActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FilterActivity_ViewBinding(FilterActivity target, View source) {
    this.target = target;

    target.rvFilterActivity = Utils.findRequiredViewAsType(source, R.id.rvFilterActivity, "field 'rvFilterActivity'", RecyclerView.class);
    target.titlee = Utils.findRequiredViewAsType(source, R.id.titlee, "field 'titlee'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FilterActivity target = this.target;
    // A second unbind fails here instead of passing silently, because the first call already
    // nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvFilterActivity = null;
    target.titlee = null;
  }
}
