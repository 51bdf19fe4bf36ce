/*
 * Binds the activity's views and click handling. The constructor finds each required view by id in
 * a source view, casts it and stores it in the activity's field. For the five clickable views it
 * also installs a debouncing listener that forwards to the activity's click method. unbind undoes
 * both and may run only once per binding.
 */
package melvenix.app.melvenix.edlizList;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import melvenix.app.melvenix.R;

public class EdlizList_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which makes a second unbind detectable.
   */
  private EdlizList target;

  /**
   * The clickable views are kept here so unbind can remove their listeners after the activity's
   * fields are cleared.
   */
  private View toolbarEndClick;
  private View tvEdlizApplyClick;
  private View tvEdlizResetClick;
  private View ivSyncClick;
  private View headingClick;

  @UiThread
  public EdlizList_ViewBinding(EdlizList target) {
    // Uses the window's decor view as the source, so lookups search the whole activity layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public EdlizList_ViewBinding(final EdlizList target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws when the id is absent, and its message uses the given description to
    // name the field and method.
    view = Utils.findRequiredView(source, R.id.toolbarEnd, "field 'toolbarEnd' and method 'click'");
    target.toolbarEnd = Utils.castView(view, R.id.toolbarEnd, "field 'toolbarEnd'", TextView.class);
    toolbarEndClick = view;
    // The debouncing listener drops rapid repeat clicks before forwarding the clicked view, whose
    // id the activity's switch uses.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.click(clicked);
      }
    });
    // A view with no click handler is found and cast in one step.
    target.title = Utils.findRequiredViewAsType(source, R.id.titlee, "field 'title'", TextView.class);
    target.rvSortby = Utils.findRequiredViewAsType(source, R.id.rvSortBy, "field 'rvSortby'", RecyclerView.class);
    target.order_alphabet = Utils.findRequiredViewAsType(source, R.id.order_alphabet, "field 'order_alphabet'", RecyclerView.class);
    target.rvEdlizList = Utils.findRequiredViewAsType(source, R.id.rvEdlizList, "field 'rvEdlizList'", RecyclerView.class);
    target.llSortBy = Utils.findRequiredViewAsType(source, R.id.llSortBy, "field 'llSortBy'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tvEdlizApply, "field 'tvEdlizApply' and method 'click'");
    target.tvEdlizApply = Utils.castView(view, R.id.tvEdlizApply, "field 'tvEdlizApply'", TextView.class);
    tvEdlizApplyClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.click(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvEdlizReset, "field 'tvEdlizReset' and method 'click'");
    target.tvEdlizReset = Utils.castView(view, R.id.tvEdlizReset, "field 'tvEdlizReset'", TextView.class);
    tvEdlizResetClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.click(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.ivSync, "field 'ivSync' and method 'click'");
    target.ivSync = Utils.castView(view, R.id.ivSync, "field 'ivSync'", ImageView.class);
    ivSyncClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.click(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.heading, "field 'heading' and method 'click'");
    target.heading = Utils.castView(view, R.id.heading, "field 'heading'", AutoCompleteTextView.class);
    headingClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.click(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    EdlizList target = this.target;
    // A second unbind throws, because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields drops the activity's references to the bound views.
    target.toolbarEnd = null;
    target.title = null;
    target.rvSortby = null;
    target.order_alphabet = null;
    target.rvEdlizList = null;
    target.llSortBy = null;
    target.tvEdlizApply = null;
    target.tvEdlizReset = null;
    target.ivSync = null;
    target.heading = null;

    // Removing each listener stops the views from calling back into the activity after unbinding.
    toolbarEndClick.setOnClickListener(null);
    toolbarEndClick = null;
    tvEdlizApplyClick.setOnClickListener(null);
    tvEdlizApplyClick = null;
    tvEdlizResetClick.setOnClickListener(null);
    tvEdlizResetClick = null;
    ivSyncClick.setOnClickListener(null);
    ivSyncClick = null;
    headingClick.setOnClickListener(null);
    headingClick = null;
  }
}
