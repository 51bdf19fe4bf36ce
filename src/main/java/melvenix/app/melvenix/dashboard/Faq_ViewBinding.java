/*
 * Binds the FAQ RecyclerView and the title TextView of a Faq screen, found under its window's
 * decor view, and clears both fields on unbind; no listeners are set.
 */
package melvenix.app.melvenix.dashboard;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import melvenix.app.melvenix.R;

public class Faq_ViewBinding implements Unbinder {
    private Faq target;

    @UiThread
    public Faq_ViewBinding(Faq target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public Faq_ViewBinding(Faq target, View source) {
        this.target = target;

        target.faq_list = Utils.findRequiredViewAsType(source, R.id.faq_list, "field 'faq_list'", RecyclerView.class);
        // The title field is read from R.id.titlee, the same id Drawer_ViewBinding uses for its
        // own title view.
        target.title = Utils.findRequiredViewAsType(source, R.id.titlee, "field 'title'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        Faq target = this.target;
        // A second unbind throws instead of passing silently.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.faq_list = null;
        target.title = null;
    }
}
