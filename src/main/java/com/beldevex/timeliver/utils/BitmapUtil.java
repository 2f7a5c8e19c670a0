/*
 * Writes an Android Bitmap to a file path as a JPEG at quality 100 and reports success as a
 * boolean.
 */
package com.beldevex.timeliver.utils;

import android.graphics.Bitmap;

import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;

public class BitmapUtil {

    public static boolean saveJpeg(Bitmap bitmap, String fullPath) {
        FileOutputStream fos = null;
        try {

            // Creates or truncates the target file. A missing parent directory or denied access
            // lands in the catch and returns false before anything is compressed.
            fos = new FileOutputStream(fullPath);
        } catch (FileNotFoundException e) {
            e.printStackTrace();
            return false;
        }
        // The returned value comes from compress alone. A later failure to close the stream is
        // only logged and does not change it.
        boolean isSuccess = bitmap.compress(Bitmap.CompressFormat.JPEG, 100, fos);
        if (fos != null) {
            try {
                fos.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        return isSuccess;
    }
}
