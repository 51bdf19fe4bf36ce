package melvenix.app.melvenix.model;

/**
 * Upcoming event: name, detail and the image file name in the events folder.
 */
public class EventsModel {
    String event_name = "";
    String event_detail = "";
    String event_img = "";

    public EventsModel(String event_name, String event_detail, String event_img) {
        this.event_name = event_name;
        this.event_detail = event_detail;
        this.event_img = event_img;
    }

    public String getEvent_name() {
        return event_name;
    }

    public String getEvent_detail() {
        return event_detail;
    }

    public String getEvent_img() {
        return event_img;
    }
}
