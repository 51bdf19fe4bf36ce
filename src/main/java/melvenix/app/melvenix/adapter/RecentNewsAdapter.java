/*
 * Lists news and group posts as cards with a title, a description and an image that Picasso loads
 * from the news image folder by the model's file name, showing a placeholder while loading or on
 * failure. Each bind also writes the image address to the log, so scrolling a long list adds a log
 * line per card shown. A tap on a card calls the Click callback registered with recent_method,
 * handing over the view, its adapter position and the news model at that position. The list
 * belongs to the caller, who must notify the adapter after changing it and set the callback before
 * the cards can be tapped.
 */
package melvenix.app.melvenix.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.squareup.picasso.Picasso;

import java.util.ArrayList;

import melvenix.app.melvenix.R;
import melvenix.app.melvenix.model.NewsAndGroupsModel;

public class RecentNewsAdapter extends RecyclerView.Adapter<RecentNewsAdapter.ViewHolder> {

    Click click;
    Context context;
    /**
     * Used by reference; changes made by the caller appear only after a notify call.
     */
    ArrayList<NewsAndGroupsModel> listModels;

    public RecentNewsAdapter(Context context, ArrayList<NewsAndGroupsModel> listModels) {
        this.context = context;
        this.listModels = listModels;
    }


    @NonNull
    @Override
    public RecentNewsAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_recent_courses, parent, false);
        return new RecentNewsAdapter.ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, final int position) {
        holder.tv_title.setText(listModels.get(position).getNews_title());
        holder.tvCpdDetail.setText(listModels.get(position).getNews_description());
        // Logs at error level, so the line shows even in filtered log output; the address logged
        // matches the one loaded on the next line.
        Log.e("helding", "rdwe dtd twdehttps://www.learning-site.example/public/images/groupAndNews/"+listModels.get(position).getNews_image());
        // into() on a reused ImageView cancels the request left from its earlier row, so only this
        // row's image ends up in the view.
        Picasso.with(context).load("https://www.learning-site.example/public/images/groupAndNews/"+listModels.get(position).getNews_image()).placeholder(R.drawable.imgplachire).into(holder.ivImage);

    }

    /**
     * Later calls replace the earlier callback; there is only one listener.
     */
    public void recent_method(Click click) {
        this.click = click;
    }

    @Override
    public int getItemCount() {
        return listModels.size();
    }

    public interface Click {
        void open(View view, int position, NewsAndGroupsModel newsAndGroupsModel);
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
                    // The position and the model both come from getAdapterPosition, which is
                    // NO_POSITION for a card whose removal is pending layout.
                    if (getAdapterPosition() != RecyclerView.NO_POSITION)
                        click.open(v, getAdapterPosition(), listModels.get(getAdapterPosition()));
                }
            });
        }
    }
}
