package melvenix.app.melvenix.adapter;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.squareup.picasso.Picasso;

import java.util.ArrayList;

import melvenix.app.melvenix.R;
import melvenix.app.melvenix.common.Constants;
import melvenix.app.melvenix.model.NewsAndGroupsModel;
import melvenix.app.melvenix.newsAndGroupDetail.NewsAndGroupDetail;

/**
 * A paged grid of news and group posts; a tap opens the post in NewsAndGroupDetail. A null entry
 * is the loading row at the end, and reaching the last row asks for the next page through
 * Click.onLoadMore, as MedicalJournalAdapter does.
 */
public class NewsAndGroupsAdapter extends RecyclerView.Adapter {
    Context context;
    ArrayList<NewsAndGroupsModel> newsAndGroupsModels;
    int lastVisibleItem, totalItemCount;
    private boolean isLoading;
    private int VIEW_TYPE_ITEM = 0, VIEW_TYPE_LOADING = 1;
    private int visibleThreshold = 1;
    Click click;

    public NewsAndGroupsAdapter(Context context, ArrayList<NewsAndGroupsModel> newsAndGroupsModels, RecyclerView recyclerView) {
        this.context = context;
        this.newsAndGroupsModels = newsAndGroupsModels;
        final LinearLayoutManager linearLayoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                totalItemCount = linearLayoutManager.getItemCount();
                lastVisibleItem = linearLayoutManager.findLastVisibleItemPosition();
                if (!isLoading && totalItemCount <= (lastVisibleItem + visibleThreshold)) {
                    if (click != null) {
                        click.onLoadMore();
                    }
                    isLoading = true;
                }
            }
        });
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        if (i == VIEW_TYPE_LOADING) {
            return new LoadingViewHolder(LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.pagination_loading, viewGroup, false));
        }
        return new ViewHolder(LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.adapter_list_item, viewGroup, false));
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int i) {
        if (holder instanceof ViewHolder) {
            ViewHolder viewHolder = (ViewHolder) holder;
            viewHolder.tv_title.setText(newsAndGroupsModels.get(i).getNews_title());
            viewHolder.tvCpdDetail.setText(newsAndGroupsModels.get(i).getNews_description());
            Picasso.with(context).load(Constants.NEWSGROUPS_IMAGE_URL + newsAndGroupsModels.get(i).getNews_image()).placeholder(R.drawable.imgplachire).into(viewHolder.ivImage);
        } else if (holder instanceof LoadingViewHolder) {
            ((LoadingViewHolder) holder).progressBar.setIndeterminate(true);
        }
    }

    @Override
    public int getItemViewType(int position) {
        // a null entry marks the loading row
        return newsAndGroupsModels.get(position) == null ? VIEW_TYPE_LOADING : VIEW_TYPE_ITEM;
    }

    @Override
    public int getItemCount() {
        return newsAndGroupsModels == null ? 0 : newsAndGroupsModels.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        ImageView ivImage;
        TextView tv_title, tvCpdDetail;

        public ViewHolder(final View itemView) {
            super(itemView);
            ivImage = (ImageView) itemView.findViewById(R.id.ivImage);
            tv_title = (TextView) itemView.findViewById(R.id.tv_title);
            tvCpdDetail = (TextView) itemView.findViewById(R.id.tvCpdDetail);

            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // NewsAndGroupDetail reads these four keys from the "NewsBundle" extra.
                    NewsAndGroupsModel model = newsAndGroupsModels.get(getAdapterPosition());
                    Bundle bundle = new Bundle();
                    bundle.putString("news_image", model.getNews_image());
                    bundle.putString("news_title", model.getNews_title());
                    bundle.putString("news_desc", model.getNews_description());
                    bundle.putString("news_date", model.getNews_created_date());
                    context.startActivity(new Intent(context, NewsAndGroupDetail.class).putExtra("NewsBundle", bundle));
                }
            });
        }
    }

    private class LoadingViewHolder extends RecyclerView.ViewHolder {
        public ProgressBar progressBar;

        public LoadingViewHolder(View view) {
            super(view);
            progressBar = (ProgressBar) view.findViewById(R.id.progressBar1);
        }
    }

    /**
     * Re-arms load-more once a page has been appended.
     */
    public void setLoaded() {
        isLoading = false;
    }

    public interface Click {
        void onLoadMore();
    }

    public void cpd_method(Click click) {
        this.click = click;
    }
}
