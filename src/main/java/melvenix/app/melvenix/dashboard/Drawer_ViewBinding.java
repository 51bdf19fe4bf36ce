/*
 * Binds a Drawer's title text and left menu icon from a view hierarchy and sends taps on that icon
 * to Drawer.clickk; unbind undoes both. The constructor must run on the UI thread after the layout
 * is inflated, because a missing id makes the lookup fail. unbind may run only once, and it clears
 * the fields and the listener so the binding stops referencing the views.
 */
package melvenix.app.melvenix.dashboard;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import melvenix.app.melvenix.R;

public class Drawer_ViewBinding implements Unbinder {
    private Drawer target;

    /**
     * Kept only so unbind can detach the click listener from the same view it was set on.
     */
    private View titleBarLeftMenuView;

    @UiThread
    public Drawer_ViewBinding(Drawer target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public Drawer_ViewBinding(final Drawer target, View source) {
        this.target = target;

        View view;
        target.titlee = Utils.findRequiredViewAsType(source, R.id.titlee, "field 'titlee'", TextView.class);
        view = Utils.findRequiredView(source, R.id.title_bar_left_menu, "field 'title_bar_left_menu' and method 'clickk'");
        target.title_bar_left_menu = Utils.castView(view, R.id.title_bar_left_menu, "field 'title_bar_left_menu'", ImageView.class);
        titleBarLeftMenuView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.clickk(clicked);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        Drawer target = this.target;
        // A second call to unbind throws here instead of passing silently.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.titlee = null;
        target.title_bar_left_menu = null;

        titleBarLeftMenuView.setOnClickListener(null);
        titleBarLeftMenuView = null;
    }
}
