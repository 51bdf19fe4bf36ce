/*
 * Finds the tvEdlizDrugName, content and down_image views of an EdlizListAdapter row by their ids
 * inside the row view and writes them into the holder's fields. It fails at once if any view is
 * absent or has another type, and unbind later sets those fields back to null.
 */
package melvenix.app.melvenix.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import melvenix.app.melvenix.R;

public class EdlizListAdapter$MyEdlizListHolder_ViewBinding implements Unbinder {
  private EdlizListAdapter.MyEdlizListHolder target;

  @UiThread
  public EdlizListAdapter$MyEdlizListHolder_ViewBinding(EdlizListAdapter.MyEdlizListHolder target,
      View source) {
    this.target = target;

    target.tvEdlizDrugName = Utils.findRequiredViewAsType(source, R.id.tvEdlizDrugName, "field 'tvEdlizDrugName'", TextView.class);
    target.content = Utils.findRequiredViewAsType(source, R.id.content, "field 'content'", TextView.class);
    target.down_image = Utils.findRequiredViewAsType(source, R.id.down_image, "field 'down_image'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    EdlizListAdapter.MyEdlizListHolder target = this.target;
    // Clearing target first means a second unbind sees null and throws, so the holder is released
    // only once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvEdlizDrugName = null;
    target.content = null;
    target.down_image = null;
  }
}
