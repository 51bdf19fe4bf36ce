package melvenix.app.melvenix.model;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

/**
 * Realm-stored EDLIZ condition subheading, unique by id.
 */
public class EdlizConditionRealmModel extends RealmObject {

    @PrimaryKey
    private String id = "";
    private String name = "";

    public EdlizConditionRealmModel() {
    }

    public EdlizConditionRealmModel(String id, String name) {
        this.id = id;
        this.name = name;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
