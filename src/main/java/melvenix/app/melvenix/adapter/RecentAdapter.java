/*
 * Renders activity records as cards with a title, a detail line and an image that Picasso loads
 * from a server folder by the model's image file name. The card shows a placeholder drawable until
 * the image arrives or if it fails. A tap anywhere on a card calls the Click callback set through
 * recent_method, passing the view, the position and the model at that position. The adapter reads
 * the caller's list directly, so the caller must notify it after changing that list and must set
 * the callback before a card can be tapped.
 */
package melvenix.app.melvenix.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.squareup.picasso.Picasso;

import java.util.ArrayList;

import melvenix.app.melvenix.R;
import melvenix.app.melvenix.model.CpdActivityModel;

public class RecentAdapter extends RecyclerView.Adapter<RecentAdapter.ViewHolder> {

    Click click;
    Context context;
    /**
     * Held as passed in, so items the caller adds or removes show up only after a notify call.
     */
    ArrayList<CpdActivityModel> listModels;

    public RecentAdapter(Context context, ArrayList<CpdActivityModel> listModels) {
        this.context = context;
        this.listModels = listModels;
    }


    @NonNull
    @Override
    public RecentAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_recent_courses, parent, false);
        return new RecentAdapter.ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, final int position) {
        holder.tv_title.setText(listModels.get(position).getCpd_name());
        holder.tvCpdDetail.setText(listModels.get(position).getCpd_detail());
        // Calling into() on a recycled ImageView lets Picasso cancel that view's earlier request,
        // so a late image from an old row does not land on this one.
        Picasso.with(context).load("https://www.learning-site.example/public/images/activity/cpd_activity/" + listModels.get(position).getCpd_image()).placeholder(R.drawable.imgplachire).into(holder.ivImage);

    }

    /**
     * Holds one callback only; a later call replaces the earlier one.
     */
    public void recent_method(Click click) {
        this.click = click;
    }

    @Override
    public int getItemCount() {
        return listModels.size();
    }

    public interface Click {
        void open(View view, int position, CpdActivityModel cpdActivityModel);
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        ImageView ivImage;
        TextView tv_title, tvCpdDetail;

        public ViewHolder(final View itemView) {
            super(itemView);
            ivImage = (ImageView) itemView.findViewById(R.id.ivImage);
            tv_title = (TextView) itemView.findViewById(R.id.tv_title);
            tvCpdDetail = (TextView) itemView.findViewById(R.id.tvCpdDetail);

            // The whole card is the click target, not a single child view.
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The position and the model both come from getAdapterPosition, which is
                    // NO_POSITION for a card whose removal is pending layout.
                    if (getAdapterPosition() != RecyclerView.NO_POSITION)
                        click.open(v, getAdapterPosition(), listModels.get(getAdapterPosition()));
                }
            });
        }
    }
}
