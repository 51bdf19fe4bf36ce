/*
 * Feeds the nested list of replies under one comment, one row per ReplyModel, showing its text and
 * a date converted from the server pattern to a display pattern. CommentsAdapter creates a new
 * instance on every bind and hands it that comment's reply list and itself.
 */
package melvenix.app.melvenix.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

import melvenix.app.melvenix.R;
import melvenix.app.melvenix.model.ReplyModel;

public class CommentsRepliesAdapter extends RecyclerView.Adapter<CommentsRepliesAdapter.MyExamQuestionHolder> {

    /**
     * Reference to the parent comments adapter that created this one; it is only stored here.
     */
    CommentsAdapter commentsAdapter;

    /**
     * Holds only the last inflated row.
     */
    View view;
    Context context;
    LayoutInflater layoutInflater;
    private ArrayList<ReplyModel> replyModelArrayList;


    public CommentsRepliesAdapter(Context context, ArrayList<ReplyModel> replyModelArrayList, CommentsAdapter commentsAdapter) {

        this.context = context;
        layoutInflater = LayoutInflater.from(context);
        // Kept by reference; each count and each bind read this list directly.
        this.replyModelArrayList = replyModelArrayList;
        this.commentsAdapter = commentsAdapter;

    }

    /**
     * Leaves the reply list unset; counting or binding rows needs the list that the three-argument
     * constructor provides.
     */
    public CommentsRepliesAdapter(Context context, CommentsAdapter commentsAdapter) {

        this.context = context;
        layoutInflater = LayoutInflater.from(context);
        this.commentsAdapter = commentsAdapter;

    }

    @NonNull
    @Override
    public MyExamQuestionHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        view = layoutInflater.inflate(R.layout.adapter_comment_replies, parent, false);

        return new MyExamQuestionHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull MyExamQuestionHolder holder, int position) {

        // Each row binds from the entry at its own position; a null reply text is shown as empty.
        holder.tvReply.setText(replyModelArrayList.get(position).getReply());

        // These are the same input and output formats that CommentsAdapter uses. When parsing
        // fails, the date text is cleared.
        SimpleDateFormat format =
                new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss");
        SimpleDateFormat displayFormat =
                new SimpleDateFormat("dd/MMM/yyyy hh:mm a");
        try {
            Date date = format.parse(replyModelArrayList.get(position).getR_date());
            holder.tvDate.setText(displayFormat.format(date));
        } catch (ParseException e) {
            e.printStackTrace();
            holder.tvDate.setText("");
        }

    }

    @Override
    public int getItemCount() {
        // One row per reply; an empty list shows no rows under the comment.
        return replyModelArrayList.size();
    }

    public class MyExamQuestionHolder extends RecyclerView.ViewHolder {

        private TextView tvReply, tvDate;

        public MyExamQuestionHolder(View itemView) {
            super(itemView);

            tvReply = itemView.findViewById(R.id.tvReply);
            tvDate = itemView.findViewById(R.id.tvDate);

        }
    }
}
