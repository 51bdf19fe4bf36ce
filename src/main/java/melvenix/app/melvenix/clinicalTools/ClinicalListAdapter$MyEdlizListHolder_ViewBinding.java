/*
 * Binds the three views of a ClinicalListAdapter row holder by id from the row view, and clears
 * them again when unbind is called.
 */
package melvenix.app.melvenix.clinicalTools;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import melvenix.app.melvenix.R;

public class ClinicalListAdapter$MyEdlizListHolder_ViewBinding implements Unbinder {
  private ClinicalListAdapter.MyEdlizListHolder target;

  @UiThread
  public ClinicalListAdapter$MyEdlizListHolder_ViewBinding(ClinicalListAdapter.MyEdlizListHolder target,
      View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is not in the row layout or the view has another
    // type; the quoted text names the field in that error.
    target.tvEdlizDrugName = Utils.findRequiredViewAsType(source, R.id.tvEdlizDrugName, "field 'tvEdlizDrugName'", TextView.class);
    target.content = Utils.findRequiredViewAsType(source, R.id.content, "field 'content'", TextView.class);
    target.down_image = Utils.findRequiredViewAsType(source, R.id.down_image, "field 'down_image'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ClinicalListAdapter.MyEdlizListHolder target = this.target;
    // unbind works once; target is nulled below, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvEdlizDrugName = null;
    target.content = null;
    target.down_image = null;
  }
}
