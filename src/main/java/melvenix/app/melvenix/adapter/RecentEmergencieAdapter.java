/*
 * Lists common emergencies as cards showing the name, the description and an image fetched by
 * Picasso from the emergency image folder using the model's file name. Until the download
 * finishes, or if it fails, the placeholder drawable is shown. Cards are built in
 * onCreateViewHolder from the shared recent-course layout and filled in onBindViewHolder straight
 * from the list the caller supplied. A tap on a card reaches the Click callback registered with
 * recent_method, which receives the card view, its position and that emergency's model; the
 * callback must be registered before the list can be tapped.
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
import melvenix.app.melvenix.model.CommonEmergencyModel;

public class RecentEmergencieAdapter extends RecyclerView.Adapter<RecentEmergencieAdapter.ViewHolder> {

    Click click;
    Context context;
    /**
     * The caller's list, not a copy; after changing it the caller must notify the adapter so the
     * counts match.
     */
    ArrayList<CommonEmergencyModel> listModels;

    public RecentEmergencieAdapter(Context context, ArrayList<CommonEmergencyModel> listModels) {
        this.context = context;
        this.listModels = listModels;
    }


    @NonNull
    @Override
    public RecentEmergencieAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Reuses the same card layout as the other recent lists, so the title, detail and image
        // ids are shared.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_recent_courses, parent, false);
        return new RecentEmergencieAdapter.ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, final int position) {
        holder.tv_title.setText(listModels.get(position).getEmergency_name());
        holder.tvCpdDetail.setText(listModels.get(position).getEmergency_description());
        // The address is the fixed folder joined to the file name with no separator added, so the
        // stored name must not begin with a slash.
        Picasso.with(context).load("https://www.learning-site.example/public/images/commonEmergency/"+listModels.get(position).getImage()).placeholder(R.drawable.imgplachire).into(holder.ivImage);

    }

    /**
     * A second call replaces the earlier callback.
     */
    public void recent_method(Click click) {
        this.click = click;
    }

    @Override
    public int getItemCount() {
        return listModels.size();
    }

    public interface Click {
        void open(View view, int position, CommonEmergencyModel commonEmergencyModel);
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
                    // The position and the model both come from getAdapterPosition. A tap on a
                    // card being removed is ignored.
                    if (getAdapterPosition() != RecyclerView.NO_POSITION) {
                        click.open(v, getAdapterPosition(), listModels.get(getAdapterPosition()));
                    }
                }
            });
        }
    }
}
