/*
 * Compresses a bitmap into a file path at full quality.
 */
package com.obraren.vipgift.base.utils;

import android.graphics.Bitmap;

import java.io.FileOutputStream;
import java.io.IOException;

public class BitmapSaver {

    /** Writes the bitmap to the file; false when that fails. */
    public static boolean saveBitmap(Bitmap bitmap, String path, Bitmap.CompressFormat format) {
        // Try-with-resources closes the stream on every path; quality 100 is ignored by lossless
        // formats such as PNG.
        try (FileOutputStream out = new FileOutputStream(path)) {
            return bitmap.compress(format, 100, out);
        } catch (IOException e) {
            e.printStackTrace();
            return false;
        }
    }
}
