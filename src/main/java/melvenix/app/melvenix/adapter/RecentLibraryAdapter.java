/*
 * Shows library entries as cards with a name, an HTML description and a promo image loaded by
 * Picasso from the library image folder. The description is turned into styled text before
 * display, while the name is shown as plain text. Taps on a card call the Click callback set with
 * recent_method, which receives only the view and the position, so the receiver must look the
 * entry up in its own copy of the list. The callback has to be set before the first tap.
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

import com.squareup.picasso.Picasso;

import java.util.ArrayList;

import melvenix.app.melvenix.R;
import melvenix.app.melvenix.model.CpdLibraryModel;

public class RecentLibraryAdapter extends RecyclerView.Adapter<RecentLibraryAdapter.ViewHolder> {

    Click click;
    Context context;
    /**
     * The caller's list itself; the adapter indexes it on every bind, so the caller must notify
     * after each change.
     */
    ArrayList<CpdLibraryModel> listModels;

    public RecentLibraryAdapter(Context context, ArrayList<CpdLibraryModel> listModels) {
        this.context = context;
        this.listModels = listModels;
    }


    @NonNull
    @Override
    public RecentLibraryAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_recent_courses, parent, false);
        return new RecentLibraryAdapter.ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, final int position) {
        holder.tv_title.setText(listModels.get(position).getName());
        // Html.fromHtml turns tags in the description into styled spans, so markup such as bold or
        // line breaks renders instead of showing as raw text.
        holder.tvCpdDetail.setText(Html.fromHtml(listModels.get(position).getDescription()));
        Picasso.with(context).load("https://www.learning-site.example/public/images/cpdLibrary/"+listModels.get(position).getPromo_image()).placeholder(R.drawable.imgplachire).into(holder.ivImage);
    }

    public void recent_method(Click click) {
        this.click = click;
    }

    @Override
    public int getItemCount() {
        return listModels.size();
    }

    public interface Click {
        /**
         * Unlike the other recent lists, this callback carries no model.
         */
        void open(View view, int position);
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
                    // No NO_POSITION check here, so a tap on a card that is being removed passes
                    // -1, and the receiver must check the range before indexing its list.
                    click.open(v, getAdapterPosition());
                }
            });
        }
    }
}
