/*
 * Binds WelcomeScreen's fields and routes clicks on its three buttons to its click method, then
 * undoes both in unbind. Each button is found once, cast to TextView for its field, and kept in a
 * view field. It is given a listener that calls target.click with the clicked view, and click
 * tells the buttons apart by id. unbind nulls the bound fields, detaches the three listeners and
 * succeeds once per instance.
 */
package melvenix.app.melvenix;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class WelcomeScreen_ViewBinding implements Unbinder {
  private WelcomeScreen target;

  /**
   * Kept so unbind can remove the listener from the same view object after the activity's fields
   * are nulled.
   */
  private View view2131296681;

  private View view2131296682;

  private View view2131296641;

  @UiThread
  public WelcomeScreen_ViewBinding(WelcomeScreen target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WelcomeScreen_ViewBinding(final WelcomeScreen target, View source) {
    this.target = target;

    View view;
    target.view_pager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'view_pager'", ViewPager.class);
    target.tab_layout = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'tab_layout'", TabLayout.class);
    // The description names both the field and the method, so a missing id is reported against
    // both uses.
    view = Utils.findRequiredView(source, R.id.previous, "field 'previous' and method 'click'");
    target.previous = Utils.castView(view, R.id.previous, "field 'previous'", TextView.class);
    view2131296681 = view;
    // DebouncingOnClickListener filters out clicks arriving in quick succession before calling
    // doClick, so near-simultaneous taps don't run click twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.previousLast, "field 'previousLast' and method 'click'");
    target.previousLast = Utils.castView(view, R.id.previousLast, "field 'previousLast'", TextView.class);
    view2131296682 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.next, "field 'next' and method 'click'");
    target.next = Utils.castView(view, R.id.next, "field 'next'", TextView.class);
    view2131296641 = view;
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
    WelcomeScreen target = this.target;
    // A second call throws because the first call already nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.view_pager = null;
    target.tab_layout = null;
    target.previous = null;
    target.previousLast = null;
    target.next = null;

    // Clearing the listeners drops the anonymous classes, which still refer to the activity
    // through target.
    view2131296681.setOnClickListener(null);
    view2131296681 = null;
    view2131296682.setOnClickListener(null);
    view2131296682 = null;
    view2131296641.setOnClickListener(null);
    view2131296641 = null;
  }
}
