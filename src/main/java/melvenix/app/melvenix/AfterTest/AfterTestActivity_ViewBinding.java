/*
 * Fills AfterTestActivity's @BindView fields from its view tree and clears them again. The
 * one-argument constructor searches the activity's window decor view, so it must run after
 * setContentView, as onCreate does through ButterKnife.bind. unbind nulls every bound field and
 * succeeds once per instance.
 */
package melvenix.app.melvenix.AfterTest;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.CardView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import melvenix.app.melvenix.R;

public class AfterTestActivity_ViewBinding implements Unbinder {
  private AfterTestActivity target;

  @UiThread
  public AfterTestActivity_ViewBinding(AfterTestActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AfterTestActivity_ViewBinding(AfterTestActivity target, View source) {
    this.target = target;

    // Each lookup throws an exception naming the field when the id is absent from the layout or
    // the view has a different type. A layout change therefore fails at bind time rather than as a
    // later null.
    target.tvHeading = Utils.findRequiredViewAsType(source, R.id.tvHeading, "field 'tvHeading'", TextView.class);
    target.ivImageMessage = Utils.findRequiredViewAsType(source, R.id.ivImageMessage, "field 'ivImageMessage'", ImageView.class);
    target.tvPoints = Utils.findRequiredViewAsType(source, R.id.tvPoints, "field 'tvPoints'", TextView.class);
    target.tvActivityName = Utils.findRequiredViewAsType(source, R.id.tvActivityName, "field 'tvActivityName'", TextView.class);
    target.login_btn = Utils.findRequiredViewAsType(source, R.id.login_btn, "field 'login_btn'", TextView.class);
    target.attempt = Utils.findRequiredViewAsType(source, R.id.attempt, "field 'attempt'", TextView.class);
    target.attemptCard = Utils.findRequiredViewAsType(source, R.id.attemptCard, "field 'attemptCard'", CardView.class);
    target.sign_up = Utils.findRequiredViewAsType(source, R.id.sign_up, "field 'sign_up'", CardView.class);
    // The field title is found under the id titlee, not under a matching name.
    target.title = Utils.findRequiredViewAsType(source, R.id.titlee, "field 'title'", TextView.class);
    target.ivTick = Utils.findRequiredViewAsType(source, R.id.ivTick, "field 'ivTick'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AfterTestActivity target = this.target;
    // A second call throws because the first call already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvHeading = null;
    target.ivImageMessage = null;
    target.tvPoints = null;
    target.tvActivityName = null;
    target.login_btn = null;
    target.attempt = null;
    target.attemptCard = null;
    target.sign_up = null;
    target.title = null;
    target.ivTick = null;
  }
}
