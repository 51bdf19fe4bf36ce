package melvenix.app.melvenix.edlizList;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.ArrayList;

import melvenix.app.melvenix.R;

/**
 * The A to Z index beside the EDLIZ drug list. A tap reports the letter's position through
 * ValueSort.
 */
public class AlphabetAdapter extends RecyclerView.Adapter<AlphabetAdapter.ViewHolder> {
    Context context;
    ArrayList<String> letters;
    ValueSort valueSort;

    public AlphabetAdapter(Context context, ArrayList<String> letters) {
        this.context = context;
        this.letters = letters;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_alphabet, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        holder.tvAlphabet.setText(letters.get(position));
    }

    @Override
    public int getItemCount() {
        return letters.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        TextView tvAlphabet;

        public ViewHolder(View itemView) {
            super(itemView);
            tvAlphabet = (TextView) itemView.findViewById(R.id.tvAlphabet);

            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    valueSort.result(v, getAdapterPosition());
                }
            });
        }
    }

    public interface ValueSort {
        void result(View v, int pos);
    }

    public void click(ValueSort valueSort) {
        this.valueSort = valueSort;
    }
}
