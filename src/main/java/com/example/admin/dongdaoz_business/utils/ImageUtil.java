package com.example.admin.dongdaoz_business.utils;

import android.graphics.Bitmap;

import java.io.ByteArrayOutputStream;

/**
 * Bitmap conversions for uploads.
 */
public class ImageUtil {

    private ImageUtil() {
    }

    /**
     * The bitmap as JPEG bytes at quality 90.
     */
    public static byte[] Bitmap2Bytes(Bitmap bm) {
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        bm.compress(Bitmap.CompressFormat.JPEG, 90, baos);
        return baos.toByteArray();
    }
}
