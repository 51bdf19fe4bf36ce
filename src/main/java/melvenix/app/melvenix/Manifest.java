/*
 * Holds the full name of the app's C2D_MESSAGE permission as a string constant.
 */
package melvenix.app.melvenix;

public final class Manifest {
    public static final class permission {
        public static final String C2D_MESSAGE = "melvenix.app.melvenix.permission.C2D_MESSAGE";
    }
}
