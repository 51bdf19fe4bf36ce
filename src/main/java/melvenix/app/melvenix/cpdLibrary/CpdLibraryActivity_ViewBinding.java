/*
 * Attaches four required views of CpdLibraryActivity to its fields, looking each up by id under a
 * given root view or under the activity's window decor view. unbind nulls them again and may be
 * called only once.
 */
package melvenix.app.melvenix.cpdLibrary;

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

public class CpdLibraryActivity_ViewBinding implements Unbinder {
    private CpdLibraryActivity target;

    @UiThread
    public CpdLibraryActivity_ViewBinding(CpdLibraryActivity target) {
        // The window root is only useful after setContentView, and onCreate binds right after
        // calling it.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public CpdLibraryActivity_ViewBinding(CpdLibraryActivity target, View source) {
        this.target = target;

        target.rvLibrary = Utils.findRequiredViewAsType(source, R.id.rvLibrary, "field 'rvLibrary'", RecyclerView.class);
        // The title field is filled from the view with id titlee.
        target.title = Utils.findRequiredViewAsType(source, R.id.titlee, "field 'title'", TextView.class);
        target.search_data = Utils.findRequiredViewAsType(source, R.id.search_data, "field 'search_data'", EditText.class);
        target.search = Utils.findRequiredViewAsType(source, R.id.search, "field 'search'", ImageView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        CpdLibraryActivity target = this.target;
        // A repeated unbind throws here, because the first unbind already nulled target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.rvLibrary = null;
        target.title = null;
        target.search_data = null;
        target.search = null;
    }
}
