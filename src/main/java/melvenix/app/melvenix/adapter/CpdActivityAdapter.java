/*
 * Fills PagedListAdapter's shared row with a CPD activity's name, detail and image. Taps and
 * requests for more rows are forwarded to the Click set through cpd_method.
 */
package melvenix.app.melvenix.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.squareup.picasso.Picasso;

import java.util.ArrayList;

import melvenix.app.melvenix.R;
import melvenix.app.melvenix.common.Constants;
import melvenix.app.melvenix.model.CpdActivityModel;

/**
 * A paged list of CPD activities; a tap and the next page are handed to Click.
 */
public class CpdActivityAdapter extends PagedListAdapter<CpdActivityModel> {
    Click click;

    public CpdActivityAdapter(Context context, ArrayList<CpdActivityModel> cpdActivityModels, RecyclerView recyclerView) {
        super(context, cpdActivityModels, recyclerView);
    }

    @Override
    void bind(ViewHolder viewHolder, CpdActivityModel model) {
        viewHolder.tv_title.setText(model.getCpd_name());
        viewHolder.tvCpdDetail.setText(model.getCpd_detail());
        // The image URL is CPD_ACTIVITY_IMAGE_URL followed by the model's image name. The
        // placeholder stays up until Picasso finishes loading.
        Picasso.with(context).load(Constants.CPD_ACTIVITY_IMAGE_URL + model.getCpd_image()).placeholder(R.drawable.imgplachire).into(viewHolder.ivImage);
    }

    @Override
    void open(View view, int position, CpdActivityModel model) {
        // Forwards the tap with no null check, unlike loadMore. A listener must therefore be set
        // before rows can be tapped.
        click.open(view, position, model);
    }

    @Override
    void loadMore() {
        // Without a listener the request for the next page is dropped.
        if (click != null) {
            click.onLoadMore();
        }
    }

    public interface Click {
        void open(View view, int position, CpdActivityModel cpdActivityModel);

        void onLoadMore();
    }

    public void cpd_method(Click click) {
        this.click = click;
    }
}
