/*
 * Pages a list of medical journals. Normal rows show a name, a description and a remote cover
 * image and open MedicalJournalDetail when tapped, while entries that getItemViewType marks as
 * loading show an indeterminate spinner. A scroll listener on the RecyclerView asks the Click
 * callback for more items when the end comes near. It then makes no further request until
 * setLoaded clears the loading flag.
 */
package melvenix.app.melvenix.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.squareup.picasso.Picasso;

import java.util.ArrayList;

import melvenix.app.melvenix.R;
import melvenix.app.melvenix.medicalJouranlDetail.MedicalJournalDetail;
import melvenix.app.melvenix.model.MedicalJournalModel;

public class MedicalJournalAdapter extends RecyclerView.Adapter {
    Context context;
    ArrayList<MedicalJournalModel> medicalJournalModels;
    LayoutInflater inflater;
    View view;

    int lastVisibleItem, totalItemCount;
    private boolean isLoading;
    private int VIEW_TYPE_ITEM = 0, VIEW_TYPE_LOADING =1;
    private int visibleThreshold = 1;
    Click click;

    /**
     * The RecyclerView must already have a LinearLayoutManager when this runs, because the manager
     * is read and cast once here and the listener uses that instance on every scroll.
     */
    public MedicalJournalAdapter(Context context, ArrayList<MedicalJournalModel> medicalJournalModelArrayList, RecyclerView recyclerView) {
        this.context = context;
        this.medicalJournalModels = medicalJournalModelArrayList;
        this.inflater = LayoutInflater.from(context);
        final LinearLayoutManager linearLayoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                totalItemCount = linearLayoutManager.getItemCount();
                lastVisibleItem = linearLayoutManager.findLastVisibleItemPosition();

                // With visibleThreshold 1 the request fires once the last visible position is
                // within one of the end. With 20 items, last visible 19 gives 20 <= 20 and
                // triggers, while last visible 18 gives 20 <= 19 and waits.
                if (!isLoading && totalItemCount <= (lastVisibleItem + visibleThreshold)){
                    if (click != null){
                        click.onLoadMore();
                    }
                    // The flag is set even when no callback is registered, so scrolling stops
                    // triggering requests until setLoaded resets it.
                    isLoading = true;
                }
            }
        });
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        RecyclerView.ViewHolder viewHolder = null;
        View view;
        // The view type chooses the layout: VIEW_TYPE_ITEM gets a journal row and
        // VIEW_TYPE_LOADING gets the pagination spinner.
        if (i == VIEW_TYPE_ITEM){
            view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.medical_journal_adapter_layout, viewGroup, false);
            viewHolder = new MyMedicalHolder(view);
        } else if (i==VIEW_TYPE_LOADING){
            view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.pagination_loading,viewGroup,false);
            viewHolder = new LoadingViewHolder(view);

        }
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder myMedicalHolder, final int i) {
        if (myMedicalHolder instanceof MyMedicalHolder) {
            MyMedicalHolder myHolder = (MyMedicalHolder) myMedicalHolder;
            myHolder.tvMedicalName.setText(medicalJournalModels.get(i).getMedical_name());
            myHolder.tvMedicalDescription.setText(medicalJournalModels.get(i).getMedical_description());
            // The image file name from the model is appended to a fixed base path, and the
            // placeholder shows until the download finishes.
            Picasso.with(context).load("https://www.journalportal.example/public/images/journals/" + medicalJournalModels.get(i).getMedical_image()).placeholder(R.drawable.imgplachire).into(myHolder.ivMedicalJournal);
            myHolder.rlMedicalDetail.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The clicked model is passed whole under the key "MedicalBundle"; i is the
                    // position captured at bind time.
                    context.startActivity(new Intent(context, MedicalJournalDetail.class)
                            .putExtra("MedicalBundle", medicalJournalModels.get(i)));
                }
            });
        }else if (myMedicalHolder instanceof LoadingViewHolder){
            LoadingViewHolder loadingViewHolder = (LoadingViewHolder) myMedicalHolder;
            loadingViewHolder.progressBar.setIndeterminate(true);
        }
    }

    @Override
    public int getItemViewType(int position) {
        // a null entry marks the loading row
        return  medicalJournalModels.get(position) == null ? VIEW_TYPE_LOADING:VIEW_TYPE_ITEM;
    }

    @Override
    public long getItemId(int position) {
        // Defers to the base adapter, which gives no stable ids.
        return super.getItemId(position);
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, so no row is requested.
        return  medicalJournalModels==null ? 0 : medicalJournalModels.size();
    }

    public class MyMedicalHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.rlMedicalDetail)
        RelativeLayout rlMedicalDetail;
        @BindView(R.id.ivMedicalJournal)
        ImageView ivMedicalJournal;
        @BindView(R.id.tvMedicalName)
        TextView tvMedicalName;
        @BindView(R.id.tvMedicalDescription)
        TextView tvMedicalDescription;
        public MyMedicalHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    private class LoadingViewHolder extends RecyclerView.ViewHolder
    {
        public ProgressBar progressBar;

        public LoadingViewHolder(View view) {
            super(view);
            progressBar = (ProgressBar) view.findViewById(R.id.progressBar1);
        }
    }

    public void setLoaded()
    {
        // Call this after a requested page has been handled; until then the scroll listener
        // ignores the end of the list.
        isLoading = false;
    }

    public interface Click
    {
        void onLoadMore();
    }

    /**
     * Registers the callback that the scroll listener calls for the next page. Without one,
     * reaching the end only sets the loading flag.
     */
    public void med_journal(Click click) {
        this.click = click;
    }
}
