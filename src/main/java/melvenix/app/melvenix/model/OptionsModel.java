package melvenix.app.melvenix.model;

import java.io.Serializable;

/**
 * One answer option of an exam question and whether the user picked it.
 */
public class OptionsModel implements Serializable {
    String option = "";
    String option_id = "";
    String option_no = "";
    boolean selected;

    public String getOption() {
        return option;
    }

    public void setOption(String option) {
        this.option = option;
    }

    public void setOption_id(String option_id) {
        this.option_id = option_id;
    }

    public String getOption_no() {
        return option_no;
    }

    public void setOption_no(String option_no) {
        this.option_no = option_no;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}
