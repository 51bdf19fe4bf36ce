/*
 * Stores an emergency record in Realm with the same eight string fields as CommonEmergencyModel
 * plus a page_count, keyed by emergency_id. It also implements Serializable, so instances can be
 * written with Java serialization.
 */
package melvenix.app.melvenix.model;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

import java.io.Serializable;

public class CommonEmergencyRealmModel extends RealmObject implements Serializable {

    private String emergency_name = "";
    private String emergency_description = "";

    /**
     * page_count is stored with each record, but neither constructor sets it, so it stays 0 until
     * setPage_count is called.
     */
    public int getPage_count() {
        return page_count;
    }

    public void setPage_count(int page_count) {
        this.page_count = page_count;
    }

    private String image = "";
    private String emergency_diagnosis = "";
    private String emergency_management = "";
    private String emergency_create_date = "";
    private String emergency_update_date = "";

    //always make primary key not null.

    private int page_count;
    /**
     * Realm keeps at most one stored object per primary key value, so two records with the same
     * emergency_id cannot both be stored.
     */
    @PrimaryKey
    private String emergency_id = "";


    /**
     * Realm requires a public no-argument constructor to create instances; this one leaves every
     * string at its empty default.
     */
    public CommonEmergencyRealmModel() {
    }

    /**
     * Takes the values in the same positional order as CommonEmergencyModel's constructor, so a
     * record can be copied across field by field.
     */
    public CommonEmergencyRealmModel(String emergency_id, String emergency_name, String emergency_description, String image, String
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

    public void setEmergency_id(String emergency_id) {
        this.emergency_id = emergency_id;
    }

    public void setEmergency_name(String emergency_name) {
        this.emergency_name = emergency_name;
    }

    public void setEmergency_description(String emergency_description) {
        this.emergency_description = emergency_description;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public void setEmergency_diagnosis(String emergency_diagnosis) {
        this.emergency_diagnosis = emergency_diagnosis;
    }

    public void setEmergency_management(String emergency_management) {
        this.emergency_management = emergency_management;
    }

    public void setEmergency_create_date(String emergency_create_date) {
        this.emergency_create_date = emergency_create_date;
    }

    public void setEmergency_update_date(String emergency_update_date) {
        this.emergency_update_date = emergency_update_date;
    }

    public String getEmergency_id() {
        return emergency_id;
    }

    public String getEmergency_name() {
        return emergency_name;
    }

    public String getEmergency_description() {
        return emergency_description;
    }

    public String getImage() {
        return image;
    }

    public String getEmergency_diagnosis() {
        return emergency_diagnosis;
    }

    public String getEmergency_management() {
        return emergency_management;
    }

    public String getEmergency_create_date() {
        return emergency_create_date;
    }

    public String getEmergency_update_date() {
        return emergency_update_date;
    }
}
