/*
 * Ties an UpcomingEventsAdapter.ViewHolder to its row: the constructor finds four child views by
 * id, checks their types, stores them in the holder's fields and wires the see_details view to the
 * holder's click method. unbind undoes all of this, clearing the fields and removing the listener.
 * A binding can be unbound only once.
 */
package melvenix.app.melvenix.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import melvenix.app.melvenix.R;

public class UpcomingEventsAdapter$ViewHolder_ViewBinding implements Unbinder {
  private UpcomingEventsAdapter.ViewHolder target;

  private View seeDetailsView;

  @UiThread
  public UpcomingEventsAdapter$ViewHolder_ViewBinding(UpcomingEventsAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Throws an exception naming the field if the id is missing or the view has a different type,
    // so a layout mismatch fails when the holder is built rather than later on bind.
    target.ivCpdImage = Utils.findRequiredViewAsType(source, R.id.ivCpdImage, "field 'ivCpdImage'", ImageView.class);
    target.tvCpdName = Utils.findRequiredViewAsType(source, R.id.tvCpdName, "field 'tvCpdName'", TextView.class);
    target.tvCpdDetail = Utils.findRequiredViewAsType(source, R.id.tvCpdDetail, "field 'tvCpdDetail'", TextView.class);
    // Looked up once as a plain View so the same instance serves both the typed field and the
    // listener kept for unbind.
    View view = Utils.findRequiredView(source, R.id.see_details, "field 'see_details' and method 'click'");
    target.see_details = Utils.castView(view, R.id.see_details, "field 'see_details'", TextView.class);
    seeDetailsView = view;
    // The debouncing listener drops further clicks until the current one has been handled, so a
    // quick double tap calls click once.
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
    // The field is read into a local and cleared first, so a second call finds null and throws.
    UpcomingEventsAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivCpdImage = null;
    target.tvCpdName = null;
    target.tvCpdDetail = null;
    target.see_details = null;

    // Removing the listener drops the view's reference back to this binding and its holder.
    seeDetailsView.setOnClickListener(null);
    seeDetailsView = null;
  }
}
