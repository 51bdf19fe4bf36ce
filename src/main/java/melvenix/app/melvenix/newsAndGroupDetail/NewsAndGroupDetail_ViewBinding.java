/*
 * Connects NewsAndGroupDetail's annotated fields and its click method to the views in a layout,
 * and removes that link again in unbind. The constructor looks up each view by id inside the
 * source view and stores it on the target. The two card views also get a click listener that
 * forwards to target.click. Both cards are also kept in fields of their own so unbind can detach
 * those listeners. unbind clears all of the target's bound fields and may be called only once.
 */
package melvenix.app.melvenix.newsAndGroupDetail;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.CardView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.makeramen.roundedimageview.RoundedImageView;
import com.uncopt.android.widget.text.justify.JustifiedTextView;

import melvenix.app.melvenix.R;

public class NewsAndGroupDetail_ViewBinding implements Unbinder {
  private NewsAndGroupDetail target;

  /**
   * Holds the cardPrevious view so unbind can detach its listener.
   */
  private View view2131296344;

  /**
   * Holds the cardNext view for the same reason.
   */
  private View view2131296342;

  @UiThread
  public NewsAndGroupDetail_ViewBinding(NewsAndGroupDetail target) {
    // Uses the window's decor view as the search root, so the activity's content view must already
    // be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public NewsAndGroupDetail_ViewBinding(final NewsAndGroupDetail target, View source) {
    this.target = target;

    View view;
    // Throws if the id isn't found under source or the view isn't of the given type; the string
    // names the field in that error.
    target.tvNext = Utils.findRequiredViewAsType(source, R.id.tvNext, "field 'tvNext'", TextView.class);
    target.date = Utils.findRequiredViewAsType(source, R.id.date, "field 'date'", TextView.class);
    target.tvPrevious = Utils.findRequiredViewAsType(source, R.id.tvPrevious, "field 'tvPrevious'", TextView.class);
    view = Utils.findRequiredView(source, R.id.cardPrevious, "field 'cardPrevious' and method 'click'");
    target.cardPrevious = Utils.castView(view, R.id.cardPrevious, "field 'cardPrevious'", CardView.class);
    view2131296344 = view;
    // The debouncing listener drops clicks that come in too quickly after one it has just handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.cardNext, "field 'cardNext' and method 'click'");
    target.cardNext = Utils.castView(view, R.id.cardNext, "field 'cardNext'", CardView.class);
    view2131296342 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    target.titlee = Utils.findRequiredViewAsType(source, R.id.titlee, "field 'titlee'", TextView.class);
    target.tvNewsDetailTitle = Utils.findRequiredViewAsType(source, R.id.tvNewsDetailTitle, "field 'tvNewsDetailTitle'", TextView.class);
    target.rcivNewsDetail = Utils.findRequiredViewAsType(source, R.id.rcivNewsDetail, "field 'rcivNewsDetail'", RoundedImageView.class);
    target.jtvNewsdetailDesc = Utils.findRequiredViewAsType(source, R.id.jtvNewsdetailDesc, "field 'jtvNewsdetailDesc'", JustifiedTextView.class);
    target.rvRecent = Utils.findRequiredViewAsType(source, R.id.rvRecent, "field 'rvRecent'", RecyclerView.class);
    target.tvRecent = Utils.findRequiredViewAsType(source, R.id.tvRecent, "field 'tvRecent'", TextView.class);
    target.llSearch = Utils.findRequiredViewAsType(source, R.id.llSearch, "field 'llSearch'", LinearLayout.class);
    target.search_data = Utils.findRequiredViewAsType(source, R.id.search_data, "field 'search_data'", EditText.class);
    target.search = Utils.findRequiredViewAsType(source, R.id.search, "field 'search'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NewsAndGroupDetail target = this.target;
    // A second call fails here, because the first call has already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvNext = null;
    target.date = null;
    target.tvPrevious = null;
    target.cardPrevious = null;
    target.cardNext = null;
    target.titlee = null;
    target.tvNewsDetailTitle = null;
    target.rcivNewsDetail = null;
    target.jtvNewsdetailDesc = null;
    target.rvRecent = null;
    target.tvRecent = null;
    target.llSearch = null;
    target.search_data = null;
    target.search = null;

    // Listeners are removed so the cards no longer hold callbacks that point to the activity.
    view2131296344.setOnClickListener(null);
    view2131296344 = null;
    view2131296342.setOnClickListener(null);
    view2131296342 = null;
  }
}
