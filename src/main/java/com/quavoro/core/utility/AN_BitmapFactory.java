/*
 * Shrinks a picture file as it loads so that its longest side is at most maxSize. It first decodes
 * with a power-of-two sample size, then scales exactly. It also turns a bitmap into base64 PNG
 * text.
 */
package com.quavoro.core.utility;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.Base64;

import java.io.ByteArrayOutputStream;

public class AN_BitmapFactory {

    /** The picture in the file, scaled down so that neither side is above maxSize. */
    public static Bitmap DecodeFile(String path, int maxSize) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, options);

        int sampleSize = 1;
        // Doubles the sample size while the side it would give still reaches maxSize. For 400 wide
        // and maxSize 100, 200 and 100 pass, giving 4, and 50 stops.
        while (Math.max(options.outWidth, options.outHeight) / (sampleSize * 2) >= maxSize) {
            sampleSize *= 2;
        }
        options.inJustDecodeBounds = false;
        options.inSampleSize = sampleSize;
        Bitmap bitmap = BitmapFactory.decodeFile(path, options);

        int longestSide = Math.max(bitmap.getWidth(), bitmap.getHeight());
        if (longestSide <= maxSize) {
            return bitmap;
        }
        // Math.max(1, …) keeps a very thin side from rounding to zero pixels.
        float scale = (float) maxSize / longestSide;
        return Bitmap.createScaledBitmap(bitmap,
                Math.max(1, Math.round(bitmap.getWidth() * scale)),
                Math.max(1, Math.round(bitmap.getHeight() * scale)),
                true);
    }

    /** The picture as PNG, in base64. */
    public static String EncodeToBase64(Bitmap bitmap) {
        ByteArrayOutputStream stream = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, stream);
        return Base64.encodeToString(stream.toByteArray(), Base64.NO_WRAP);
    }
}
