/*
 * Lists sort options, highlighting each one whose isSortSelected flag is set with a visible marker
 * card and the app colour, and showing the rest in white with the card hidden. A tap on a row is
 * passed, with the row's layout position, to the SelectView given through show. The adapter itself
 * never changes the selection flags, so a new highlight appears only after the list is updated and
 * rebound.
 */
package melvenix.app.melvenix.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.CardView;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import java.util.ArrayList;

import melvenix.app.melvenix.R;
import melvenix.app.melvenix.model.SortByModel;

public class EdlizSortbyAdapter extends RecyclerView.Adapter<EdlizSortbyAdapter.MySortbyHolder> {
    Context context;
    ArrayList<SortByModel> sortByModels;
    LayoutInflater inflater;
    View view;

    public EdlizSortbyAdapter(Context context, ArrayList<SortByModel> sortByModelArrayList){
        this.context = context;
        this.sortByModels = sortByModelArrayList;
        this.inflater = LayoutInflater.from(context);
    }

    @NonNull
    @Override
    public MySortbyHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        view  = inflater.inflate(R.layout.edliz_sortby_adapter_layout, viewGroup, false);
        return new MySortbyHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull MySortbyHolder mySortbyHolder, int i) {
        mySortbyHolder.tvEdlizSortby.setText(sortByModels.get(i).getSortName());
        // Both branches set the card and the text colour, so rebinding a row after its flag
        // changes replaces the earlier look completely.
        if (sortByModels.get(i).isSortSelected()){
            mySortbyHolder.cardSortSelected.setVisibility(View.VISIBLE);
            mySortbyHolder.tvEdlizSortby.setTextColor(context.getResources().getColor(R.color.app_color));
        } else {
            mySortbyHolder.cardSortSelected.setVisibility(View.GONE);
            mySortbyHolder.tvEdlizSortby.setTextColor(context.getResources().getColor(R.color.white));
        }
    }

    @Override
    public int getItemCount() {
        return sortByModels.size();
    }

    public class MySortbyHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.tvEdlizSortby)
        TextView tvEdlizSortby;
        @BindView(R.id.cardSortSelected)
        CardView cardSortSelected;
        @BindView(R.id.llSortRoot)
        LinearLayout llSortRoot;

        public MySortbyHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);

            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                  // selectView is read at click time, so show must have been called before the
                  // first tap or this throws.
                  selectView.click(view,getLayoutPosition());
                }
            });
        }
    }

    @Override
    public int getItemViewType(int position) {
        // Each position is its own view type, so a holder is reused only for the row it was made
        // for.
        return position;
    }

    SelectView selectView;

    public interface SelectView{
        void click(View view, int position);
    }

    public void show(SelectView selectView){
        this.selectView = selectView;
    }
}
