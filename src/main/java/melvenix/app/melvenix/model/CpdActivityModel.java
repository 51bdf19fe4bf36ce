/*
 * Holds one CPD activity together with its designation as strings, plus a list of overview lines,
 * and is Parcelable so it can pass between Android components. writeToParcel and the Parcel
 * constructor handle twelve values in one fixed order, with the list placed between cpd_overview
 * and cpd_start_date. The three constructors fill progressively more fields, and any field a
 * constructor does not set keeps its empty default.
 */
package melvenix.app.melvenix.model;

import android.os.Parcel;
import android.os.Parcelable;
import android.support.annotation.Nullable;

import java.util.ArrayList;

public class CpdActivityModel implements Parcelable {

    String cpd_id = "";
    String cpd_name = "";
    String cpd_image = "";
    String cpd_detail = "";
    String cpd_overview = "";
    String cpd_start_date = "";
    String cpd_end_date = "";
    @Nullable
    String cpd_points = "";
    String designation_id = "";
    String designation_name = "";
    String designation_image = "";
    /**
     * Starts as an empty list, so the Parcel constructor has a list to read into and the shorter
     * constructors leave a non-null list.
     */
    ArrayList<String> cpd_overviewArray = new ArrayList<>();

    /**
     * Reads the twelve values in the order writeToParcel writes them. The list must be read right
     * after cpd_overview, or every later field would receive the wrong string.
     */
    protected CpdActivityModel(Parcel in) {
        cpd_id = in.readString();
        cpd_name = in.readString();
        cpd_image = in.readString();
        cpd_detail = in.readString();
        cpd_overview = in.readString();
        // readStringList fills the list created by the field initializer, which has already run
        // before this constructor body.
        in.readStringList(cpd_overviewArray);
        cpd_start_date = in.readString();
        cpd_end_date = in.readString();
        cpd_points = in.readString();
        designation_id = in.readString();
        designation_name = in.readString();
        designation_image = in.readString();
    }

    public static final Creator<CpdActivityModel> CREATOR = new Creator<CpdActivityModel>() {
        @Override
        public CpdActivityModel createFromParcel(Parcel in) {
            return new CpdActivityModel(in);
        }

        @Override
        public CpdActivityModel[] newArray(int size) {
            return new CpdActivityModel[size];
        }
    };

    /**
     * Short form that sets only id, name, image and detail; the dates, points and designation stay
     * empty strings, and the overview list stays empty.
     */
    public CpdActivityModel(String cpd_id, String cpd_name, String cpd_image, String cpd_detail) {
        this.cpd_id = cpd_id;
        this.cpd_name = cpd_name;
        this.cpd_image = cpd_image;
        this.cpd_detail = cpd_detail;
    }

    /**
     * Sets every string field but leaves cpd_overviewArray as an empty list.
     */
    public CpdActivityModel(String cpd_id, String cpd_name, String cpd_image, String cpd_detail, String cpd_overview, String cpd_start_date,
                            String cpd_end_date, @Nullable String cpd_points, String designation_id, String designation_name, String
                                    designation_image) {
        this.cpd_id = cpd_id;
        this.cpd_name = cpd_name;
        this.cpd_image = cpd_image;
        this.cpd_detail = cpd_detail;
        this.cpd_overview = cpd_overview;
        this.cpd_start_date = cpd_start_date;
        this.cpd_end_date = cpd_end_date;
        this.cpd_points = cpd_points;
        this.designation_id = designation_id;
        this.designation_name = designation_name;
        this.designation_image = designation_image;
    }


    /**
     * Full form that also takes the overview list. It stores the caller's list object itself, so
     * later changes made through either reference are visible to both.
     */
    public CpdActivityModel(String cpd_id, String cpd_name, String cpd_image, String cpd_detail, String cpd_overview,
                            ArrayList<String> cpd_overviewArray, String cpd_start_date, String cpd_end_date, @Nullable String cpd_points,
                            String designation_id, String designation_name, String designation_image) {
        this.cpd_id = cpd_id;
        this.cpd_name = cpd_name;
        this.cpd_image = cpd_image;
        this.cpd_detail = cpd_detail;
        this.cpd_overviewArray = cpd_overviewArray;
        this.cpd_overview = cpd_overview;
        this.cpd_start_date = cpd_start_date;
        this.cpd_end_date = cpd_end_date;
        this.cpd_points = cpd_points;
        this.designation_id = designation_id;
        this.designation_name = designation_name;
        this.designation_image = designation_image;
    }

    public ArrayList<String> getCpd_overviewArray() {
        return cpd_overviewArray;
    }

    public void setCpd_overviewArray(ArrayList<String> cpd_overviewArray) {
        this.cpd_overviewArray = cpd_overviewArray;
    }

    public String getCpd_id() {
        return cpd_id;
    }

    public void setCpd_id(String cpd_id) {
        this.cpd_id = cpd_id;
    }

    public String getCpd_name() {
        return cpd_name;
    }

    public void setCpd_name(String cpd_name) {
        this.cpd_name = cpd_name;
    }

    public String getCpd_image() {
        return cpd_image;
    }

    public void setCpd_image(String cpd_image) {
        this.cpd_image = cpd_image;
    }

    public String getCpd_detail() {
        return cpd_detail;
    }

    public void setCpd_detail(String cpd_detail) {
        this.cpd_detail = cpd_detail;
    }

    public String getCpd_overview() {
        return cpd_overview;
    }

    public void setCpd_overview(String cpd_overview) {
        this.cpd_overview = cpd_overview;
    }

    public String getCpd_start_date() {
        return cpd_start_date;
    }

    public void setCpd_start_date(String cpd_start_date) {
        this.cpd_start_date = cpd_start_date;
    }

    public String getCpd_end_date() {
        return cpd_end_date;
    }

    public void setCpd_end_date(String cpd_end_date) {
        this.cpd_end_date = cpd_end_date;
    }

    public String getCpd_points() {
        return cpd_points;
    }

    public void setCpd_points(String cpd_points) {
        this.cpd_points = cpd_points;
    }

    public String getDesignation_id() {
        return designation_id;
    }

    public void setDesignation_id(String designation_id) {
        this.designation_id = designation_id;
    }

    public String getDesignation_name() {
        return designation_name;
    }

    public void setDesignation_name(String designation_name) {
        this.designation_name = designation_name;
    }

    public String getDesignation_image() {
        return designation_image;
    }

    public void setDesignation_image(String designation_image) {
        this.designation_image = designation_image;
    }

    @Override
    public int describeContents() {
        // Returns 0 because no file descriptors are written.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(cpd_id);
        dest.writeString(cpd_name);
        dest.writeString(cpd_image);
        dest.writeString(cpd_detail);
        dest.writeString(cpd_overview);
        // Written between cpd_overview and cpd_start_date to match the read order in the Parcel
        // constructor.
        dest.writeStringList(cpd_overviewArray);
        dest.writeString(cpd_start_date);
        dest.writeString(cpd_end_date);
        // cpd_points may be null and is written as null.
        dest.writeString(cpd_points);
        dest.writeString(designation_id);
        dest.writeString(designation_name);
        dest.writeString(designation_image);
    }
}
