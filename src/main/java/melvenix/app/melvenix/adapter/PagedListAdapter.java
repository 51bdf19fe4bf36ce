package melvenix.app.melvenix.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import java.util.ArrayList;

import melvenix.app.melvenix.R;

/**
 * A paged list whose rows show an image, a title and a detail (adapter_list_item). A null entry is
 * the loading row at the end, and reaching the last row asks for the next page through loadMore,
 * as MedicalJournalAdapter does. Subclasses fill a row, answer its tap and pass loadMore on.
 */
public abstract class PagedListAdapter<T> extends RecyclerView.Adapter {
    Context context;
    ArrayList<T> models;
    int lastVisibleItem, totalItemCount;
    private boolean isLoading;
    private int VIEW_TYPE_ITEM = 0, VIEW_TYPE_LOADING = 1;
    private int visibleThreshold = 1;

    PagedListAdapter(Context context, ArrayList<T> models, RecyclerView recyclerView) {
        this.context = context;
        this.models = models;
        final LinearLayoutManager linearLayoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                totalItemCount = linearLayoutManager.getItemCount();
                lastVisibleItem = linearLayoutManager.findLastVisibleItemPosition();
                if (!isLoading && totalItemCount <= (lastVisibleItem + visibleThreshold)) {
                    loadMore();
                    isLoading = true;
                }
            }
        });
    }

    abstract void bind(ViewHolder holder, T model);

    abstract void open(View view, int position, T model);

    abstract void loadMore();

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
        if (holder instanceof PagedListAdapter.ViewHolder) {
            bind((ViewHolder) holder, models.get(i));
        } else if (holder instanceof PagedListAdapter.LoadingViewHolder) {
            ((LoadingViewHolder) holder).progressBar.setIndeterminate(true);
        }
    }

    @Override
    public int getItemViewType(int position) {
        // a null entry marks the loading row
        return models.get(position) == null ? VIEW_TYPE_LOADING : VIEW_TYPE_ITEM;
    }

    @Override
    public int getItemCount() {
        return models == null ? 0 : models.size();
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
                    // NO_POSITION for a row whose removal is pending layout, as in the recent lists
                    if (getAdapterPosition() != RecyclerView.NO_POSITION)
                        open(v, getAdapterPosition(), models.get(getAdapterPosition()));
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
}
