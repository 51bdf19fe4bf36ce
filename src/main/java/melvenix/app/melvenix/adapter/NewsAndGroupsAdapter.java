/*
 * Fills PagedListAdapter's row with a post's title, description and image. Opening a post packs
 * four of its fields into a Bundle for NewsAndGroupDetail. Requests for more rows are handed to
 * the Click set through cpd_method.
 */
package melvenix.app.melvenix.adapter;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.squareup.picasso.Picasso;

import java.util.ArrayList;

import melvenix.app.melvenix.R;
import melvenix.app.melvenix.common.Constants;
import melvenix.app.melvenix.model.NewsAndGroupsModel;
import melvenix.app.melvenix.newsAndGroupDetail.NewsAndGroupDetail;

/**
 * A paged grid of news and group posts; a tap opens the post in NewsAndGroupDetail, and the next
 * page is asked through Click.onLoadMore.
 */
public class NewsAndGroupsAdapter extends PagedListAdapter<NewsAndGroupsModel> {
    Click click;

    public NewsAndGroupsAdapter(Context context, ArrayList<NewsAndGroupsModel> newsAndGroupsModels, RecyclerView recyclerView) {
        super(context, newsAndGroupsModels, recyclerView);
    }

    @Override
    void bind(ViewHolder viewHolder, NewsAndGroupsModel model) {
        viewHolder.tv_title.setText(model.getNews_title());
        viewHolder.tvCpdDetail.setText(model.getNews_description());
        // The image URL is NEWSGROUPS_IMAGE_URL followed by the post's image name. The bundle in
        // open passes only the raw image name.
        Picasso.with(context).load(Constants.NEWSGROUPS_IMAGE_URL + model.getNews_image()).placeholder(R.drawable.imgplachire).into(viewHolder.ivImage);
    }

    @Override
    void open(View view, int position, NewsAndGroupsModel model) {
        // NewsAndGroupDetail reads these four keys from the "NewsBundle" extra.
        Bundle bundle = new Bundle();
        bundle.putString("news_image", model.getNews_image());
        bundle.putString("news_title", model.getNews_title());
        bundle.putString("news_desc", model.getNews_description());
        bundle.putString("news_date", model.getNews_created_date());
        // The bundle travels as a single extra under "NewsBundle", not as four separate extras.
        context.startActivity(new Intent(context, NewsAndGroupDetail.class).putExtra("NewsBundle", bundle));
    }

    @Override
    void loadMore() {
        // Without a listener the request for the next page is dropped.
        if (click != null) {
            click.onLoadMore();
        }
    }

    public interface Click {
        void onLoadMore();
    }

    public void cpd_method(Click click) {
        this.click = click;
    }
}
