/*
 * Binds each tvModel to a row showing topic, date, points and a Live or Ended label. A tap sends
 * the adapter position and the row view to the MyClickListener set through onItemClickListener.
 * That listener must be set before the first tap because the row's click handler calls it
 * directly.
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
import melvenix.app.melvenix.model.tvModel;

/**
 * Lists CPD TV streams with topic, date, points and whether the stream is live ("1") or ended.
 * Taps are reported through MyClickListener.
 */
public class CpdTvListAdapter extends RecyclerView.Adapter<CpdTvListAdapter.ViewHolder> {
    Context context;
    ArrayList<tvModel> tvModels;
    MyClickListener myClickListener;

    public CpdTvListAdapter(Context context, ArrayList<tvModel> tvModels) {
        this.context = context;
        this.tvModels = tvModels;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_cpd_tv_list, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        tvModel model = tvModels.get(position);
        holder.tvTopic.setText(model.getTopic());
        holder.tvDate.setText(model.getDate());
        // Points are shown with a label, for example "Points: 5" for a value of 5.
        holder.tvPoints.setText("Points: " + model.getPoints());
        // Only a status equal to "1", ignoring case, reads as Live. Any other value, such as "0"
        // or "2", reads as Ended.
        holder.tvStatus.setText(model.getStatus().equalsIgnoreCase("1") ? "Live" : "Ended");
    }

    @Override
    public int getItemCount() {
        return tvModels.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        TextView tvTopic, tvDate, tvPoints, tvStatus;

        public ViewHolder(View itemView) {
            super(itemView);
            tvTopic = (TextView) itemView.findViewById(R.id.tvTopic);
            tvDate = (TextView) itemView.findViewById(R.id.tvDate);
            tvPoints = (TextView) itemView.findViewById(R.id.tvPoints);
            tvStatus = (TextView) itemView.findViewById(R.id.tvStatus);

            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // getAdapterPosition can be RecyclerView.NO_POSITION (-1) while the row is
                    // being removed, so receivers should check it before using it as an index.
                    myClickListener.onClick(getAdapterPosition(), v);
                }
            });
        }
    }

    public interface MyClickListener {
        void onClick(int position, View view);
    }

    public void onItemClickListener(MyClickListener myClickListener) {
        this.myClickListener = myClickListener;
    }
}
