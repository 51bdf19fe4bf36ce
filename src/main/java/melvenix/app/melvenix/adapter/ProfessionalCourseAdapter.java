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

import com.squareup.picasso.Picasso;

import java.util.ArrayList;

import melvenix.app.melvenix.R;
import melvenix.app.melvenix.common.Constants;
import melvenix.app.melvenix.model.ProfessionalCourseModel;

/**
 * A paged grid of professional courses. A null entry is the loading row at the end, and reaching the
 * last row asks for the next page through Click.onLoadMore, as MedicalJournalAdapter does.
 */
public class ProfessionalCourseAdapter extends RecyclerView.Adapter {
    Context context;
    ArrayList<ProfessionalCourseModel> professionalCourseModels;
    int lastVisibleItem, totalItemCount;
    private boolean isLoading;
    private int VIEW_TYPE_ITEM = 0, VIEW_TYPE_LOADING = 1;
    private int visibleThreshold = 1;
    Click click;

    public ProfessionalCourseAdapter(Context context, ArrayList<ProfessionalCourseModel> professionalCourseModels, RecyclerView recyclerView) {
        this.context = context;
        this.professionalCourseModels = professionalCourseModels;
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
            viewHolder.tv_title.setText(professionalCourseModels.get(i).getP_name());
            viewHolder.tvCpdDetail.setText(professionalCourseModels.get(i).getP_detail());
            Picasso.with(context).load(Constants.PROFESSIONAL_COURSES_IMAGE_URL + professionalCourseModels.get(i).getP_image()).placeholder(R.drawable.imgplachire).into(viewHolder.ivImage);
        } else if (holder instanceof LoadingViewHolder) {
            ((LoadingViewHolder) holder).progressBar.setIndeterminate(true);
        }
    }

    @Override
    public int getItemViewType(int position) {
        // a null entry marks the loading row
        return professionalCourseModels.get(position) == null ? VIEW_TYPE_LOADING : VIEW_TYPE_ITEM;
    }

    @Override
    public int getItemCount() {
        return professionalCourseModels == null ? 0 : professionalCourseModels.size();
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
                    click.open(v, getAdapterPosition(), professionalCourseModels.get(getAdapterPosition()));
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
        void open(View view, int position, ProfessionalCourseModel professionalCourseModel);

        void onLoadMore();
    }

    public void cpd_method(Click click) {
        this.click = click;
    }
}
