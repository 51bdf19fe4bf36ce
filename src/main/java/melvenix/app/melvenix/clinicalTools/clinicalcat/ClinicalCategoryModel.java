package melvenix.app.melvenix.clinicalTools.clinicalcat;

/**
 * Clinical tool category for the heading dropdown. toString returns the name, which the dropdown
 * shows and filters on.
 */
public class ClinicalCategoryModel {
    String id = "";
    String name = "";

    public ClinicalCategoryModel(String id, String name) {
        this.id = id;
        this.name = name;
    }

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    @Override
    public String toString() {
        return name;
    }
}
