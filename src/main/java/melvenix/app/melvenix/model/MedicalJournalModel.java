/*
 * Holds one medical journal entry as eight strings: id, name, image, description, diagnoses,
 * management, and created and updated stamps. It is marked Serializable, so Java serialization,
 * for example as a Serializable extra, copies every non-transient field by reflection. Besides
 * that, CREATOR and a protected constructor rebuild an entry from a Parcel holding the eight
 * strings in field order.
 */
package melvenix.app.melvenix.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.Serializable;

/**
 * No serialVersionUID is declared, so the JVM derives one from the class shape, and adding or
 * removing members can make previously serialized copies unreadable.
 */
public class MedicalJournalModel implements Serializable {
    String medical_id = "";
    String medical_name = "";
    String medical_image = "";
    String medical_description = "";
    String medical_diagnoses = "";
    String medical_management = "";
    String medical_created = "";
    String medical_updated = "";

    /**
     * The strings must arrive as id, name, image, description, diagnoses, management, created,
     * updated, or values land in the wrong fields.
     */
    protected MedicalJournalModel(Parcel in) {
        medical_id = in.readString();
        medical_name = in.readString();
        medical_image = in.readString();
        medical_description = in.readString();
        medical_diagnoses = in.readString();
        medical_management = in.readString();
        medical_created = in.readString();
        medical_updated = in.readString();
    }

    /**
     * Typed as Parcelable.Creator and used only to build entries from a Parcel through the
     * constructor above; newArray returns a null-filled array.
     */
    public static final Parcelable.Creator<MedicalJournalModel> CREATOR = new Parcelable.Creator<MedicalJournalModel>() {
        @Override
        public MedicalJournalModel createFromParcel(Parcel in) {
            return new MedicalJournalModel(in);
        }

        @Override
        public MedicalJournalModel[] newArray(int size) {
            return new MedicalJournalModel[size];
        }
    };

    /**
     * Takes all eight values positionally, in the same order as the Parcel layout; since every
     * parameter is a String, swapping two arguments compiles without error.
     */
    public MedicalJournalModel(String medical_id, String medical_name, String medical_image, String medical_description, String medical_diagnoses, String medical_management, String medical_created, String medical_updated) {
        this.medical_id = medical_id;
        this.medical_name = medical_name;
        this.medical_image = medical_image;
        this.medical_description = medical_description;
        this.medical_diagnoses = medical_diagnoses;
        this.medical_management = medical_management;
        this.medical_created = medical_created;
        this.medical_updated = medical_updated;
    }


    public String getMedical_id() {
        return medical_id;
    }

    public void setMedical_id(String medical_id) {
        this.medical_id = medical_id;
    }

    public String getMedical_name() {
        return medical_name;
    }

    public void setMedical_name(String medical_name) {
        this.medical_name = medical_name;
    }

    public String getMedical_image() {
        return medical_image;
    }

    public void setMedical_image(String medical_image) {
        this.medical_image = medical_image;
    }

    public String getMedical_description() {
        return medical_description;
    }

    public void setMedical_description(String medical_description) {
        this.medical_description = medical_description;
    }

    public String getMedical_diagnoses() {
        return medical_diagnoses;
    }

    public void setMedical_diagnoses(String medical_diagnoses) {
        this.medical_diagnoses = medical_diagnoses;
    }

    public String getMedical_management() {
        return medical_management;
    }

    public void setMedical_management(String medical_management) {
        this.medical_management = medical_management;
    }

    public String getMedical_created() {
        return medical_created;
    }

    public void setMedical_created(String medical_created) {
        this.medical_created = medical_created;
    }

    public String getMedical_updated() {
        return medical_updated;
    }

    public void setMedical_updated(String medical_updated) {
        this.medical_updated = medical_updated;
    }
}
