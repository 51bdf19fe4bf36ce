/*
 * Binds twenty-one views of a ProfessionalCourseDetails screen, found under its window's decor
 * view, to fields of that screen, and sets all of them back to null on unbind. No click listeners
 * are set, so unbind has no views to keep or detach. A second unbind throws.
 */
package melvenix.app.melvenix.dashboard;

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

import melvenix.app.melvenix.R;

public class ProfessionalCourseDetails_ViewBinding implements Unbinder {
    private ProfessionalCourseDetails target;

    @UiThread
    public ProfessionalCourseDetails_ViewBinding(ProfessionalCourseDetails target) {
        // Used when the target is an activity whose layout is already set; the two-argument form
        // accepts any root view instead.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ProfessionalCourseDetails_ViewBinding(ProfessionalCourseDetails target, View source) {
        this.target = target;

        // Every lookup is required: if the inflated layout lacks one of these ids, or the view has
        // a different class, the constructor fails with the quoted field description instead of
        // leaving the field null.
        target.course_list = Utils.findRequiredViewAsType(source, R.id.course_list, "field 'course_list'", RecyclerView.class);
        target.learn_list = Utils.findRequiredViewAsType(source, R.id.learn_list, "field 'learn_list'", RecyclerView.class);
        target.objective_list = Utils.findRequiredViewAsType(source, R.id.objective_list, "field 'objective_list'", RecyclerView.class);
        target.rvRecent = Utils.findRequiredViewAsType(source, R.id.rvRecent, "field 'rvRecent'", RecyclerView.class);
        target.tvRecent = Utils.findRequiredViewAsType(source, R.id.tvRecent, "field 'tvRecent'", TextView.class);
        // The name field comes from R.id.title, while the title field below comes from
        // R.id.titlee; changing either id in the layout means changing the matching line here.
        target.name = Utils.findRequiredViewAsType(source, R.id.title, "field 'name'", TextView.class);
        target.tvPoints = Utils.findRequiredViewAsType(source, R.id.tvPoints, "field 'tvPoints'", TextView.class);
        target.tvDetail = Utils.findRequiredViewAsType(source, R.id.tvDetail, "field 'tvDetail'", TextView.class);
        target.tvOverview = Utils.findRequiredViewAsType(source, R.id.tvOverview, "field 'tvOverview'", TextView.class);
        target.tvStartDate = Utils.findRequiredViewAsType(source, R.id.tvStartDate, "field 'tvStartDate'", TextView.class);
        target.tvTimeline = Utils.findRequiredViewAsType(source, R.id.tvTimeline, "field 'tvTimeline'", TextView.class);
        // login_btn is typed as TextView, so the layout may use any TextView subclass, such as a
        // Button, for it.
        target.login_btn = Utils.findRequiredViewAsType(source, R.id.login_btn, "field 'login_btn'", TextView.class);
        target.tvFee = Utils.findRequiredViewAsType(source, R.id.tvFee, "field 'tvFee'", TextView.class);
        target.tvObj = Utils.findRequiredViewAsType(source, R.id.tvObj, "field 'tvObj'", TextView.class);
        target.tvlearn = Utils.findRequiredViewAsType(source, R.id.tvlearn, "field 'tvlearn'", TextView.class);
        target.tvCourse = Utils.findRequiredViewAsType(source, R.id.tvCourse, "field 'tvCourse'", TextView.class);
        target.ivImage = Utils.findRequiredViewAsType(source, R.id.ivImage, "field 'ivImage'", ImageView.class);
        // llSearch, search_data and search are bound together, so the layout must contain all
        // three ids.
        target.llSearch = Utils.findRequiredViewAsType(source, R.id.llSearch, "field 'llSearch'", LinearLayout.class);
        target.search_data = Utils.findRequiredViewAsType(source, R.id.search_data, "field 'search_data'", EditText.class);
        target.search = Utils.findRequiredViewAsType(source, R.id.search, "field 'search'", ImageView.class);
        target.title = Utils.findRequiredViewAsType(source, R.id.titlee, "field 'title'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ProfessionalCourseDetails target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // target is set to null before the fields so that a later unbind hits the guard above.
        this.target = null;

        // Every field bound in the constructor is set to null here; a field added there must also
        // be added here.
        target.course_list = null;
        target.learn_list = null;
        target.objective_list = null;
        target.rvRecent = null;
        target.tvRecent = null;
        target.name = null;
        target.tvPoints = null;
        target.tvDetail = null;
        target.tvOverview = null;
        target.tvStartDate = null;
        target.tvTimeline = null;
        target.login_btn = null;
        target.tvFee = null;
        target.tvObj = null;
        target.tvlearn = null;
        target.tvCourse = null;
        target.ivImage = null;
        target.llSearch = null;
        target.search_data = null;
        target.search = null;
        target.title = null;
    }
}
