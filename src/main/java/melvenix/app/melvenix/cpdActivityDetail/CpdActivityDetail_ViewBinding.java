/*
 * Copies the views of a CpdActivityDetail screen into its fields and clears them again. One
 * constructor looks each view up by resource id under a given root view. The other uses the
 * activity window's decor view as that root. unbind then nulls every field it set and detaches
 * from the activity, so it can run only once per binding. Sixteen fields are bound, and all of
 * them are required.
 */
package melvenix.app.melvenix.cpdActivityDetail;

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

public class CpdActivityDetail_ViewBinding implements Unbinder {
    /**
     * The activity whose fields are filled. It becomes null once unbind has run, and that null is
     * what marks the binding as cleared.
     */
    private CpdActivityDetail target;

    @UiThread
    public CpdActivityDetail_ViewBinding(CpdActivityDetail target) {
        // Binds against the whole window, so the content view must already be set; otherwise the
        // required lookups find nothing and fail.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public CpdActivityDetail_ViewBinding(CpdActivityDetail target, View source) {
        this.target = target;

        // Each lookup throws IllegalStateException if the id is absent under source or the view
        // has another type, and the quoted text names the field in that error. The field title
        // reads the view with id titlee, and start_activity_btn reads id login_btn, so field names
        // and layout ids differ here.
        target.title = Utils.findRequiredViewAsType(source, R.id.titlee, "field 'title'", TextView.class);
        target.initiation = Utils.findRequiredViewAsType(source, R.id.initiation, "field 'initiation'", TextView.class);
        target.points = Utils.findRequiredViewAsType(source, R.id.points, "field 'points'", TextView.class);
        target.ivImage = Utils.findRequiredViewAsType(source, R.id.ivImage, "field 'ivImage'", ImageView.class);
        // details and overview must be JustifiedTextView instances from the justify widget
        // library, not plain TextView.
        target.details = Utils.findRequiredViewAsType(source, R.id.details, "field 'details'", JustifiedTextView.class);
        target.tvStartDate = Utils.findRequiredViewAsType(source, R.id.tvStartDate, "field 'tvStartDate'", TextView.class);
        target.tvEndDate = Utils.findRequiredViewAsType(source, R.id.tvEndDate, "field 'tvEndDate'", TextView.class);
        target.tvPoints = Utils.findRequiredViewAsType(source, R.id.tvPoints, "field 'tvPoints'", TextView.class);
        target.start_activity_btn = Utils.findRequiredViewAsType(source, R.id.login_btn, "field 'start_activity_btn'", TextView.class);
        target.tvRecent = Utils.findRequiredViewAsType(source, R.id.tvRecent, "field 'tvRecent'", TextView.class);
        target.overview = Utils.findRequiredViewAsType(source, R.id.overview, "field 'overview'", JustifiedTextView.class);
        target.recycler = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'recycler'", RecyclerView.class);
        target.rvRecent = Utils.findRequiredViewAsType(source, R.id.rvRecent, "field 'rvRecent'", RecyclerView.class);
        target.llSearch = Utils.findRequiredViewAsType(source, R.id.llSearch, "field 'llSearch'", LinearLayout.class);
        target.search_data = Utils.findRequiredViewAsType(source, R.id.search_data, "field 'search_data'", EditText.class);
        target.search = Utils.findRequiredViewAsType(source, R.id.search, "field 'search'", ImageView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        CpdActivityDetail target = this.target;
        // A second unbind fails here instead of nulling the fields again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // The reference is cleared before the fields, so the binding holds no activity afterwards;
        // the fields are then nulled through the local copy.
        this.target = null;

        // Dropping the view references lets the view hierarchy be released even while the activity
        // object is still referenced.
        target.title = null;
        target.initiation = null;
        target.points = null;
        target.ivImage = null;
        target.details = null;
        target.tvStartDate = null;
        target.tvEndDate = null;
        target.tvPoints = null;
        target.start_activity_btn = null;
        target.tvRecent = null;
        target.overview = null;
        target.recycler = null;
        target.rvRecent = null;
        target.llSearch = null;
        target.search_data = null;
        target.search = null;
    }
}
