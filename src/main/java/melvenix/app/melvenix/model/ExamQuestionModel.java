/*
 * Holds one exam question with its options, plus fields describing the course it belongs to, and
 * can cross component boundaries as a Parcelable. Callers build it through one of three
 * constructors that fill different subsets, leaving the rest at their empty defaults.
 * writeToParcel and the Parcel constructor must keep the same order: four strings, the option
 * list, the string list, points, then the question. ques_id and answer are not written, so a copy
 * rebuilt from a Parcel has them empty.
 */
package melvenix.app.melvenix.model;

import android.os.Parcel;
import android.os.Parcelable;
import android.support.annotation.Nullable;

import java.util.ArrayList;

public class ExamQuestionModel implements Parcelable {
    String cpd_id = "";
    String ques_id = "";
    String cpd_name = "";
    String cpd_image = "";
    String cpd_detail = "";
    /**
     * Marked nullable although it starts empty, since the setter or a Parcel holding a null string
     * can store null here.
     */
    @Nullable
    String cpd_points = "";
    String question = "";
    ArrayList<OptionsModel> optionArray = new ArrayList<>();
    ArrayList<String> quesArray = new ArrayList<>();
    String answer = "";

    public ExamQuestionModel() {
    }

    protected ExamQuestionModel(Parcel in) {
        cpd_id = in.readString();
        cpd_name = in.readString();
        cpd_image = in.readString();
        cpd_detail = in.readString();
        // readList appends into the list created at the field declaration and uses OptionsModel's
        // class loader to rebuild each element; readStringList likewise fills the existing
        // quesArray.
        in.readList(optionArray, OptionsModel.class.getClassLoader());
        in.readStringList(quesArray);
        cpd_points = in.readString();
        question = in.readString();
    }

    public static final Creator<ExamQuestionModel> CREATOR = new Creator<ExamQuestionModel>() {
        @Override
        public ExamQuestionModel createFromParcel(Parcel in) {
            return new ExamQuestionModel(in);
        }

        @Override
        public ExamQuestionModel[] newArray(int size) {
            return new ExamQuestionModel[size];
        }
    };

    /**
     * Stores the caller's list itself rather than a copy, so later changes to that list show
     * through getOptionArray.
     */
    public ExamQuestionModel(ArrayList<OptionsModel> optionArray, String question, String ques_id, String answer) {
        this.optionArray = optionArray;
        this.question = question;
        this.ques_id = ques_id;
        this.answer = answer;
    }

    /**
     * Leaves optionArray and quesArray as empty lists and every other field empty.
     */
    public ExamQuestionModel(String question, String answer) {
        this.question = question;
        this.answer = answer;
    }

    public String getQues_id() {
        return ques_id;
    }

    public void setQues_id(String ques_id) {
        this.ques_id = ques_id;
    }

    public String getAnswer() {
        return answer;
    }

    public void setAnswer(String answer) {
        this.answer = answer;
    }


    public ArrayList<String> getQuesArray() {
        return quesArray;
    }

    public void setQuesArray(ArrayList<String> quesArray) {
        this.quesArray = quesArray;
    }


    public String getQuestion() {
        return question;
    }

    public void setQuestion(String question) {
        this.question = question;
    }

    public ArrayList<OptionsModel> getOptionArray() {
        return optionArray;
    }

    public void setOptionArray(ArrayList<OptionsModel> optionArray) {
        this.optionArray = optionArray;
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

    public String getCpd_points() {
        return cpd_points;
    }

    public void setCpd_points(String cpd_points) {
        this.cpd_points = cpd_points;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(cpd_id);
        dest.writeString(cpd_name);
        dest.writeString(cpd_image);
        dest.writeString(cpd_detail);
        // writeList flattens each option with Parcel's generic value encoding, so every element
        // must be a type Parcel can write, such as a Parcelable.
        dest.writeList(optionArray);
        dest.writeStringList(quesArray);
        dest.writeString(cpd_points);
        dest.writeString(question);
    }
}
