/*
 * Connects the four view fields of ProfessionalCourses to their layout views by ID and sets them
 * back to null on unbind. The one-argument constructor searches the activity window's decor view.
 * Each lookup both requires the view and checks its type, and the quoted field name identifies
 * which field failed.
 */
package melvenix.app.melvenix.dashboard;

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

public class ProfessionalCourses_ViewBinding implements Unbinder {
  private ProfessionalCourses target;

  @UiThread
  public ProfessionalCourses_ViewBinding(ProfessionalCourses target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ProfessionalCourses_ViewBinding(ProfessionalCourses target, View source) {
    this.target = target;

    target.professional_courses_list = Utils.findRequiredViewAsType(source, R.id.professional_courses_list, "field 'professional_courses_list'", RecyclerView.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.titlee, "field 'title'", TextView.class);
    target.search_data = Utils.findRequiredViewAsType(source, R.id.search_data, "field 'search_data'", EditText.class);
    target.search = Utils.findRequiredViewAsType(source, R.id.search, "field 'search'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ProfessionalCourses target = this.target;
    // target is cleared below, so a second unbind call fails here instead of silently doing
    // nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.professional_courses_list = null;
    target.title = null;
    target.search_data = null;
    target.search = null;
  }
}
