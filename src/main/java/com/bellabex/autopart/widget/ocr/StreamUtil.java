package com.bellabex.autopart.widget.ocr;

import android.graphics.Bitmap;
import android.graphics.Matrix;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * Saves the cropped VIN area of a camera frame as a JPEG in a folder; returns the file's path, or
 * an empty string when it could not be written.
 */
public class StreamUtil {

    public String saveBitmapFile(Bitmap bitmap, String dir, String prefix) {
        // The millisecond timestamp keeps saves with the same prefix apart; two saves in the same
        // millisecond write the same file.
        File file = new File(dir, prefix + "_" + System.currentTimeMillis() + ".jpg");
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
            return file.getAbsolutePath();
        } catch (IOException e) {
            e.printStackTrace();
            return "";
        }
    }

    /**
     * As saveBitmapFile, for a frame taken in portrait: the crop is turned upright first.
     */
    public String saveBitmapFile2(Bitmap bitmap, String dir, String prefix) {
        Matrix matrix = new Matrix();
        // A quarter turn clockwise, so the saved image's width and height are the crop's height
        // and width.
        matrix.postRotate(90);
        Bitmap rotated = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
        return saveBitmapFile(rotated, dir, prefix);
    }
}
