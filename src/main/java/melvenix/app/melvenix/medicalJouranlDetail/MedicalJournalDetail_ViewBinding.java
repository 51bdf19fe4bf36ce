/*
 * Binds the detail activity's annotated view fields to views found by id in a source view, and
 * unbind clears them again. The one-argument constructor uses the activity window's decor view as
 * the source. The toolbar field is not bound here; the activity finds it itself. Unbind may run
 * only once for each binding.
 */
package melvenix.app.melvenix.medicalJouranlDetail;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.uncopt.android.widget.text.justify.JustifiedTextView;

import melvenix.app.melvenix.R;

public class MedicalJournalDetail_ViewBinding implements Unbinder {
  private MedicalJournalDetail target;

  @UiThread
  public MedicalJournalDetail_ViewBinding(MedicalJournalDetail target) {
    // The decor view is the root of the whole window, so any view in the activity's content is
    // found from it.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MedicalJournalDetail_ViewBinding(MedicalJournalDetail target, View source) {
    this.target = target;

    // Each lookup passes the field description so a failed lookup can name the field; the class
    // argument sets the view's expected type.
    target.title = Utils.findRequiredViewAsType(source, R.id.titlee, "field 'title'", TextView.class);
    target.jtvEmergencyDiagnoses = Utils.findRequiredViewAsType(source, R.id.jtvEmergencyDiagnoses, "field 'jtvEmergencyDiagnoses'", JustifiedTextView.class);
    target.jtvEmergencyManagemen = Utils.findRequiredViewAsType(source, R.id.jtvEmergencyManagement, "field 'jtvEmergencyManagemen'", JustifiedTextView.class);
    target.tvEmergencyDetailName = Utils.findRequiredViewAsType(source, R.id.tvEmergencyDetailName, "field 'tvEmergencyDetailName'", TextView.class);
    target.tvEmergencyDetailDescription = Utils.findRequiredViewAsType(source, R.id.tvEmergencyDetailDescription, "field 'tvEmergencyDetailDescription'", TextView.class);
    target.ivEmergencyDetail = Utils.findRequiredViewAsType(source, R.id.ivEmergencyDetail, "field 'ivEmergencyDetail'", ImageView.class);
    target.rvRecent = Utils.findRequiredViewAsType(source, R.id.rvRecent, "field 'rvRecent'", RecyclerView.class);
    target.tvRecent = Utils.findRequiredViewAsType(source, R.id.tvRecent, "field 'tvRecent'", TextView.class);
    target.llSearch = Utils.findRequiredViewAsType(source, R.id.llSearch, "field 'llSearch'", LinearLayout.class);
    target.search_data = Utils.findRequiredViewAsType(source, R.id.search_data, "field 'search_data'", EditText.class);
    target.search = Utils.findRequiredViewAsType(source, R.id.search, "field 'search'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MedicalJournalDetail target = this.target;
    // A second unbind call finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields, so the guard above rejects any later unbind call.
    this.target = null;

    target.title = null;
    target.jtvEmergencyDiagnoses = null;
    target.jtvEmergencyManagemen = null;
    target.tvEmergencyDetailName = null;
    target.tvEmergencyDetailDescription = null;
    target.ivEmergencyDetail = null;
    target.rvRecent = null;
    target.tvRecent = null;
    target.llSearch = null;
    target.search_data = null;
    target.search = null;
  }
}
