/*
 * RecyclerView adapter that shows ClinicalToolModel entries as expandable rows. The title comes
 * from temp_name and the body from description, both rendered from HTML and trimmed of trailing
 * whitespace. Tapping a row toggles the body between GONE and VISIBLE and swaps the arrow icon.
 * The list is held by reference, so the activity's later changes appear only after it notifies
 * this adapter or sets a new one.
 */
package melvenix.app.melvenix.clinicalTools;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import java.util.ArrayList;

import melvenix.app.melvenix.R;
import melvenix.app.melvenix.common.Constants;

public class ClinicalListAdapter extends RecyclerView.Adapter<ClinicalListAdapter.MyEdlizListHolder> {
    Context context;
    ArrayList<ClinicalToolModel> toolModels;

    public ClinicalListAdapter(Context context, ArrayList<ClinicalToolModel> toolModels) {

        this.context = context;
        this.toolModels = toolModels;
    }

    @NonNull
    @Override
    public MyEdlizListHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        int layoutIdForListItem = R.layout.edliz_list_adapter_layout;
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        boolean shouldAttachToParentImmediately = false;
        View view = inflater.inflate(layoutIdForListItem, parent, shouldAttachToParentImmediately);
        MyEdlizListHolder viewHolder = new MyEdlizListHolder(view);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(@NonNull MyEdlizListHolder holder, int position) {
        // temp_name holds the name as HTML; it is rendered here, while the plain-text name is kept
        // for sorting in the activity.
        holder.tvEdlizDrugName.setText(Constants.trimTrailingWhitespace(Html.fromHtml(toolModels.get(position).getTemp_name())));
        holder.content.setText(Constants.trimTrailingWhitespace(Html.fromHtml(toolModels.get(position).getDescription())));
    }

    @Override
    public int getItemCount() {
        return toolModels.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Every position gets its own view type, so a row view is only ever reused for the same
        // position. Each row keeps its expanded or collapsed state this way, at the cost of one
        // inflated view per row.
        return position;
    }

    public class MyEdlizListHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tvEdlizDrugName)
        TextView tvEdlizDrugName;
        @BindView(R.id.content)
        TextView content;
        @BindView(R.id.down_image)
        ImageView down_image;

        public MyEdlizListHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);

            // The toggle state lives only in the row's views, and onBindViewHolder never resets
            // it.
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Only GONE and VISIBLE are handled, so a body that starts INVISIBLE does not
                    // react to taps.
                    if (content.getVisibility() == View.GONE) {
                        content.setVisibility(View.VISIBLE);
                        down_image.setImageResource(R.drawable.up);
                    } else if (content.getVisibility() == View.VISIBLE) {
                        content.setVisibility(View.GONE);
                        down_image.setImageResource(R.drawable.down);
                    }


                }
            });
        }

    }

}
