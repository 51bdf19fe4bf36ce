/*
 * Carries one news item as six strings (id, title, image, description, created and updated dates)
 * and passes it between Android components as a Parcelable. writeToParcel and the protected Parcel
 * constructor use the same field order and every field is written, so a rebuilt copy matches the
 * source. Instances come either from the six-argument constructor or from CREATOR; there is no
 * empty constructor.
 */
package melvenix.app.melvenix.model;

import android.os.Parcel;
import android.os.Parcelable;

public class NewsAndGroupsModel implements Parcelable {
    String news_id = "";
    String news_title = "";
    String news_image = "";
    String news_description = "";
    String news_created_date = "";
    String news_updated_date = "";

    /**
     * Must read strings in the order writeToParcel writes them; inserting a field in one method
     * only would shift the title into the id and so on for every later value.
     */
    protected NewsAndGroupsModel(Parcel in) {
        news_id = in.readString();
        news_title = in.readString();
        news_image = in.readString();
        news_description = in.readString();
        news_created_date = in.readString();
        news_updated_date = in.readString();
    }

    /**
     * Android finds this field by name when unparceling; newArray returns a null-filled array for
     * Parcel's array reads.
     */
    public static final Creator<NewsAndGroupsModel> CREATOR = new Creator<NewsAndGroupsModel>() {
        @Override
        public NewsAndGroupsModel createFromParcel(Parcel in) {
            return new NewsAndGroupsModel(in);
        }

        @Override
        public NewsAndGroupsModel[] newArray(int size) {
            return new NewsAndGroupsModel[size];
        }
    };

    /**
     * Parameters follow the field order; all are Strings, so two dates passed the wrong way round
     * still compile.
     */
    public NewsAndGroupsModel(String news_id, String news_title, String news_image, String news_description, String news_created_date, String news_updated_date) {
        this.news_id = news_id;
        this.news_title = news_title;
        this.news_image = news_image;
        this.news_description = news_description;
        this.news_created_date = news_created_date;
        this.news_updated_date = news_updated_date;
    }

    public String getNews_id() {
        return news_id;
    }

    public void setNews_id(String news_id) {
        this.news_id = news_id;
    }

    public String getNews_title() {
        return news_title;
    }

    public void setNews_title(String news_title) {
        this.news_title = news_title;
    }

    public String getNews_image() {
        return news_image;
    }

    public void setNews_image(String news_image) {
        this.news_image = news_image;
    }

    public String getNews_description() {
        return news_description;
    }

    public void setNews_description(String news_description) {
        this.news_description = news_description;
    }

    public String getNews_created_date() {
        return news_created_date;
    }

    public void setNews_created_date(String news_created_date) {
        this.news_created_date = news_created_date;
    }

    public String getNews_updated_date() {
        return news_updated_date;
    }

    public void setNews_updated_date(String news_updated_date) {
        this.news_updated_date = news_updated_date;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * flags is unused; a null set through a setter is written as Parcel's null marker and read
     * back as null.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(news_id);
        dest.writeString(news_title);
        dest.writeString(news_image);
        dest.writeString(news_description);
        dest.writeString(news_created_date);
        dest.writeString(news_updated_date);
    }
}
