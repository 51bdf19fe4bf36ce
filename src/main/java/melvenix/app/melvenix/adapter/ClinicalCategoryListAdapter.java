/*
 * Binds each category's name into a one-text row. A tap hands the row's position and view to the
 * ItemClick set through click. That listener must be set before the first tap because the row's
 * click handler calls it directly.
 */
package melvenix.app.melvenix.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.ArrayList;

import melvenix.app.melvenix.R;
import melvenix.app.melvenix.clinicalTools.clinicalcat.ClinicalCategoryModelRealm;

/**
 * Lists the clinical tool categories by name in the chooser dialog. A tap reports the row's
 * position through ItemClick.
 */
public class ClinicalCategoryListAdapter extends RecyclerView.Adapter<ClinicalCategoryListAdapter.ViewHolder> {
    Context context;
    ArrayList<ClinicalCategoryModelRealm> categoryModels;
    ItemClick itemClick;

    public ClinicalCategoryListAdapter(Context context, ArrayList<ClinicalCategoryModelRealm> categoryModels) {
        this.context = context;
        this.categoryModels = categoryModels;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // The same row the category dropdown of ClinicalToolActivity uses.
        return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.custom_text, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        // Only the name is shown; other fields of the category model are not used here.
        holder.value.setText(categoryModels.get(position).getName());
    }

    @Override
    public int getItemCount() {
        return categoryModels.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        TextView value;

        public ViewHolder(View itemView) {
            super(itemView);
            value = (TextView) itemView.findViewById(R.id.value);

            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // getAdapterPosition can be RecyclerView.NO_POSITION (-1) while the row is
                    // being removed, so receivers should check it before indexing.
                    itemClick.show(getAdapterPosition(), v);
                }
            });
        }
    }

    public interface ItemClick {
        void show(int position, View view);
    }

    /**
     * Replaces any earlier listener; only the most recent one receives taps.
     */
    public void click(ItemClick itemClick) {
        this.itemClick = itemClick;
    }
}
