/*
 * Fills PagedListAdapter's row with a library item's name, its HTML description and its promo
 * image. Opening an item starts CpdLibraryDetail directly, without going through a listener. Click
 * carries only the request for more rows.
 */
package melvenix.app.melvenix.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.view.View;

import com.squareup.picasso.Picasso;

import java.util.ArrayList;

import melvenix.app.melvenix.R;
import melvenix.app.melvenix.common.Constants;
import melvenix.app.melvenix.librarydetail.CpdLibraryDetail;
import melvenix.app.melvenix.model.CpdLibraryModel;

/**
 * A paged list of CPD library items; a tap opens the item in CpdLibraryDetail, and the next page
 * is asked through Click.onLoadMore.
 */
public class CpdLibraryAdapter extends PagedListAdapter<CpdLibraryModel> {
    Click click;

    public CpdLibraryAdapter(Context context, ArrayList<CpdLibraryModel> cpdLibraryModels, RecyclerView recyclerView) {
        super(context, cpdLibraryModels, recyclerView);
    }

    @Override
    void bind(ViewHolder viewHolder, CpdLibraryModel model) {
        viewHolder.tv_title.setText(model.getName());
        // The description is treated as HTML, so markup in it is rendered rather than shown as
        // text.
        viewHolder.tvCpdDetail.setText(Html.fromHtml(model.getDescription()));
        // The image URL is Constants.LIBRARY followed by the promo image name.
        Picasso.with(context).load(Constants.LIBRARY + model.getPromo_image()).placeholder(R.drawable.imgplachire).into(viewHolder.ivImage);
    }

    @Override
    void open(View view, int position, CpdLibraryModel model) {
        // The whole model is passed under the "details" key, from which CpdLibraryDetail reads it.
        context.startActivity(new Intent(context, CpdLibraryDetail.class).putExtra("details", model));
    }

    @Override
    void loadMore() {
        // Without a listener set through med_journal, the request for the next page is dropped.
        if (click != null) {
            click.onLoadMore();
        }
    }

    public interface Click {
        void onLoadMore();
    }

    public void med_journal(Click click) {
        this.click = click;
    }
}
