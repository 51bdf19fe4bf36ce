/*
 * Shows upcoming events as cards with name, detail and an image that Picasso loads from the events
 * folder by the model's image name, showing a placeholder until it loads. ButterKnife fills the
 * holder's fields and connects the see_details view to the holder's click method, which calls the
 * Click set through cpd_method with that view and the adapter position. The adapter is declared on
 * the base holder type, so onBindViewHolder checks the holder's class before casting. A null list
 * counts as zero items, and the callback must be set before see_details is tapped.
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

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.squareup.picasso.Picasso;

import java.util.ArrayList;

import melvenix.app.melvenix.R;
import melvenix.app.melvenix.model.EventsModel;

public class UpcomingEventsAdapter extends RecyclerView.Adapter {

    Click click;
    Context context;

    /**
     * The caller's list, possibly null; it is indexed on each bind, so the caller must notify
     * after changing it.
     */
    ArrayList<EventsModel> eventsModels;

    public UpcomingEventsAdapter(Context context, ArrayList<EventsModel> eventsModels) {
        this.context = context;
        this.eventsModels = eventsModels;
    }


    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_upcoming_events, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // Holders always come from onCreateViewHolder here, so this check passes for every row; it
        // guards the casts the raw adapter type needs.
        if (holder instanceof ViewHolder) {
            ((ViewHolder) holder).tvCpdName.setText(eventsModels.get(position).getEvent_name());
            ((ViewHolder) holder).tvCpdDetail.setText(eventsModels.get(position).getEvent_detail());

            Picasso.with(context).load("https://www.learning-site.example/public/images/events/" + eventsModels.get(position).getEvent_img()).placeholder(R.drawable.imgplachire).into(((ViewHolder) holder).ivCpdImage);
        }
    }

    /**
     * Defers to the base adapter, which returns NO_ID, so items have no stable ids.
     */
    @Override
    public long getItemId(int position) {
        return super.getItemId(position);
    }

    @Override
    public int getItemCount() {
        // A null list is treated as empty, e.g. no rows instead of an exception.
        return (eventsModels == null) ? 0 : eventsModels.size();
    }

    public void cpd_method(Click click) {
        this.click = click;
    }

    @Override
    public int getItemViewType(int position) {
        // Each position is its own view type, so a holder is only reused for the same position;
        // with 10 events there are 10 types.
        return position;
    }

    public interface Click {
        void open(View view, int position);
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.ivCpdImage)
        ImageView ivCpdImage;
        @BindView(R.id.tvCpdName)
        TextView tvCpdName;
        @BindView(R.id.tvCpdDetail)
        TextView tvCpdDetail;
        @BindView(R.id.see_details)
        TextView see_details;

        public ViewHolder(final View itemView) {
            super(itemView);
            // Must run after super so ButterKnife fills the annotated fields and attaches the
            // see_details click before the first bind.
            ButterKnife.bind(this, itemView);
        }

        @OnClick({R.id.see_details})
        void click(View view) {
            switch (view.getId()) {
                case R.id.see_details:
                    // Passes see_details rather than the view argument; they are the same view, as
                    // only that id is bound.
                    click.open(see_details, getAdapterPosition());
                    break;
            }
        }
    }
}
