/*
 * Callback that receives the list of denied permission names and a status code.
 */
package melvenix.app.melvenix.common.setPermission;

import java.util.ArrayList;

public interface PermissionGranted {

    void showPermissionAlert(ArrayList<String> per, int status);
}
