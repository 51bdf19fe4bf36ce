/*
 * Finds a MedicalJournalAdapter row's clickable rlMedicalDetail layout, its ivMedicalJournal image
 * and its tvMedicalName and tvMedicalDescription texts by id inside the row view and places them
 * on the holder. It fails at once if one is missing or has another type, and unbind sets all four
 * fields to null afterwards.
 */
package melvenix.app.melvenix.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import melvenix.app.melvenix.R;

public class MedicalJournalAdapter$MyMedicalHolder_ViewBinding implements Unbinder {
  private MedicalJournalAdapter.MyMedicalHolder target;

  @UiThread
  public MedicalJournalAdapter$MyMedicalHolder_ViewBinding(MedicalJournalAdapter.MyMedicalHolder target,
      View source) {
    this.target = target;

    target.rlMedicalDetail = Utils.findRequiredViewAsType(source, R.id.rlMedicalDetail, "field 'rlMedicalDetail'", RelativeLayout.class);
    target.ivMedicalJournal = Utils.findRequiredViewAsType(source, R.id.ivMedicalJournal, "field 'ivMedicalJournal'", ImageView.class);
    target.tvMedicalName = Utils.findRequiredViewAsType(source, R.id.tvMedicalName, "field 'tvMedicalName'", TextView.class);
    target.tvMedicalDescription = Utils.findRequiredViewAsType(source, R.id.tvMedicalDescription, "field 'tvMedicalDescription'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MedicalJournalAdapter.MyMedicalHolder target = this.target;
    // Since target is cleared before the fields, a second unbind finds null and throws, so the
    // views are released once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rlMedicalDetail = null;
    target.ivMedicalJournal = null;
    target.tvMedicalName = null;
    target.tvMedicalDescription = null;
  }
}
