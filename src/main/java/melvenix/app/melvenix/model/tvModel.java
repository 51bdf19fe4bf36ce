package melvenix.app.melvenix.model;

/**
 * CPD TV stream. status is the stream_status ("1" live, "2" ended); exam "1" means the stream has
 * an exam.
 */
public class tvModel {
    String id = "";
    String topic = "";
    String points = "";
    String exam = "";
    String status = "";
    String date = "";

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getTopic() {
        return topic;
    }

    public void setTopic(String topic) {
        this.topic = topic;
    }

    public String getPoints() {
        return points;
    }

    public void setPoints(String points) {
        this.points = points;
    }

    public String getExam() {
        return exam;
    }

    public void setExam(String exam) {
        this.exam = exam;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }
}
