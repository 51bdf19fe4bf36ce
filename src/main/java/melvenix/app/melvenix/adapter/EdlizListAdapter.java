/*
 * Shows an expandable list of either drug entries or condition entries, chosen by the mode string
 * passed in. "edliz_drug", in any letter case, selects the drug list and any other value selects
 * the condition list; getItemCount and onBindViewHolder both branch on it the same way. Each row
 * shows a name and an HTML-parsed description, and tapping the row shows or hides the description
 * and flips the arrow. filterSnd rebuilds the drug list in place from the full copy and then
 * redraws.
 */
package melvenix.app.melvenix.adapter;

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
import melvenix.app.melvenix.model.EdlizRealmConditionModel;
import melvenix.app.melvenix.model.EdlizRealmModel;

public class EdlizListAdapter extends RecyclerView.Adapter<EdlizListAdapter.MyEdlizListHolder> {

    Context context;
    /**
     * allEdlizModels is this adapter's own copy of the initial drug list. edlizModels is the very
     * list the caller passed in, so filterSnd changes what the caller sees too.
     */
    ArrayList<EdlizRealmModel> edlizModels, allEdlizModels = new ArrayList<>();
    String edliz = "";
    ArrayList<EdlizRealmConditionModel> edlizConditionModels;

    public EdlizListAdapter(Context context, ArrayList<EdlizRealmModel> edlizModels, String edliz, ArrayList<EdlizRealmConditionModel> edlizConditionModels) {
        this.context = context;
        this.allEdlizModels.clear();
        this.allEdlizModels.addAll(edlizModels);
        this.edlizModels = edlizModels;
        this.edliz = edliz;
        this.edlizConditionModels = edlizConditionModels;
    }

    @NonNull
    @Override
    public MyEdlizListHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.edliz_list_adapter_layout, viewGroup, false);
        return new MyEdlizListHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull MyEdlizListHolder holder, int i) {
        // This is the same mode test as in getItemCount, so the index i refers to the list whose
        // size the adapter reported.
        if (edliz.equalsIgnoreCase("edliz_drug")) {
            holder.tvEdlizDrugName.setText(Constants.trimTrailingWhitespace(Html.fromHtml(edlizModels.get(i).getTemp_name())));
            holder.content.setText(Constants.trimTrailingWhitespace(Html.fromHtml(edlizModels.get(i).getEdliz_description())));
        } else {
            holder.tvEdlizDrugName.setText(Constants.trimTrailingWhitespace(Html.fromHtml(edlizConditionModels.get(i).getTemp_name())));
            holder.content.setText(Constants.trimTrailingWhitespace(Html.fromHtml(edlizConditionModels.get(i).getEdliz_description())));
        }
    }

    @Override
    public int getItemCount() {
        if (edliz.equalsIgnoreCase("edliz_drug")) {
            return edlizModels.size();
        } else {
            return edlizConditionModels.size();
        }
    }

    @Override
    public int getItemViewType(int position) {
        // Returning the position makes every row its own view type, so RecyclerView reuses a
        // holder only for the same position it was built for.
        return position;
    }

    public class MyEdlizListHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.tvEdlizDrugName)
        TextView tvEdlizDrugName;
        @BindView(R.id.content)
        TextView content;

        @BindView(R.id.down_image)
        ImageView down_image;

        public MyEdlizListHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);

            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The open or closed state is kept only in the content view's visibility. Any
                    // visibility other than GONE or VISIBLE is left unchanged by a tap.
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

    public void filterSnd(String charString) {
        // Clearing first means the result is rebuilt from the full copy each time, so a second
        // query does not narrow the first query's result.
        edlizModels.clear();
        // An empty query restores every entry. Otherwise entries keep their original order and
        // stay only when the drug name starts with the query, matched case-sensitively, so "Ab"
        // keeps "Abcine" but not "abcine".
        if (charString.isEmpty()) {
            edlizModels.addAll(allEdlizModels);
        } else {
            for (EdlizRealmModel edlizRealmModel : allEdlizModels) {
                if (edlizRealmModel.getEdliz_drug_name().startsWith(charString)) {
                    edlizModels.add(edlizRealmModel);
                }
            }
        }
        // Only the drug list is touched here, so in condition mode the rows shown stay the same
        // after the redraw.
        notifyDataSetChanged();
    }
}
