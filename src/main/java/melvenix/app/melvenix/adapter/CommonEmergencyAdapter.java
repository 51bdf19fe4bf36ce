/*
 * Feeds a paged, filterable list of emergency topics, each row showing a name, a description and
 * an image, and draws null entries in the list as a loading spinner row. A scroll listener added
 * in the constructor calls the Click listener's onLoadMore once the last row is visible. After
 * that it sends no further calls until setLoaded is called, so the caller appends a page, notifies
 * and re-arms it. filterSnd narrows the shared list in place by name prefix, and keeps a growing
 * copy of every entry seen so the full list can be restored. Row taps pass the row's fields to the
 * listener's open method.
 */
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
import melvenix.app.melvenix.model.CommonEmergencyModel;

public class CommonEmergencyAdapter extends RecyclerView.Adapter {

    /**
     * The caller's own list, read and rewritten in place; items the caller adds, including null
     * loading markers, appear here directly.
     */
    ArrayList<CommonEmergencyModel> commonEmergencyModels;
    /**
     * This snapshot is taken at construction. filterSnd first adds to it the entries added to the
     * list since (later pages), then rebuilds the list from it.
     */
    ArrayList<CommonEmergencyModel> allEmergencies = new ArrayList<>();
    Click click;
    Context context;
    /**
     * True from the moment a load is requested until setLoaded clears it, which blocks repeat
     * requests while a page is in flight.
     */
    private boolean isLoading;
    private int VIEW_TYPE_ITEM = 0;
    private int VIEW_TYPE_LOADING = 1;
    private int lastVisibleItem, totalItemCount;
    /**
     * With one row of slack, a load fires when the last visible position reaches the final index:
     * with 20 rows it fires at position 19, because 20 <= 19 + 1.
     */
    private int visibleThreshold = 1;

    public CommonEmergencyAdapter(Context context, ArrayList<CommonEmergencyModel> commonEmergencyModels, RecyclerView recyclerView) {
        this.context = context;

        this.commonEmergencyModels = commonEmergencyModels;
        allEmergencies.clear();
        allEmergencies.addAll(commonEmergencyModels);

        // The RecyclerView must already have a LinearLayoutManager or a subclass set, because it
        // is cast and captured here for the scroll checks.
        final LinearLayoutManager linearLayoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                totalItemCount = linearLayoutManager.getItemCount();
                lastVisibleItem = linearLayoutManager.findLastVisibleItemPosition();
                // onScrolled also runs with zero deltas after a layout pass, so a list that fits
                // on screen can request a page without any scrolling. isLoading is set even when
                // no listener is registered, so no further request follows until setLoaded is
                // called.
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
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        if (viewType == VIEW_TYPE_ITEM) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.comon_emergency_adapter, parent, false);
            return new ViewHolder(view);
        } else if (viewType == VIEW_TYPE_LOADING) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.pagination_loading, parent, false);
            return new LoadingViewHolder(view);
        }
        // Not reached for the two types that getItemViewType returns.
        return null;
    }

    @Override
    public void onBindViewHolder(@NonNull final RecyclerView.ViewHolder holder, final int position) {
        if (holder instanceof ViewHolder) {
            final ViewHolder viewHolder = (ViewHolder) holder;
            if (commonEmergencyModels != null) {
                viewHolder.tvCommonEmergencyName.setText(commonEmergencyModels.get(position).getEmergency_name());
                viewHolder.tvEmergencyDescription.setText(commonEmergencyModels.get(position).getEmergency_description());
                Picasso.with(context)
                        .load("https://www.learning-portal.example/public/images/commonEmergency/" + commonEmergencyModels.get(position).getImage())
                        .placeholder(R.drawable.imgplachire)
                        .into(viewHolder.ivCommonEmergency);
            }
        } else if (holder instanceof LoadingViewHolder) {
            ((LoadingViewHolder) holder).progressBar.setIndeterminate(true);
        }
    }

    @Override
    public int getItemViewType(int position) {
        // A null entry marks the loading row, so adding null to the list shows the spinner and
        // removing it hides the spinner.
        return commonEmergencyModels.get(position) == null ? VIEW_TYPE_LOADING : VIEW_TYPE_ITEM;
    }

    @Override
    public long getItemId(int position) {
        // Falls back to the default, which gives no stable ids.
        return super.getItemId(position);
    }

    @Override
    public int getItemCount() {
        return commonEmergencyModels == null ? 0 : commonEmergencyModels.size();
    }

    public void setLoaded() {
        // Must be called after each page request completes, or no further onLoadMore call will be
        // sent.
        isLoading = false;
    }

    /**
     * Registers the listener used both for row taps and for page requests.
     */
    public void common_emergency(Click click) {
        this.click = click;
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        TextView tvCommonEmergencyName, tvEmergencyDescription;
        ImageView ivCommonEmergency;

        public ViewHolder(View itemView) {
            super(itemView);
            tvCommonEmergencyName = itemView.findViewById(R.id.tvCommonEmergencyName);
            tvEmergencyDescription = itemView.findViewById(R.id.tvEmergencyDescription);
            ivCommonEmergency = itemView.findViewById(R.id.ivCommonEmergency);

            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // common_emergency must have been called before any row is tapped, because
                    // click is not null-checked here. A tap on a row being removed is ignored.
                    if (getAdapterPosition() != RecyclerView.NO_POSITION) {
                        click.open(view,
                                getAdapterPosition(),
                                commonEmergencyModels.get(getAdapterPosition()).getEmergency_diagnosis(),
                                commonEmergencyModels.get(getAdapterPosition()).getEmergency_management(),
                                commonEmergencyModels.get(getAdapterPosition()).getEmergency_name(),
                                commonEmergencyModels.get(getAdapterPosition()).getEmergency_description(),
                                commonEmergencyModels.get(getAdapterPosition()).getImage());
                    }
                }
            });
        }
    }

    private class LoadingViewHolder extends RecyclerView.ViewHolder {
        public ProgressBar progressBar;

        public LoadingViewHolder(View itemView) {
            super(itemView);

            progressBar = itemView.findViewById(R.id.progressBar1);
        }
    }

    public interface Click {
        void open(View view, int position, String diagnosis, String management, String name, String description, String image);

        void onLoadMore();
    }

    public void filterSnd(String text) {
        for (CommonEmergencyModel model : commonEmergencyModels) {
            // Null loading markers are skipped, and an entry the copy already holds by equals is
            // not added twice.
            if (model != null && !allEmergencies.contains(model)) {
                allEmergencies.add(model);
            }
        }
        // Clearing the caller's list in place also drops any loading row; empty text then restores
        // every entry the copy holds.
        commonEmergencyModels.clear();
        if (text.isEmpty()) {
            commonEmergencyModels.addAll(allEmergencies);
        } else {
            for (CommonEmergencyModel emergency : allEmergencies) {
                // Matches names that start with the text, ignoring case: for the text "as",
                // "Asthma" matches because "asthma" starts with "as".
                if (emergency.getEmergency_name().toLowerCase().startsWith(text.toLowerCase()) ||
                        emergency.getEmergency_name().toUpperCase().startsWith(text.toUpperCase())) {
                    commonEmergencyModels.add(emergency);
                }
            }
        }
        notifyDataSetChanged();
    }

}
