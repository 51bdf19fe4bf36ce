/*
 * Stores one drug entry as a Realm database row with seven string columns, each exposed through a
 * plain getter and setter. Realm persists these fields directly, so renaming or retyping one
 * changes the stored schema and needs a migration for existing data.
 */
package melvenix.app.melvenix.model;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

public class EdlizRealmConditionModel extends RealmObject {

    /**
     * Primary key: Realm keeps at most one row per edliz_id value, and rows can be found or
     * overwritten by it; this and the other fields start as empty strings rather than null.
     */
    @PrimaryKey
    private String edliz_id = "";
    private String edliz_drug_name = "";
    private String temp_name = "";
    private String subheading_id = "";
    private String edliz_description = "";
    private String edliz_create = "";
    private String edliz_update = "";

    public String getEdliz_drug_name() {
        return edliz_drug_name;
    }

    public void setEdliz_drug_name(String edliz_drug_name) {
        this.edliz_drug_name = edliz_drug_name;
    }

    public String getTemp_name() {
        return temp_name;
    }

    public void setTemp_name(String temp_name) {
        this.temp_name = temp_name;
    }

    public String getSubheading_id() {
        return subheading_id;
    }

    public void setSubheading_id(String subheading_id) {
        this.subheading_id = subheading_id;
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

    public String getEdliz_id() {
        return edliz_id;
    }

    public void setEdliz_id(String edliz_id) {
        this.edliz_id = edliz_id;
    }
}
