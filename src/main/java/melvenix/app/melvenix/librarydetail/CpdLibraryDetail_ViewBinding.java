/*
 * Wires the views of a CpdLibraryDetail screen into that activity's fields and later clears them.
 * The two-argument constructor looks up each of fifteen view ids in a source view, casts each
 * result to its field's type and assigns it to the target. The one-argument constructor passes the
 * activity's window decor view as that source. unbind() nulls every one of those fields and the
 * stored target, and a second call throws, so each binding can be unbound only once.
 */
package melvenix.app.melvenix.librarydetail;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pierfrancescosoffritti.androidyoutubeplayer.player.YouTubePlayerView;
import com.uncopt.android.widget.text.justify.JustifiedTextView;

import melvenix.app.melvenix.R;

public class CpdLibraryDetail_ViewBinding implements Unbinder {
  /**
   * Holds the bound activity until unbind() runs. It is null afterward, which is how a repeated
   * unbind is detected.
   */
  private CpdLibraryDetail target;

  @UiThread
  public CpdLibraryDetail_ViewBinding(CpdLibraryDetail target) {
    // The decor view contains the whole window, including the activity's content layout. This
    // constructor therefore has to run after setContentView, or the required lookups below find
    // nothing and throw.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CpdLibraryDetail_ViewBinding(CpdLibraryDetail target, View source) {
    this.target = target;

    // Each lookup is required: a missing id or a view of another class throws instead of leaving
    // the field null, and the quoted text names the field in that error. Here the id titlee fills
    // the field title, so ids and field names need not match.
    target.title = Utils.findRequiredViewAsType(source, R.id.titlee, "field 'title'", TextView.class);
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tabDots, "field 'tabLayout'", TabLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", ViewPager.class);
    target.youtubePlayerView = Utils.findRequiredViewAsType(source, R.id.youtube_player_view, "field 'youtubePlayerView'", YouTubePlayerView.class);
    target.initiation = Utils.findRequiredViewAsType(source, R.id.initiation, "field 'initiation'", TextView.class);
    target.points = Utils.findRequiredViewAsType(source, R.id.points, "field 'points'", TextView.class);
    target.nest_scroll = Utils.findRequiredViewAsType(source, R.id.nest_scroll, "field 'nest_scroll'", NestedScrollView.class);
    target.rvRecent = Utils.findRequiredViewAsType(source, R.id.rvRecent, "field 'rvRecent'", RecyclerView.class);
    target.tvRecent = Utils.findRequiredViewAsType(source, R.id.tvRecent, "field 'tvRecent'", TextView.class);
    target.llSearch = Utils.findRequiredViewAsType(source, R.id.llSearch, "field 'llSearch'", LinearLayout.class);
    target.search_data = Utils.findRequiredViewAsType(source, R.id.search_data, "field 'search_data'", EditText.class);
    target.search = Utils.findRequiredViewAsType(source, R.id.search, "field 'search'", ImageView.class);
    target.ivDoc = Utils.findRequiredViewAsType(source, R.id.ivDoc, "field 'ivDoc'", ImageView.class);
    target.llImages = Utils.findRequiredViewAsType(source, R.id.llImages, "field 'llImages'", RelativeLayout.class);
    target.jtvLibraryDetail = Utils.findRequiredViewAsType(source, R.id.jtvLibraryDetail, "field 'jtvLibraryDetail'", JustifiedTextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CpdLibraryDetail target = this.target;
    // Clearing this.target before the fields means any later unbind call reaches this exception
    // instead of nulling the fields a second time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Dropping each view reference lets the views, and the window they belong to, be collected
    // even while this activity object is still referenced.
    target.title = null;
    target.tabLayout = null;
    target.viewPager = null;
    target.youtubePlayerView = null;
    target.initiation = null;
    target.points = null;
    target.nest_scroll = null;
    target.rvRecent = null;
    target.tvRecent = null;
    target.llSearch = null;
    target.search_data = null;
    target.search = null;
    target.ivDoc = null;
    target.llImages = null;
    target.jtvLibraryDetail = null;
  }
}
