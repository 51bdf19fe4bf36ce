/*
 * Binds the fifteen views of an ExamQuestions screen to that object's fields, and clears them
 * again. The one-argument constructor searches the window's decor view. The two-argument
 * constructor looks up each id in source and casts it to the field's type. unbind() nulls every
 * field and detaches the target, so it may run only once for each binding.
 */
package melvenix.app.melvenix.examQuestions;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pierfrancescosoffritti.androidyoutubeplayer.player.YouTubePlayerView;
import com.uncopt.android.widget.text.justify.JustifiedTextView;

import melvenix.app.melvenix.R;

public class ExamQuestions_ViewBinding implements Unbinder {
  /**
   * Held only until unbind(). Null afterwards marks the binding as cleared.
   */
  private ExamQuestions target;

  @UiThread
  public ExamQuestions_ViewBinding(ExamQuestions target) {
    // Uses the whole window's view tree as the search root, so the activity's content view must
    // already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ExamQuestions_ViewBinding(ExamQuestions target, View source) {
    this.target = target;

    // Each lookup throws, naming the field, if the id is absent from source or its view is not of
    // the given class, so the layout must carry all fifteen ids. Two ids differ from their field
    // names: title comes from titlee and tabLayout from tabDots.
    target.title = Utils.findRequiredViewAsType(source, R.id.titlee, "field 'title'", TextView.class);
    target.toolbarEnd = Utils.findRequiredViewAsType(source, R.id.toolbarEnd, "field 'toolbarEnd'", TextView.class);
    target.initiation = Utils.findRequiredViewAsType(source, R.id.initiation, "field 'initiation'", TextView.class);
    target.points = Utils.findRequiredViewAsType(source, R.id.points, "field 'points'", TextView.class);
    target.login_btn = Utils.findRequiredViewAsType(source, R.id.login_btn, "field 'login_btn'", TextView.class);
    target.tvNoQues = Utils.findRequiredViewAsType(source, R.id.tvNoQues, "field 'tvNoQues'", TextView.class);
    target.llImages = Utils.findRequiredViewAsType(source, R.id.llImages, "field 'llImages'", RelativeLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", ViewPager.class);
    target.checked = Utils.findRequiredViewAsType(source, R.id.checked, "field 'checked'", TextView.class);
    target.ivDoc = Utils.findRequiredViewAsType(source, R.id.ivDoc, "field 'ivDoc'", ImageView.class);
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tabDots, "field 'tabLayout'", TabLayout.class);
    target.details = Utils.findRequiredViewAsType(source, R.id.details, "field 'details'", JustifiedTextView.class);
    target.rvQuestions = Utils.findRequiredViewAsType(source, R.id.rvQuestions, "field 'rvQuestions'", RecyclerView.class);
    target.youtubePlayerView = Utils.findRequiredViewAsType(source, R.id.youtube_player_view, "field 'youtubePlayerView'", YouTubePlayerView.class);
    target.nest_scroll = Utils.findRequiredViewAsType(source, R.id.nest_scroll, "field 'nest_scroll'", NestedScrollView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ExamQuestions target = this.target;
    // A second unbind() ends here, because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Dropping the view references lets the views be collected even if the ExamQuestions object
    // lives on.
    target.title = null;
    target.toolbarEnd = null;
    target.initiation = null;
    target.points = null;
    target.login_btn = null;
    target.tvNoQues = null;
    target.llImages = null;
    target.viewPager = null;
    target.checked = null;
    target.ivDoc = null;
    target.tabLayout = null;
    target.details = null;
    target.rvQuestions = null;
    target.youtubePlayerView = null;
    target.nest_scroll = null;
  }
}
