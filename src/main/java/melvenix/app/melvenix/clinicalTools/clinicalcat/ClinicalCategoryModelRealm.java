package melvenix.app.melvenix.clinicalTools.clinicalcat;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

/**
 * Realm-stored clinical tool category, unique by id.
 */
public class ClinicalCategoryModelRealm extends RealmObject {

    @PrimaryKey
    private String id = "";
    private String name = "";

    public ClinicalCategoryModelRealm() {
    }

    public ClinicalCategoryModelRealm(String id, String name) {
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
