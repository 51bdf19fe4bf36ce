/*
 * Holds one drug entry as seven string fields that start empty, and lets Android pass it between
 * components as a Parcelable. writeToParcel and the Parcel constructor form a pair: the
 * constructor reads strings back in exactly the order writeToParcel writes them, so adding or
 * reordering a field means changing both together. Only five fields make the trip; temp_name and
 * subheading_id are not written, so a copy rebuilt from a Parcel carries them at their empty
 * default.
 */
package melvenix.app.melvenix.model;

import android.os.Parcel;
import android.os.Parcelable;

public class EdlizModel implements Parcelable {
    private String edliz_id = "";
    private String edliz_drug_name = "";
    private String temp_name = "";
    private String subheading_id = "";
    private String edliz_description = "";
    private String edliz_create = "";
    private String edliz_update = "";

    public EdlizModel() {
    }

    /**
     * Reads id, drug name, description, create and update in that order; a mismatch with
     * writeToParcel would shift every later string into the wrong field.
     */
    protected EdlizModel(Parcel in) {
        edliz_id = in.readString();
        edliz_drug_name = in.readString();
        edliz_description = in.readString();
        edliz_create = in.readString();
        edliz_update = in.readString();
    }

    /**
     * Android looks up this public static field by name to rebuild instances; newArray only
     * allocates a null-filled array of the given size.
     */
    public static final Creator<EdlizModel> CREATOR = new Creator<EdlizModel>() {
        @Override
        public EdlizModel createFromParcel(Parcel in) {
            return new EdlizModel(in);
        }

        @Override
        public EdlizModel[] newArray(int size) {
            return new EdlizModel[size];
        }
    };

    public static Creator<EdlizModel> getCREATOR() {
        return CREATOR;
    }

    public String getSubheading_id() {
        return subheading_id;
    }

    public void setSubheading_id(String subheading_id) {
        this.subheading_id = subheading_id;
    }

    public String getTemp_name() {
        return temp_name;
    }

    public void setTemp_name(String temp_name) {
        this.temp_name = temp_name;
    }

    public String getEdliz_id() {
        return edliz_id;
    }

    public void setEdliz_id(String edliz_id) {
        this.edliz_id = edliz_id;
    }

    public String getEdliz_drug_name() {
        return edliz_drug_name;
    }

    public void setEdliz_drug_name(String edliz_drug_name) {
        this.edliz_drug_name = edliz_drug_name;
    }

    public String getEdliz_description() {
        return edliz_description;
    }

    public void setEdliz_description(String edliz_description) {
        this.edliz_description = edliz_description;
    }

    public String getEdliz_create() {
        return edliz_create;
    }

    public void setEdliz_create(String edliz_create) {
        this.edliz_create = edliz_create;
    }

    public String getEdliz_update() {
        return edliz_update;
    }

    public void setEdliz_update(String edliz_update) {
        this.edliz_update = edliz_update;
    }

    /**
     * Zero means the flattened form holds no file descriptors.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * flags is ignored; each field is written as a plain string, and a null set through a setter
     * is written as Parcel's null marker.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(edliz_id);
        dest.writeString(edliz_drug_name);
        dest.writeString(edliz_description);
        dest.writeString(edliz_create);
        dest.writeString(edliz_update);
    }
}
