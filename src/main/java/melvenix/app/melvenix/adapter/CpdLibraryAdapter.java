package melvenix.app.melvenix.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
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
import melvenix.app.melvenix.librarydetail.CpdLibraryDetail;
import melvenix.app.melvenix.model.CpdLibraryModel;

/**
 * A paged list of CPD library items; a tap opens the item in CpdLibraryDetail. A null entry is
 * the loading row at the end, and reaching the last row asks for the next page through
 * Click.onLoadMore, as MedicalJournalAdapter does.
 */
public class CpdLibraryAdapter extends RecyclerView.Adapter {
    Context context;
    ArrayList<CpdLibraryModel> cpdLibraryModels;
    int lastVisibleItem, totalItemCount;
    private boolean isLoading;
    private int VIEW_TYPE_ITEM = 0, VIEW_TYPE_LOADING = 1;
    private int visibleThreshold = 1;
    Click click;

    public CpdLibraryAdapter(Context context, ArrayList<CpdLibraryModel> cpdLibraryModels, RecyclerView recyclerView) {
        this.context = context;
        this.cpdLibraryModels = cpdLibraryModels;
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
            viewHolder.tv_title.setText(cpdLibraryModels.get(i).getName());
            viewHolder.tvCpdDetail.setText(Html.fromHtml(cpdLibraryModels.get(i).getDescription()));
            Picasso.with(context).load(Constants.LIBRARY + cpdLibraryModels.get(i).getPromo_image()).placeholder(R.drawable.imgplachire).into(viewHolder.ivImage);
        } else if (holder instanceof LoadingViewHolder) {
            ((LoadingViewHolder) holder).progressBar.setIndeterminate(true);
        }
    }

    @Override
    public int getItemViewType(int position) {
        // a null entry marks the loading row
        return cpdLibraryModels.get(position) == null ? VIEW_TYPE_LOADING : VIEW_TYPE_ITEM;
    }

    @Override
    public int getItemCount() {
        return cpdLibraryModels == null ? 0 : cpdLibraryModels.size();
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
                    context.startActivity(new Intent(context, CpdLibraryDetail.class)
                            .putExtra("details", cpdLibraryModels.get(getAdapterPosition())));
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

    public void med_journal(Click click) {
        this.click = click;
    }
}
