package melvenix.app.melvenix.model;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * CPD library item. Serializable, because the list hands it to the detail screen as the "details"
 * extra. video and document stay "" when the item has no cpd_library_detail.
 */
public class CpdLibraryModel implements Serializable {
    String id = "";
    String name = "";
    String description = "";
    String detail = "";
    String promo_image = "";
    String cpd_library_id = "";
    String video = "";
    String document = "";
    ArrayList<String> image = new ArrayList<>();

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getDetail() {
        return detail;
    }

    public void setDetail(String detail) {
        this.detail = detail;
    }

    public String getPromo_image() {
        return promo_image;
    }

    public void setPromo_image(String promo_image) {
        this.promo_image = promo_image;
    }

    public void setCpd_library_id(String cpd_library_id) {
        this.cpd_library_id = cpd_library_id;
    }

    public String getVideo() {
        return video;
    }

    public void setVideo(String video) {
        this.video = video;
    }

    public String getDocument() {
        return document;
    }

    public void setDocument(String document) {
        this.document = document;
    }

    public ArrayList<String> getImage() {
        return image;
    }

    public void setImage(ArrayList<String> image) {
        this.image = image;
    }
}
