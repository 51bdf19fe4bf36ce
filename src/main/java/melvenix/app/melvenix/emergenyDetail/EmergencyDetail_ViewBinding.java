/*
 * Connects EmergencyDetail's annotated view fields to the views in its layout by id, and clears
 * them again on unbind. Each constructor fills the same twelve fields that unbind later sets to
 * null.
 */
package melvenix.app.melvenix.emergenyDetail;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import melvenix.app.melvenix.R;

public class EmergencyDetail_ViewBinding implements Unbinder {
  private EmergencyDetail target;

  /**
   * Uses the window's decor view as the lookup root, so the activity's content view must already
   * be set.
   */
  @UiThread
  public EmergencyDetail_ViewBinding(EmergencyDetail target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * findRequiredViewAsType throws when an id is missing from the layout or has the wrong view
   * type; the quoted field name appears in that error.
   */
  @UiThread
  public EmergencyDetail_ViewBinding(EmergencyDetail target, View source) {
    this.target = target;

    target.title = Utils.findRequiredViewAsType(source, R.id.titlee, "field 'title'", TextView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    target.tvDesc = Utils.findRequiredViewAsType(source, R.id.tvDesc, "field 'tvDesc'", TextView.class);
    target.tvDiagnosis = Utils.findRequiredViewAsType(source, R.id.tvDiagnosis, "field 'tvDiagnosis'", TextView.class);
    target.tvManagement = Utils.findRequiredViewAsType(source, R.id.tvManagement, "field 'tvManagement'", TextView.class);
    target.rvRecent = Utils.findRequiredViewAsType(source, R.id.rvRecent, "field 'rvRecent'", RecyclerView.class);
    target.llSearch = Utils.findRequiredViewAsType(source, R.id.llSearch, "field 'llSearch'", LinearLayout.class);
    target.search_data = Utils.findRequiredViewAsType(source, R.id.search_data, "field 'search_data'", EditText.class);
    target.search = Utils.findRequiredViewAsType(source, R.id.search, "field 'search'", ImageView.class);
    target.ivImage = Utils.findRequiredViewAsType(source, R.id.ivImage, "field 'ivImage'", ImageView.class);
    target.emergency_content = Utils.findRequiredViewAsType(source, R.id.emergency_content, "field 'emergency_content'", WebView.class);
    target.tvRecent = Utils.findRequiredViewAsType(source, R.id.tvRecent, "field 'tvRecent'", TextView.class);
  }

  /**
   * Clearing target before nulling the fields means a second unbind finds null and throws
   * IllegalStateException instead of running twice.
   */
  @Override
  @CallSuper
  public void unbind() {
    EmergencyDetail target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
    target.tvTitle = null;
    target.tvDesc = null;
    target.tvDiagnosis = null;
    target.tvManagement = null;
    target.rvRecent = null;
    target.llSearch = null;
    target.search_data = null;
    target.search = null;
    target.ivImage = null;
    target.emergency_content = null;
    target.tvRecent = null;
  }
}
