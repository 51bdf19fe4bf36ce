/*
 * Shows a question's answer options as a list of radio buttons, each labelled with the option text
 * and checked from the model's selected flag. Rows are inflated in onCreateViewHolder and filled
 * in onBindViewHolder. A tap on a button goes through the holder to the listener set with
 * onItemSelectedListener, together with the row's adapter position. The adapter never changes the
 * selection itself, so whoever handles the tap must update isSelected and notify the adapter
 * before the buttons redraw, and must register the listener before any row can be tapped.
 */
package melvenix.app.melvenix.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.TextView;

import java.util.ArrayList;

import melvenix.app.melvenix.R;
import melvenix.app.melvenix.model.OptionsModel;

public class QuestionOptionsAdapter extends RecyclerView.Adapter<QuestionOptionsAdapter.MyExamQuestionHolder> {
    LayoutInflater layoutInflater;
    View view;
    Context context;
    ExamQuestionAdapter examQuestionAdapter;
    myclickListener listener;
    private ArrayList<OptionsModel> optionArrayList;

    public QuestionOptionsAdapter(Context context, ArrayList<OptionsModel> optionArrayList, ExamQuestionAdapter examQuestionAdapter) {
        this.context = context;
        this.layoutInflater = LayoutInflater.from(context);
        this.optionArrayList = optionArrayList;
        this.examQuestionAdapter = examQuestionAdapter;
    }

    @NonNull
    @Override
    public MyExamQuestionHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Kept in a field, but each call overwrites it with the newest row, so it only ever refers
        // to the last holder created.
        view = layoutInflater.inflate(R.layout.adapter_ques_options, parent, false);
        return new MyExamQuestionHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull MyExamQuestionHolder holder, final int position) {
        holder.ivAnswerA.setText(optionArrayList.get(position).getOption());

        // Both branches set the state because holders are recycled: a row scrolled in where a
        // checked option used to be would otherwise keep showing it as checked.
        if (optionArrayList.get(position).isSelected()){
            holder.ivAnswerA.setChecked(true);
        }
        else {
            holder.ivAnswerA.setChecked(false);
        }

    }

    @Override
    public int getItemCount() {
        return optionArrayList.size();
    }

    public void onItemSelectedListener(myclickListener listener) {
        this.listener = listener;
    }

    public interface myclickListener {
        void OnRadioClick(int position, View v);
    }

    public class MyExamQuestionHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        private RadioButton ivAnswerA;
        private TextView  tvOption;

        public MyExamQuestionHolder(View itemView) {
            super(itemView);


            tvOption = itemView.findViewById(R.id.tvOption);
            ivAnswerA = itemView.findViewById(R.id.ivAnswerA);

            // Only the radio button is the click target; taps elsewhere on the row reach no
            // listener.
            ivAnswerA.setOnClickListener(this);

        }

        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.ivAnswerA:
                    // getAdapterPosition gives the row's current place in the list, which can
                    // differ from the position it was bound with after inserts or moves.
                    listener.OnRadioClick(getAdapterPosition(), v);
                    break;
            }
        }
    }
}
