/*
 * A menu row view that inflates its own layout and then looks up a round icon and a title label,
 * which setTitle writes to.
 */
package melvenix.app.melvenix.drawermaterial;

import android.content.Context;
import android.view.LayoutInflater;
import android.widget.LinearLayout;
import android.widget.TextView;

import de.hdodenhof.circleimageview.CircleImageView;

import melvenix.app.melvenix.R;

public class ResideMenuItem extends LinearLayout {

    private CircleImageView iv_icon;
    private TextView tv_title;

    public ResideMenuItem(Context context) {
        super(context);
        initViews(context);
    }

    private void initViews(Context context) {
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // Inflating with this as the root attaches the row's views as children, so the
        // findViewById calls below can find them.
        inflater.inflate(R.layout.residemenu_item, this);
        iv_icon = findViewById(R.id.iv_icon);
        tv_title = findViewById(R.id.tv_title);
    }

    public void setTitle(String title) {
        tv_title.setText(title);
    }

    public void setIcon(String icon) {
    }
}
