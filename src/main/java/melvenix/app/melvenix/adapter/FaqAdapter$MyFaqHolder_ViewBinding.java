/*
 * Looks up a FaqAdapter row's content and description texts and its down_image arrow by id inside
 * the row view and stores them on the holder. It fails if one is missing or has another type, and
 * unbind sets them back to null.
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

public class FaqAdapter$MyFaqHolder_ViewBinding implements Unbinder {
  private FaqAdapter.MyFaqHolder target;

  @UiThread
  public FaqAdapter$MyFaqHolder_ViewBinding(FaqAdapter.MyFaqHolder target, View source) {
    this.target = target;

    target.content = Utils.findRequiredViewAsType(source, R.id.content, "field 'content'", TextView.class);
    target.description = Utils.findRequiredViewAsType(source, R.id.description, "field 'description'", TextView.class);
    target.down_image = Utils.findRequiredViewAsType(source, R.id.down_image, "field 'down_image'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FaqAdapter.MyFaqHolder target = this.target;
    // A null target means unbind already ran, and a second call throws rather than passing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.content = null;
    target.description = null;
    target.down_image = null;
  }
}
