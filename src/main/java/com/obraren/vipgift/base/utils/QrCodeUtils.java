/*
 * Turns text into a black-and-white QR bitmap using ZXing.
 */
package com.obraren.vipgift.base.utils;

import android.graphics.Bitmap;
import android.graphics.Color;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;

public class QrCodeUtils {

    /** A square QR code of the text, size pixels wide; null when the text can't be encoded. */
    public static Bitmap createQrCode(String text, int size) {
        BitMatrix matrix;
        try {
            // Only WriterException is caught, so any other exception from encode reaches the
            // caller.
            matrix = new QRCodeWriter().encode(text, BarcodeFormat.QR_CODE, size, size);
        } catch (WriterException e) {
            return null;
        }
        int[] pixels = new int[size * size];
        for (int y = 0; y < size; y++) {
            for (int x = 0; x < size; x++) {
                // Pixels are stored row by row, while BitMatrix.get takes x first; with size 3, x
                // 2 and y 1 lands at index 5.
                pixels[y * size + x] = matrix.get(x, y) ? Color.BLACK : Color.WHITE;
            }
        }
        return Bitmap.createBitmap(pixels, size, size, Bitmap.Config.ARGB_8888);
    }
}
