/*
 * Shows numbered FAQ entries whose answers open and close when the question is tapped. Each bind
 * writes the numbered question and the answer text, collapses the answer and installs a click
 * handler on the question that toggles the answer and the arrow. The open state lives only in the
 * views.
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

import java.util.ArrayList;

import melvenix.app.melvenix.R;
import melvenix.app.melvenix.model.FAQModel;

public class FaqAdapter extends RecyclerView.Adapter<FaqAdapter.MyFaqHolder> {
    ArrayList<FAQModel> faqModels;
    Context context;

    public FaqAdapter(Context context, ArrayList<FAQModel> faqModels) {
        this.context = context;
        this.faqModels = faqModels;
    }

    @NonNull
    @Override
    public MyFaqHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.faq_adapter, viewGroup, false);
        return new MyFaqHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull MyFaqHolder myFaqHolder, int i) {
        // Numbering is one-based from the adapter position: position 0 shows "1. " before the
        // question and position 9 shows "10. ".
        myFaqHolder.content.setText(String.valueOf(i+1) + ". " + faqModels.get(i).getFaq_question());
        myFaqHolder.description.setText(faqModels.get(i).getFaq_answer());
        // A recycled holder may still show another entry opened, so each bind starts closed.
        myFaqHolder.down_image.setImageResource(R.drawable.down);
        myFaqHolder.description.setVisibility(View.GONE);

        // Each bind installs a new listener that replaces the previous one and uses the holder it
        // was bound with, so it acts on the views of this row.
        myFaqHolder.content.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // isShown is true only when the answer and all its ancestors are visible, so an
                // open answer closes and anything else opens.
                if (myFaqHolder.description.isShown()){
                    myFaqHolder.down_image.setImageResource(R.drawable.down);
                    myFaqHolder.description.setVisibility(View.GONE);
                } else {
                    myFaqHolder.down_image.setImageResource(R.drawable.up);
                    myFaqHolder.description.setVisibility(View.VISIBLE);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return faqModels.size();
    }

    public class MyFaqHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.content)
        TextView content;
        @BindView(R.id.description)
        TextView description;

        @BindView(R.id.down_image)
        ImageView down_image;

        public MyFaqHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
