/*
 * Looks up the tvEdlizSortby text, the cardSortSelected card and the llSortRoot layout of an
 * EdlizSortbyAdapter row by id inside the row view and stores them on the holder. It fails if one
 * is missing or has another type, and unbind later releases all three.
 */
package melvenix.app.melvenix.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.CardView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import melvenix.app.melvenix.R;

public class EdlizSortbyAdapter$MySortbyHolder_ViewBinding implements Unbinder {
  private EdlizSortbyAdapter.MySortbyHolder target;

  @UiThread
  public EdlizSortbyAdapter$MySortbyHolder_ViewBinding(EdlizSortbyAdapter.MySortbyHolder target,
      View source) {
    this.target = target;

    target.tvEdlizSortby = Utils.findRequiredViewAsType(source, R.id.tvEdlizSortby, "field 'tvEdlizSortby'", TextView.class);
    target.cardSortSelected = Utils.findRequiredViewAsType(source, R.id.cardSortSelected, "field 'cardSortSelected'", CardView.class);
    target.llSortRoot = Utils.findRequiredViewAsType(source, R.id.llSortRoot, "field 'llSortRoot'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    EdlizSortbyAdapter.MySortbyHolder target = this.target;
    // target is set to null before the fields, so calling unbind twice throws instead of silently
    // doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvEdlizSortby = null;
    target.cardSortSelected = null;
    target.llSortRoot = null;
  }
}
