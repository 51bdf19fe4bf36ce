/*
 * Binds ClinicalToolActivity's four views by id and sends clicks on the sync icon and the heading
 * field to its click method. It keeps the two clickable views so that unbind can remove their
 * listeners, and unbind then nulls every bound field. A lookup throws if a view is missing or has
 * the wrong type.
 */
package melvenix.app.melvenix.clinicalTools;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import melvenix.app.melvenix.R;

public class ClinicalToolActivity_ViewBinding implements Unbinder {
  private ClinicalToolActivity target;

  private View ivSyncView;

  private View headingView;

  @UiThread
  public ClinicalToolActivity_ViewBinding(ClinicalToolActivity target) {
    // The window's decor view is the root, so ids anywhere in the activity's layout are found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ClinicalToolActivity_ViewBinding(final ClinicalToolActivity target, View source) {
    this.target = target;

    View view;
    target.title = Utils.findRequiredViewAsType(source, R.id.titlee, "field 'title'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ivSync, "field 'ivSync' and method 'click'");
    target.ivSync = Utils.castView(view, R.id.ivSync, "field 'ivSync'", ImageView.class);
    ivSyncView = view;
    // DebouncingOnClickListener ignores further clicks on bound views until the current click has
    // been handled and re-enabling has been posted to the main thread, so a quick double tap does
    // not start two syncs.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    target.clinical_tools_list = Utils.findRequiredViewAsType(source, R.id.clinical_tools_list, "field 'clinical_tools_list'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.heading, "field 'heading' and method 'click'");
    target.heading = Utils.castView(view, R.id.heading, "field 'heading'", AutoCompleteTextView.class);
    headingView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ClinicalToolActivity target = this.target;
    // Bindings can be cleared once; a second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
    target.ivSync = null;
    target.clinical_tools_list = null;
    target.heading = null;

    // The listeners are removed so that the views no longer hold the anonymous listeners, which
    // reference the activity.
    ivSyncView.setOnClickListener(null);
    ivSyncView = null;
    headingView.setOnClickListener(null);
    headingView = null;
  }
}
