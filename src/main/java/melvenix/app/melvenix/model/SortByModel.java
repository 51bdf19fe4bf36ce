package melvenix.app.melvenix.model;

/**
 * One letter of the EDLIZ sort panel and whether it is the chosen one.
 */
public class SortByModel {
    String id = "";
    String sortName = "";
    boolean sortSelected;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getSortName() {
        return sortName;
    }

    public void setSortName(String sortName) {
        this.sortName = sortName;
    }

    public boolean isSortSelected() {
        return sortSelected;
    }

    public void setSortSelected(boolean sortSelected) {
        this.sortSelected = sortSelected;
    }
}
