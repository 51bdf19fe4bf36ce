/*
 * Lists exam questions, each row holding its own nested list of answer options. Every bind gives
 * that nested RecyclerView a new layout manager and a new QuestionOptionsAdapter built from the
 * question's option array. It also forwards that adapter's radio clicks to the listener registered
 * through onItemSelectedListener, adding the question's index.
 */
package melvenix.app.melvenix.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.ArrayList;

import melvenix.app.melvenix.R;
import melvenix.app.melvenix.model.ExamQuestionModel;

public class ExamQuestionAdapter extends RecyclerView.Adapter<ExamQuestionAdapter.MyExamQuestionHolder> {
    private ArrayList<ExamQuestionModel> examQuestionModelArrayList;
    Context context;
    LayoutInflater layoutInflater;
    View view;
    MyClickListener clickListener;

    public ExamQuestionAdapter(Context context, ArrayList<ExamQuestionModel> examQuestionModelArrayList){
        this.context = context;
        this.layoutInflater = LayoutInflater.from(context);
        this.examQuestionModelArrayList = examQuestionModelArrayList;
    }

    @NonNull
    @Override
    public MyExamQuestionHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        view = layoutInflater.inflate(R.layout.exam_question_adapter_layout, viewGroup, false);
        return new MyExamQuestionHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull MyExamQuestionHolder myExamQuestionHolder, final int i) {
        myExamQuestionHolder.tvQuestion.setText(examQuestionModelArrayList.get(i).getQuestion());
        // The layout manager and options adapter are replaced on each bind, so a recycled row
        // shows only the options of the question now bound to it.
        myExamQuestionHolder.rvOptions.setLayoutManager(new LinearLayoutManager(context));
        myExamQuestionHolder.rvOptions.setHasFixedSize(true);
        final QuestionOptionsAdapter questionOptionsAdapter = new QuestionOptionsAdapter(context, examQuestionModelArrayList.get(i).getOptionArray(), this);
        myExamQuestionHolder.rvOptions.setAdapter(questionOptionsAdapter);
        questionOptionsAdapter.onItemSelectedListener(new QuestionOptionsAdapter.myclickListener() { // call on radio button listener
            @Override
            public void OnRadioClick(int position, View view) {
                // Forwards the click as OnRadio(question index, view, option position). i is the
                // question row captured when this bind ran, and position comes from the options
                // adapter. clickListener is read at click time, so onItemSelectedListener must be
                // called before any option is tapped.
                clickListener.OnRadio(i,view, position);
            }
        });
    }

    @Override
    public int getItemCount() {
      return examQuestionModelArrayList.size();
    }

    public class MyExamQuestionHolder extends RecyclerView.ViewHolder{
        private TextView tvQuestion;
        private RecyclerView rvOptions;

        public MyExamQuestionHolder(@NonNull View itemView) {
            super(itemView);

            tvQuestion = itemView.findViewById(R.id.tvQuestion);
            rvOptions = itemView.findViewById(R.id.rvOptions);
        }
    }

    public interface MyClickListener{
        void OnRadio(int examQuestion, View view, int position);
    }

    public void onItemSelectedListener(MyClickListener clickListener) {
        this.clickListener = clickListener;
    }
}
