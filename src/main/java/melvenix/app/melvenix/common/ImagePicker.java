/*
 * Declares two no-argument callbacks, fromGallery and fromCamera, with no return values.
 */
package melvenix.app.melvenix.common;

public interface ImagePicker {
    void fromGallery();
    void fromCamera();
}
