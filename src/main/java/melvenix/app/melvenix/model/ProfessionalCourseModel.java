/*
 * Describes one professional course (name, image, detail, overview, dates, points, fee, and two
 * string lists of objectives and learning items) and passes it between components as a Parcelable.
 * Four constructors fill different subsets, and any field not set keeps its empty default, except
 * id, which starts null unless the single-argument constructor or setId sets it. writeToParcel and
 * the Parcel constructor share one order of ten values; p_points and id are not among them, so a
 * copy rebuilt from a Parcel has empty points and a null id.
 */
package melvenix.app.melvenix.model;

import android.os.Parcel;
import android.os.Parcelable;
import android.support.annotation.Nullable;

import java.util.ArrayList;

public class ProfessionalCourseModel implements Parcelable {
    String p_id = "";
    String p_name = "";
    String p_image = "";
    String p_detail = "";
    String p_overview = "";
    String p_start_date = "";
    String p_timeline = "";
    @Nullable
    String p_points = "";
    String p_course_fee = "";
    ArrayList<String> p_objectives = new ArrayList<>();
    ArrayList<String> p_learning = new ArrayList<>();
    /**
     * Separate from p_id; only the single-argument constructor and setId assign it, and every
     * other constructor leaves it null.
     */
    private String id;

    /**
     * Sets only id; every other field stays at its empty default and both lists stay empty.
     */
    public ProfessionalCourseModel(String id) {
        this.id = id;
    }

    public String getId() {
        return id;
    }

    /**
     * Reads the two lists between the overview and the start date, matching writeToParcel; the
     * lists are filled in place, so they must already exist, which their declarations ensure.
     */
    protected ProfessionalCourseModel(Parcel in) {
        p_id = in.readString();
        p_name = in.readString();
        p_image = in.readString();
        p_detail = in.readString();
        p_overview = in.readString();
        in.readStringList(p_objectives);
        in.readStringList(p_learning);
        p_start_date = in.readString();
        p_timeline = in.readString();
        p_course_fee = in.readString();
    }

    public static final Creator<ProfessionalCourseModel> CREATOR = new Creator<ProfessionalCourseModel>() {
        @Override
        public ProfessionalCourseModel createFromParcel(Parcel in) {
            return new ProfessionalCourseModel(in);
        }

        @Override
        public ProfessionalCourseModel[] newArray(int size) {
            return new ProfessionalCourseModel[size];
        }
    };

    /**
     * Stores the caller's list itself, not a copy; p_overview, p_objectives, p_points and
     * p_course_fee keep their empty defaults.
     */
    public ProfessionalCourseModel(String p_id, String p_name, String p_image, String p_detail, ArrayList<String> p_learning, String p_start_date, String p_timeline) {
        this.p_id = p_id;
        this.p_name = p_name;
        this.p_image = p_image;
        this.p_detail = p_detail;
        this.p_learning = p_learning;
        this.p_start_date = p_start_date;
        this.p_timeline = p_timeline;
    }

    /**
     * The only constructor that sets p_points; the fee stays empty here.
     */
    public ProfessionalCourseModel(String p_id, String p_name, String p_image, String p_detail, String p_overview, ArrayList<String> p_objectives, ArrayList<String> p_learning, String p_start_date, String p_timeline, String p_points) {
        this.p_id = p_id;
        this.p_name = p_name;
        this.p_image = p_image;
        this.p_detail = p_detail;
        this.p_objectives = p_objectives;
        this.p_learning = p_learning;
        this.p_overview = p_overview;
        this.p_start_date = p_start_date;
        this.p_timeline = p_timeline;
        this.p_points = p_points;
    }

    /**
     * p_overview comes before p_detail here, the reverse of the ten-argument constructor, so
     * callers must pass the overview fourth and the detail fifth; both lists stay empty and
     * p_points keeps its empty default.
     */
    public ProfessionalCourseModel(String p_id, String p_name, String p_image, String p_overview, String p_detail, String p_start_date, String p_timeline, String p_course_fee) {
        this.p_id = p_id;
        this.p_name = p_name;
        this.p_image = p_image;
        this.p_detail = p_detail;
        this.p_overview = p_overview;
        this.p_start_date = p_start_date;
        this.p_timeline = p_timeline;
        this.p_course_fee = p_course_fee;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getP_id() {
        return p_id;
    }

    public void setP_id(String p_id) {
        this.p_id = p_id;
    }

    public String getP_name() {
        return p_name;
    }

    public void setP_name(String p_name) {
        this.p_name = p_name;
    }

    public String getP_image() {
        return p_image;
    }

    public void setP_image(String p_image) {
        this.p_image = p_image;
    }

    public String getP_detail() {
        return p_detail;
    }

    public void setP_detail(String p_detail) {
        this.p_detail = p_detail;
    }

    public String getP_overview() {
        return p_overview;
    }

    public void setP_overview(String p_overview) {
        this.p_overview = p_overview;
    }

    public String getP_start_date() {
        return p_start_date;
    }

    public void setP_start_date(String p_start_date) {
        this.p_start_date = p_start_date;
    }

    public String getP_timeline() {
        return p_timeline;
    }

    public void setP_timeline(String p_timeline) {
        this.p_timeline = p_timeline;
    }

    /**
     * May return null when a caller stored null through setP_points or the ten-argument
     * constructor.
     */
    @Nullable
    public String getP_points() {
        return p_points;
    }

    public void setP_points(@Nullable String p_points) {
        this.p_points = p_points;
    }

    public String getP_course_fee() {
        return p_course_fee;
    }

    public void setP_course_fee(String p_course_fee) {
        this.p_course_fee = p_course_fee;
    }

    public ArrayList<String> getP_objectives() {
        return p_objectives;
    }

    public void setP_objectives(ArrayList<String> p_objectives) {
        this.p_objectives = p_objectives;
    }

    public static Creator<ProfessionalCourseModel> getCREATOR() {
        return CREATOR;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes ten values, eight strings plus two string lists placed right after p_overview; flags
     * is ignored.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(p_id);
        dest.writeString(p_name);
        dest.writeString(p_image);
        dest.writeString(p_detail);
        dest.writeString(p_overview);
        dest.writeStringList(p_objectives);
        dest.writeStringList(p_learning);
        dest.writeString(p_start_date);
        dest.writeString(p_timeline);
        dest.writeString(p_course_fee);
    }
}
