/*
 * Binds the CpdAtivity title, list, search box, search button and no-course text to its layout by
 * id, and unbind sets all five back to null.
 */
package melvenix.app.melvenix.cpdActivity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import melvenix.app.melvenix.R;

public class CpdAtivity_ViewBinding implements Unbinder {
  private CpdAtivity target;

  @UiThread
  public CpdAtivity_ViewBinding(CpdAtivity target) {
    // Uses the window's decor view as the search root, so the activity's content must be set
    // before binding.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CpdAtivity_ViewBinding(CpdAtivity target, View source) {
    this.target = target;

    // Each lookup throws if the id is absent or the view is of another type, and the message names
    // the field.
    target.title = Utils.findRequiredViewAsType(source, R.id.titlee, "field 'title'", TextView.class);
    target.recycler = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'recycler'", RecyclerView.class);
    target.search_data = Utils.findRequiredViewAsType(source, R.id.search_data, "field 'search_data'", EditText.class);
    target.search = Utils.findRequiredViewAsType(source, R.id.search, "field 'search'", ImageView.class);
    target.tvNoCourse = Utils.findRequiredViewAsType(source, R.id.tvNoCourse, "field 'tvNoCourse'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CpdAtivity target = this.target;
    // unbind may run only once; a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
    target.recycler = null;
    target.search_data = null;
    target.search = null;
    target.tvNoCourse = null;
  }
}
