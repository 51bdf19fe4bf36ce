/*
 * Assigns the activity's two layout views to its fields, and clears them again on unbind.
 */
package melvenix.app.melvenix.newsAndGroups;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import melvenix.app.melvenix.R;

public class NewsAndGroups_ViewBinding implements Unbinder {
  private NewsAndGroups target;

  @UiThread
  public NewsAndGroups_ViewBinding(NewsAndGroups target) {
    // With no source view given, the views are looked up in the activity window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public NewsAndGroups_ViewBinding(NewsAndGroups target, View source) {
    this.target = target;

    // The quoted field name goes into the error thrown when the view is missing or has another
    // type.
    target.rvNewsAndGroups = Utils.findRequiredViewAsType(source, R.id.rvNewsAndGroups, "field 'rvNewsAndGroups'", RecyclerView.class);
    target.titlee = Utils.findRequiredViewAsType(source, R.id.titlee, "field 'titlee'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NewsAndGroups target = this.target;
    // A second unbind throws, because the target reference was cleared by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvNewsAndGroups = null;
    target.titlee = null;
  }
}
