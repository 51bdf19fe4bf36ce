/*
 * A ScrollView that never intercepts touches from its children, yet still feeds down and cancel
 * events to ScrollView's own touch handling. Events that reach it directly go to ScrollView and
 * are always reported as consumed.
 */
package melvenix.app.melvenix;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.ScrollView;

public class CustomScrollView extends ScrollView {
    public CustomScrollView(Context context) {
        super(context);
    }

    public CustomScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CustomScrollView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // Every branch ends in false, so children always keep the gesture. ACTION_UP falls through
        // to the ACTION_MOVE return.
        switch (ev.getAction()) {

            case MotionEvent.ACTION_DOWN:
                super.onTouchEvent(ev);
                break;

            case MotionEvent.ACTION_UP:

            case MotionEvent.ACTION_MOVE:
                return false;

            case MotionEvent.ACTION_CANCEL:
                super.onTouchEvent(ev);
                break;

            default:
                break;
        }

        return false;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        // Returning true keeps the rest of the gesture coming here even when ScrollView would not
        // claim it.
        super.onTouchEvent(ev);
        return true;
    }


}
