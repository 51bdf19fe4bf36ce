/*
 * Feeds a RecyclerView of comments, one row per CommentModel, showing the author's name, the text,
 * a reformatted date and a profile image. Each row holds a nested RecyclerView whose adapter is
 * rebuilt on every bind from that comment's reply list, and this adapter is passed along to it.
 * The list is held by reference, so changes the caller makes appear after a notify call.
 */
package melvenix.app.melvenix.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.squareup.picasso.Picasso;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

import melvenix.app.melvenix.R;
import melvenix.app.melvenix.model.CommentModel;

public class CommentsAdapter extends RecyclerView.Adapter<CommentsAdapter.MyExamQuestionHolder> {

    /**
     * Holds only the last inflated row; each holder keeps its own reference.
     */
    View view;
    Context context;
    LayoutInflater layoutInflater;
    private ArrayList<CommentModel> commentModelArrayList;


    public CommentsAdapter(Context context, ArrayList<CommentModel> commentModelArrayList) {

        this.context = context;
        // The inflater is taken once from the constructor's context and reused for every row.
        layoutInflater = LayoutInflater.from(context);
        this.commentModelArrayList = commentModelArrayList;

    }

    @NonNull
    @Override
    public MyExamQuestionHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        view = layoutInflater.inflate(R.layout.adapter_comments, parent, false);

        return new MyExamQuestionHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull MyExamQuestionHolder holder, int position) {

        holder.tvName.setText(commentModelArrayList.get(position).getUser_name());
        holder.tvComment.setText(commentModelArrayList.get(position).getComment());

        // The input pattern expects a date, a literal T and a 24-hour time. The output uses an
        // abbreviated month name in the default locale and a 12-hour clock with an AM/PM marker,
        // so a time of 14:07:00 is shown as 02:07 PM.
        SimpleDateFormat format =
                new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss");
        SimpleDateFormat displayFormat =
                new SimpleDateFormat("dd/MMM/yyyy hh:mm a");
        try {
            // If parsing fails, the stack trace is printed and the date text is cleared, so a
            // recycled row shows no other comment's date.
            Date date = format.parse(commentModelArrayList.get(position).getC_date());
            holder.tvDate.setText(displayFormat.format(date));
        } catch (ParseException e) {
            e.printStackTrace();
            holder.tvDate.setText("");
        }

        // A new layout manager and a new replies adapter are set on every bind, so a recycled row
        // never keeps the previous comment's replies.
        holder.rvReply.setLayoutManager(new LinearLayoutManager(context));
        holder.rvReply.setHasFixedSize(true);

        CommentsRepliesAdapter repliesAdapter = new CommentsRepliesAdapter(context, commentModelArrayList.get(position).getReplyModelArrayList(), CommentsAdapter.this);
        holder.rvReply.setAdapter(repliesAdapter);

        // The image name is appended to a fixed images path, and the placeholder is shown while
        // the image loads.
        Picasso.with(context)

                .load("https://www.learning-portal.example/public/images/" + commentModelArrayList.get(position).getUser_image())
                .placeholder(R.drawable.profile_placeholder)
                .into(holder.ivProfile);

    }

    @Override
    public int getItemCount() {
        // The list must be non-null; an empty list gives no rows.
        return commentModelArrayList.size();
    }

    public class MyExamQuestionHolder extends RecyclerView.ViewHolder {

        private TextView tvName, tvDate, tvComment;
        private RecyclerView rvReply;
        private ImageView ivProfile;

        public MyExamQuestionHolder(View itemView) {
            super(itemView);

            tvName = itemView.findViewById(R.id.tvName);
            tvDate = itemView.findViewById(R.id.tvDate);
            tvComment = itemView.findViewById(R.id.tvComment);
            ivProfile = itemView.findViewById(R.id.ivProfile);
            rvReply = itemView.findViewById(R.id.rvReply);

        }
    }

}
