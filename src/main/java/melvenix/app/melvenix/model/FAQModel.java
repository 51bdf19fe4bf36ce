/*
 * Carries one FAQ entry as five strings (id, question, answer, created, updated) and flattens all
 * five to a Parcel in that same order. Instances come only from the five-argument constructor or
 * from CREATOR, since no empty constructor exists.
 */
package melvenix.app.melvenix.model;

import android.os.Parcel;
import android.os.Parcelable;

public class FAQModel implements Parcelable {
    String faq_id = "";
    String faq_question = "";
    String faq_answer = "";
    String faq_created = "";
    String faq_updated = "";

    /**
     * Reads strings back in writeToParcel's order; reordering either side without the other would
     * swap values between fields, for example putting the answer text into faq_question.
     */
    protected FAQModel(Parcel in) {
        faq_id = in.readString();
        faq_question = in.readString();
        faq_answer = in.readString();
        faq_created = in.readString();
        faq_updated = in.readString();
    }

    /**
     * Required by Android's Parcelable contract; createFromParcel defers to the protected Parcel
     * constructor.
     */
    public static final Creator<FAQModel> CREATOR = new Creator<FAQModel>() {
        @Override
        public FAQModel createFromParcel(Parcel in) {
            return new FAQModel(in);
        }

        @Override
        public FAQModel[] newArray(int size) {
            return new FAQModel[size];
        }
    };

    public FAQModel(String faq_id, String faq_question, String faq_answer, String faq_created, String faq_updated) {
        this.faq_id = faq_id;
        this.faq_question = faq_question;
        this.faq_answer = faq_answer;
        this.faq_created = faq_created;
        this.faq_updated = faq_updated;
    }

    public String getFaq_id() {
        return faq_id;
    }

    public void setFaq_id(String faq_id) {
        this.faq_id = faq_id;
    }

    public String getFaq_question() {
        return faq_question;
    }

    public void setFaq_question(String faq_question) {
        this.faq_question = faq_question;
    }

    public String getFaq_answer() {
        return faq_answer;
    }

    public void setFaq_answer(String faq_answer) {
        this.faq_answer = faq_answer;
    }

    public String getFaq_created() {
        return faq_created;
    }

    public void setFaq_created(String faq_created) {
        this.faq_created = faq_created;
    }

    public String getFaq_updated() {
        return faq_updated;
    }

    public void setFaq_updated(String faq_updated) {
        this.faq_updated = faq_updated;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * All five fields are written, so a round trip through a Parcel returns the same values; flags
     * is not used.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(faq_id);
        dest.writeString(faq_question);
        dest.writeString(faq_answer);
        dest.writeString(faq_created);
        dest.writeString(faq_updated);
    }
}
