/*
 * Extends Drawer_ViewBinding to bind the Home screen. The superclass constructor first binds the
 * drawer's title and menu icon; this class then binds the header and toolbar text views and the
 * six tiles, giving each tile a debounced listener that calls Home.click. unbind clears Home's
 * fields and detaches the six listeners before calling super.unbind, so the drawer bindings are
 * released last. Calling unbind twice throws.
 */
package melvenix.app.melvenix.dashboard;

import android.support.annotation.UiThread;
import android.support.v7.widget.CardView;
import android.view.View;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import melvenix.app.melvenix.R;

public class Home_ViewBinding extends Drawer_ViewBinding {
    /**
     * Typed as Home, apart from the superclass's own target field; both point to the same activity
     * until each unbind sets its own to null.
     */
    private Home target;

    /**
     * One saved view per tile, so unbind can remove exactly the listeners set in the constructor.
     */
    private View professionalClickView;
    private View emergencyClickView;
    private View groupsClickView;
    private View cpdClickView;
    private View edlizClickView;
    private View journalClickView;

    @UiThread
    public Home_ViewBinding(Home target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public Home_ViewBinding(final Home target, View source) {
        // Must come first, because Java requires it; it binds the drawer views before any Home
        // view is looked up.
        super(target, source);

        this.target = target;

        View view;
        target.header_text = Utils.findRequiredViewAsType(source, R.id.header_text, "field 'header_text'", TextView.class);
        target.toolbarEnd = Utils.findRequiredViewAsType(source, R.id.toolbarEnd, "field 'toolbarEnd'", TextView.class);
        // The description names both the field and the method, so a missing tile id reports what
        // depends on it.
        view = Utils.findRequiredView(source, R.id.professional, "field 'professional' and method 'click'");
        target.professional = Utils.castView(view, R.id.professional, "field 'professional'", CardView.class);
        professionalClickView = view;
        // The debouncing listener ignores further taps until its posted re-enable runs on the main
        // thread, so a quick double tap starts one screen, not two.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.click(clicked);
            }
        });
        // The same pattern repeats for emergency, groups, cpd, edliz and journal; all of them call
        // the one click method, which switches on the view id.
        view = Utils.findRequiredView(source, R.id.emergency, "field 'emergency' and method 'click'");
        target.emergency = Utils.castView(view, R.id.emergency, "field 'emergency'", CardView.class);
        emergencyClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.click(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.groups, "field 'groups' and method 'click'");
        target.groups = Utils.castView(view, R.id.groups, "field 'groups'", CardView.class);
        groupsClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.click(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.cpd, "field 'cpd' and method 'click'");
        target.cpd = Utils.castView(view, R.id.cpd, "field 'cpd'", CardView.class);
        cpdClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.click(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.edliz, "field 'edliz' and method 'click'");
        target.edliz = Utils.castView(view, R.id.edliz, "field 'edliz'", CardView.class);
        edlizClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.click(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.journal, "field 'journal' and method 'click'");
        target.journal = Utils.castView(view, R.id.journal, "field 'journal'", CardView.class);
        journalClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.click(clicked);
            }
        });
    }

    @Override
    public void unbind() {
        Home target = this.target;
        // This guard runs before super.unbind, so a repeated call fails on Home's own check first.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.header_text = null;
        target.toolbarEnd = null;
        target.professional = null;
        target.emergency = null;
        target.groups = null;
        target.cpd = null;
        target.edliz = null;
        target.journal = null;

        // Each listener captures target, so removing it drops the views' reference to the
        // activity.
        professionalClickView.setOnClickListener(null);
        professionalClickView = null;
        emergencyClickView.setOnClickListener(null);
        emergencyClickView = null;
        groupsClickView.setOnClickListener(null);
        groupsClickView = null;
        cpdClickView.setOnClickListener(null);
        cpdClickView = null;
        edlizClickView.setOnClickListener(null);
        edlizClickView = null;
        journalClickView.setOnClickListener(null);
        journalClickView = null;

        // Called last so the drawer fields are cleared after Home's own fields; without this call
        // the drawer icon listener would stay attached.
        super.unbind();
    }
}
