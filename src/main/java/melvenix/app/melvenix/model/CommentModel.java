package melvenix.app.melvenix.model;

import java.util.ArrayList;

/**
 * One live-stream comment with its author and the replies under it.
 */
public class CommentModel {
    String id = "";
    String comment = "";
    String user_name = "";
    String user_image = "";
    String c_date = "";
    ArrayList<ReplyModel> replyModelArrayList = new ArrayList<>();

    public void setId(String id) {
        this.id = id;
    }

    public String getComment() {
        return comment;
    }

    public void setComment(String comment) {
        this.comment = comment;
    }

    public String getUser_name() {
        return user_name;
    }

    public void setUser_name(String user_name) {
        this.user_name = user_name;
    }

    public String getUser_image() {
        return user_image;
    }

    public void setUser_image(String user_image) {
        this.user_image = user_image;
    }

    public String getC_date() {
        return c_date;
    }

    public void setC_date(String c_date) {
        this.c_date = c_date;
    }

    public ArrayList<ReplyModel> getReplyModelArrayList() {
        return replyModelArrayList;
    }

    public void setReplyModelArrayList(ArrayList<ReplyModel> replyModelArrayList) {
        this.replyModelArrayList = replyModelArrayList;
    }
}
