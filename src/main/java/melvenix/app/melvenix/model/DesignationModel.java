/*
 * Parcelable holder for a designation's id, name and image, written and read in the order d_id,
 * d_name, d_image. Its identity is the id alone: equals and hashCode both use d_id, so it behaves
 * consistently as a key in hash-based collections. toString returns the name, so anything that
 * renders the object through toString shows the name.
 */
package melvenix.app.melvenix.model;

import android.os.Parcel;
import android.os.Parcelable;

public class DesignationModel implements Parcelable {

    String d_id = "";
    String d_name = "";
    String d_image = "";

    /**
     * Reads the three strings in the order writeToParcel writes them.
     */
    protected DesignationModel(Parcel in) {
        d_id = in.readString();
        d_name = in.readString();
        d_image = in.readString();
    }

    public DesignationModel(String d_id, String d_name, String d_image) {
        this.d_id = d_id;
        this.d_name = d_name;
        this.d_image = d_image;
    }

    public static final Creator<DesignationModel> CREATOR = new Creator<DesignationModel>() {
        @Override
        public DesignationModel createFromParcel(Parcel in) {
            return new DesignationModel(in);
        }

        @Override
        public DesignationModel[] newArray(int size) {
            return new DesignationModel[size];
        }
    };

    public String getD_id() {
        return d_id;
    }

    public void setD_id(String d_id) {
        this.d_id = d_id;
    }

    public String getD_name() {
        return d_name;
    }

    public void setD_name(String d_name) {
        this.d_name = d_name;
    }

    public String getD_image() {
        return d_image;
    }

    public void setD_image(String d_image) {
        this.d_image = d_image;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(d_id);
        dest.writeString(d_name);
        dest.writeString(d_image);
    }


    @Override
    public String toString() {
        return d_name;
    }

    //use designation id for validation and not the name
    @Override
    public int hashCode() {
        return d_id.hashCode();
    }

    @Override
    public boolean equals(Object o) {
        // Two models with id "3" and different names are equal; any argument that is not a
        // DesignationModel, including null, gives false through instanceof.
        return o instanceof DesignationModel && d_id.equals(((DesignationModel) o).d_id);
    }
}
