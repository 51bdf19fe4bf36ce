/*
 * Holds one emergency record as eight strings and lets Android pass it between components as a
 * Parcelable. writeToParcel writes the fields, and CREATOR reads them back through the Parcel
 * constructor in the same order.
 */
package melvenix.app.melvenix.model;

import android.os.Parcel;
import android.os.Parcelable;

public class CommonEmergencyModel implements Parcelable {

    /**
     * Package-private fields, so other classes in the model package can read and write them
     * directly as well as through the getters.
     */
    String emergency_id = "";
    String emergency_name = "";
    String emergency_description = "";
    String image = "";
    String emergency_diagnosis = "";
    String emergency_management = "";
    String emergency_create_date = "";
    String emergency_update_date = "";

    /**
     * Reads the eight strings in exactly the order writeToParcel writes them; reordering either
     * side alone would shift values into the wrong fields, e.g. the name into the id.
     */
    protected CommonEmergencyModel(Parcel in) {
        emergency_id = in.readString();
        emergency_name = in.readString();
        emergency_description = in.readString();
        image = in.readString();
        emergency_diagnosis = in.readString();
        emergency_management = in.readString();
        emergency_create_date = in.readString();
        emergency_update_date = in.readString();
    }

    /**
     * Takes the values in the order id, name, description, image, diagnosis, management, create
     * date, update date. All of them are Strings, so a positional swap by a caller is not caught
     * by the compiler.
     */
    public CommonEmergencyModel(String emergency_id, String emergency_name, String emergency_description, String image, String
            emergency_diagnosis,
                                String emergency_management, String emergency_create_date, String emergency_update_date) {
        this.emergency_id = emergency_id;
        this.emergency_name = emergency_name;
        this.emergency_description = emergency_description;
        this.image = image;
        this.emergency_diagnosis = emergency_diagnosis;
        this.emergency_management = emergency_management;
        this.emergency_create_date = emergency_create_date;
        this.emergency_update_date = emergency_update_date;
    }

    /**
     * Android calls createFromParcel to rebuild an instance from a Parcel and newArray to make
     * typed arrays when unparceling arrays of this class.
     */
    public static final Creator<CommonEmergencyModel> CREATOR = new Creator<CommonEmergencyModel>() {
        @Override
        public CommonEmergencyModel createFromParcel(Parcel in) {
            return new CommonEmergencyModel(in);
        }

        @Override
        public CommonEmergencyModel[] newArray(int size) {
            return new CommonEmergencyModel[size];
        }
    };

    public String getEmergency_id() {
        return emergency_id;
    }

    public void setEmergency_id(String emergency_id) {
        this.emergency_id = emergency_id;
    }

    public String getEmergency_name() {
        return emergency_name;
    }

    public void setEmergency_name(String emergency_name) {
        this.emergency_name = emergency_name;
    }

    public String getEmergency_description() {
        return emergency_description;
    }

    public void setEmergency_description(String emergency_description) {
        this.emergency_description = emergency_description;
    }

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public String getEmergency_diagnosis() {
        return emergency_diagnosis;
    }

    public void setEmergency_diagnosis(String emergency_diagnosis) {
        this.emergency_diagnosis = emergency_diagnosis;
    }

    public String getEmergency_management() {
        return emergency_management;
    }

    public void setEmergency_management(String emergency_management) {
        this.emergency_management = emergency_management;
    }

    public String getEmergency_create_date() {
        return emergency_create_date;
    }

    public void setEmergency_create_date(String emergency_create_date) {
        this.emergency_create_date = emergency_create_date;
    }

    public String getEmergency_update_date() {
        return emergency_update_date;
    }

    public void setEmergency_update_date(String emergency_update_date) {
        this.emergency_update_date = emergency_update_date;
    }

    @Override
    public int describeContents() {
        // Returns 0 because no field holds a file descriptor.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The flags are ignored; the order of the strings here is the contract the Parcel
        // constructor depends on.
        dest.writeString(emergency_id);
        dest.writeString(emergency_name);
        dest.writeString(emergency_description);
        dest.writeString(image);
        dest.writeString(emergency_diagnosis);
        dest.writeString(emergency_management);
        dest.writeString(emergency_create_date);
        dest.writeString(emergency_update_date);
    }
}
