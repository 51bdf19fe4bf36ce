package melvenix.app.melvenix.model;

/**
 * Notification history entry. id is the related item's id, type picks the screen it opens.
 */
public class NotificationModel {
    String id = "";
    String date = "";
    String message = "";
    String type = "";

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }
}
