/*
 * Binds the title, image, web and player views of VideoDocImageShowActivity to its fields, and
 * releases them again. The one-argument constructor uses the window's decor view as the search
 * root. unbind() nulls the four fields and the stored target, so calling it twice throws
 * IllegalStateException.
 */
package melvenix.app.melvenix.examQuestions;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pierfrancescosoffritti.androidyoutubeplayer.player.YouTubePlayerView;

import melvenix.app.melvenix.R;

public class VideoDocImageShowActivity_ViewBinding implements Unbinder {
  private VideoDocImageShowActivity target;

  @UiThread
  public VideoDocImageShowActivity_ViewBinding(VideoDocImageShowActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public VideoDocImageShowActivity_ViewBinding(VideoDocImageShowActivity target, View source) {
    this.target = target;

    // Each lookup throws, naming the field, when the id is missing or its view has another type.
    // title is looked up under the id titlee.
    target.title = Utils.findRequiredViewAsType(source, R.id.titlee, "field 'title'", TextView.class);
    target.ivImageShow = Utils.findRequiredViewAsType(source, R.id.ivImageShow, "field 'ivImageShow'", ImageView.class);
    target.webView_pdf = Utils.findRequiredViewAsType(source, R.id.webView_pdf, "field 'webView_pdf'", WebView.class);
    target.youtubePlayerView = Utils.findRequiredViewAsType(source, R.id.youtube_player_view, "field 'youtubePlayerView'", YouTubePlayerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    VideoDocImageShowActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Dropping these references lets the views be collected even while the activity object is
    // still held.
    target.title = null;
    target.ivImageShow = null;
    target.webView_pdf = null;
    target.youtubePlayerView = null;
  }
}
