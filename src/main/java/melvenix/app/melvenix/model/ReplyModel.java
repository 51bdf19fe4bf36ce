package melvenix.app.melvenix.model;

/**
 * One reply under a live-stream comment.
 */
public class ReplyModel {
    String reply = "";
    String r_date = "";

    public String getReply() {
        return reply;
    }

    public void setReply(String reply) {
        this.reply = reply;
    }

    public String getR_date() {
        return r_date;
    }

    public void setR_date(String r_date) {
        this.r_date = r_date;
    }
}
