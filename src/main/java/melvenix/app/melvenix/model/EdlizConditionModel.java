package melvenix.app.melvenix.model;

/**
 * EDLIZ condition subheading. toString returns the name, which the heading dropdown shows and
 * filters on.
 */
public class EdlizConditionModel {
    String id = "";
    String name = "";

    public EdlizConditionModel(String id, String name) {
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
