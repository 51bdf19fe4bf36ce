/*
 * Connects MedicalJournal's four annotated fields to their views. The constructor finds each view
 * by id in the activity's decor view, or in a given source view, and assigns it to the target;
 * unbind clears the fields again. findRequiredViewAsType throws an exception naming the field when
 * a view is missing or of another type.
 */
package melvenix.app.melvenix.medicalJournal;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import melvenix.app.melvenix.R;

public class MedicalJournal_ViewBinding implements Unbinder {
  private MedicalJournal target;

  @UiThread
  public MedicalJournal_ViewBinding(MedicalJournal target) {
    // Uses the whole window's view tree as the root for the id lookups.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MedicalJournal_ViewBinding(MedicalJournal target, View source) {
    this.target = target;

    target.rvMedicalJournal = Utils.findRequiredViewAsType(source, R.id.rvMedicalJournal, "field 'rvMedicalJournal'", RecyclerView.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.titlee, "field 'title'", TextView.class);
    target.search_data = Utils.findRequiredViewAsType(source, R.id.search_data, "field 'search_data'", EditText.class);
    target.search = Utils.findRequiredViewAsType(source, R.id.search, "field 'search'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MedicalJournal target = this.target;
    // A second unbind throws, because the first call has already dropped the target reference.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvMedicalJournal = null;
    target.title = null;
    target.search_data = null;
    target.search = null;
  }
}
