package melvenix.app.melvenix.professionalExamQuestion;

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

/**
 * Binds ProfessionalExamQuestion's views from activity_exam_questions, the layout it shares with
 * ExamQuestions, plus answer_heading.
 */
public class ProfessionalExamQuestion_ViewBinding implements Unbinder {
  private ProfessionalExamQuestion target;

  @UiThread
  public ProfessionalExamQuestion_ViewBinding(ProfessionalExamQuestion target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ProfessionalExamQuestion_ViewBinding(ProfessionalExamQuestion target, View source) {
    this.target = target;

    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", ViewPager.class);
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tabDots, "field 'tabLayout'", TabLayout.class);
    target.nest_scroll = Utils.findRequiredViewAsType(source, R.id.nest_scroll, "field 'nest_scroll'", NestedScrollView.class);
    target.details = Utils.findRequiredViewAsType(source, R.id.details, "field 'details'", JustifiedTextView.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.titlee, "field 'title'", TextView.class);
    target.checked = Utils.findRequiredViewAsType(source, R.id.checked, "field 'checked'", TextView.class);
    target.rvQuestions = Utils.findRequiredViewAsType(source, R.id.rvQuestions, "field 'rvQuestions'", RecyclerView.class);
    target.tvNoQues = Utils.findRequiredViewAsType(source, R.id.tvNoQues, "field 'tvNoQues'", TextView.class);
    target.answer_heading = Utils.findRequiredViewAsType(source, R.id.answer_heading, "field 'answer_heading'", TextView.class);
    target.initiation = Utils.findRequiredViewAsType(source, R.id.initiation, "field 'initiation'", TextView.class);
    target.login_btn = Utils.findRequiredViewAsType(source, R.id.login_btn, "field 'login_btn'", TextView.class);
    target.ivDoc = Utils.findRequiredViewAsType(source, R.id.ivDoc, "field 'ivDoc'", ImageView.class);
    target.llImages = Utils.findRequiredViewAsType(source, R.id.llImages, "field 'llImages'", RelativeLayout.class);
    target.points = Utils.findRequiredViewAsType(source, R.id.points, "field 'points'", TextView.class);
    target.toolbarEnd = Utils.findRequiredViewAsType(source, R.id.toolbarEnd, "field 'toolbarEnd'", TextView.class);
    target.youtubePlayerView = Utils.findRequiredViewAsType(source, R.id.youtube_player_view, "field 'youtubePlayerView'", YouTubePlayerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ProfessionalExamQuestion target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.viewPager = null;
    target.tabLayout = null;
    target.nest_scroll = null;
    target.details = null;
    target.title = null;
    target.checked = null;
    target.rvQuestions = null;
    target.tvNoQues = null;
    target.answer_heading = null;
    target.initiation = null;
    target.login_btn = null;
    target.ivDoc = null;
    target.llImages = null;
    target.points = null;
    target.toolbarEnd = null;
    target.youtubePlayerView = null;
  }
}
