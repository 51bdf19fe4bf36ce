package melvenix.app.melvenix.common;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Environment;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

public class CommonMethods {

    /**
     * Writes a lossless PNG into the public DCIM folder and replaces any file with the same name.
     * On a write error the file is deleted, so the returned File does not exist.
     */
    public static File makeFile(Bitmap bmBigImage,String fileName) {
        File sd = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM);
        File oldFile = new File(sd, fileName);
        if (oldFile.exists()) {
            oldFile.delete();
        }
        File file = new File(sd, fileName);

        FileOutputStream out = null;
        try {
            out = new FileOutputStream(file.getPath());
            // PNG is lossless, so the quality value of 100 has no effect.
            bmBigImage.compress(Bitmap.CompressFormat.PNG, 100, out);

        } catch (Exception e) {
            e.printStackTrace();
            file.delete();
        } finally {
            try {
                if (out != null) {
                    out.close();
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        return file;
    }
    public static File compressFile(File imageFile,String fileName) {

        // Downsamples to roughly 400x400 or less. If decoding fails, the null bitmap throws inside
        // the try and the file is deleted, so the returned File does not exist.
        Bitmap bmBigImage = shrinkBitmap(imageFile.getPath(),400,400);
        File sd = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM);
        File oldFile = new File(sd, fileName);
        if (oldFile.exists()) {
            oldFile.delete();
        }
        File file = new File(sd, fileName);

        FileOutputStream out = null;
        try {
            out = new FileOutputStream(file.getPath());
            bmBigImage.compress(Bitmap.CompressFormat.PNG, 100, out);

        } catch (Exception e) {
            e.printStackTrace();
            file.delete();
        } finally {
            try {
                if (out != null) {
                    out.close();
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        return file;
    }


    // First pass reads only the image bounds to pick a sample size, second pass decodes the downsampled bitmap.
    public static Bitmap shrinkBitmap(String file, int width, int height){

        BitmapFactory.Options bmpFactoryOptions = new BitmapFactory.Options();
        bmpFactoryOptions.inJustDecodeBounds = true;
        // In bounds-only mode this returns null and only fills outWidth and outHeight.
        Bitmap bitmap = BitmapFactory.decodeFile(file, bmpFactoryOptions);

        // Example: a 1600x1000 image gives heightRatio ceil(2.5)=3 and widthRatio 4, so
        // inSampleSize 4, which is about 400x250.
        int heightRatio = (int)Math.ceil(bmpFactoryOptions.outHeight/(float)height);
        int widthRatio = (int)Math.ceil(bmpFactoryOptions.outWidth/(float)width);

        // If both ratios are 1 or less, inSampleSize stays at its default and the full-size image
        // is decoded.
        if (heightRatio > 1 || widthRatio > 1)
        {
            if (heightRatio > widthRatio)
            {
                bmpFactoryOptions.inSampleSize = heightRatio;
            } else {
                bmpFactoryOptions.inSampleSize = widthRatio;
            }
        }

        // This must be reset, or the second decode would also return only bounds and a null
        // bitmap.
        bmpFactoryOptions.inJustDecodeBounds = false;
        bitmap = BitmapFactory.decodeFile(file, bmpFactoryOptions);
        return bitmap;
    }



}
