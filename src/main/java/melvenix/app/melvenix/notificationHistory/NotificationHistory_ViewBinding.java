/*
 * Connects NotificationHistory's two bound fields to views in a view tree: the constructor
 * resolves rvNotification and tvNoNote by id and writes them into the activity, and unbind sets
 * them back to null. The one-argument constructor searches the window's decor view, so the views
 * are found only once the layout has been set.
 */
package melvenix.app.melvenix.notificationHistory;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import melvenix.app.melvenix.R;

public class NotificationHistory_ViewBinding implements Unbinder {
  private NotificationHistory target;

  @UiThread
  public NotificationHistory_ViewBinding(NotificationHistory target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public NotificationHistory_ViewBinding(NotificationHistory target, View source) {
    this.target = target;

    // findRequiredViewAsType throws, naming the field, if the id is missing or the view has a
    // different type.
    target.rvNotification = Utils.findRequiredViewAsType(source, R.id.rvNotification, "field 'rvNotification'", RecyclerView.class);
    target.tvNoNote = Utils.findRequiredViewAsType(source, R.id.tvNoNote, "field 'tvNoNote'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NotificationHistory target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target first makes any later unbind call hit the exception above.
    this.target = null;

    target.rvNotification = null;
    target.tvNoNote = null;
  }
}
