/*
 * Fills MyPoints' eight view fields by looking each id up in a view tree, and sets them back to
 * null on unbind.
 */
package melvenix.app.melvenix.myPoints;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import melvenix.app.melvenix.R;

public class MyPoints_ViewBinding implements Unbinder {
  private MyPoints target;

  @UiThread
  public MyPoints_ViewBinding(MyPoints target) {
    // Searches the whole window's decor view, so setContentView must already have run when this is
    // built.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyPoints_ViewBinding(MyPoints target, View source) {
    this.target = target;

    // findRequiredViewAsType fails when the id is missing from the layout or the view has another
    // type, and the description string names the field in that error.
    target.rvMyPoints = Utils.findRequiredViewAsType(source, R.id.rvMyPoints, "field 'rvMyPoints'", RecyclerView.class);
    target.PointsText = Utils.findRequiredViewAsType(source, R.id.PointsText, "field 'PointsText'", TextView.class);
    target.tvPoints = Utils.findRequiredViewAsType(source, R.id.tvPoints, "field 'tvPoints'", TextView.class);
    target.tvGetCert = Utils.findRequiredViewAsType(source, R.id.tvGetCert, "field 'tvGetCert'", TextView.class);
    target.llGetCert = Utils.findRequiredViewAsType(source, R.id.llGetCert, "field 'llGetCert'", LinearLayout.class);
    target.ivTrophy = Utils.findRequiredViewAsType(source, R.id.ivTrophy, "field 'ivTrophy'", ImageView.class);
    target.ivGetCert = Utils.findRequiredViewAsType(source, R.id.ivGetCert, "field 'ivGetCert'", ImageView.class);
    // The layout id is titlee while the field is title.
    target.title = Utils.findRequiredViewAsType(source, R.id.titlee, "field 'title'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyPoints target = this.target;
    // A second call to unbind throws, because the first call sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvMyPoints = null;
    target.PointsText = null;
    target.tvPoints = null;
    target.tvGetCert = null;
    target.llGetCert = null;
    target.ivTrophy = null;
    target.ivGetCert = null;
    target.title = null;
  }
}
