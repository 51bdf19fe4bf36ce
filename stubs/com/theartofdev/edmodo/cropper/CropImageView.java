// Stand-in for android-image-cropper: the crop options the project sets (the stand-in crops a centred rectangle).
package com.theartofdev.edmodo.cropper;

public class CropImageView {

    public enum Guidelines {
        ON
    }

    public enum CropShape {
        RECTANGLE
    }
}
