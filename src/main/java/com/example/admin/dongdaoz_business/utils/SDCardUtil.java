package com.example.admin.dongdaoz_business.utils;

import android.content.ContentResolver;
import android.content.Context;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;

/**
 * Picture paths and scaling for the photo upload.
 */
public class SDCardUtil {

    private SDCardUtil() {
    }

    /**
     * The file path of a picked picture: the MediaStore DATA column of a content:// Uri, or the
     * path of a file:// Uri. Null when neither gives one.
     */
    public static String parsePicturePath(Context context, Uri uri) {
        if (uri == null) {
            return null;
        }
        if (ContentResolver.SCHEME_FILE.equals(uri.getScheme())) {
            return uri.getPath();
        }
        String path = null;
        Cursor cursor = null;
        try {
            String[] projection = {MediaStore.Images.Media.DATA};
            cursor = context.getContentResolver().query(uri, projection, null, null, null);
            if (cursor != null && cursor.moveToFirst()) {
                int index = cursor.getColumnIndex(MediaStore.Images.Media.DATA);
                if (index >= 0) {
                    path = cursor.getString(index);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        if (path == null && uri.getScheme() == null) {
            path = uri.getPath();
        }
        return path;
    }

    /**
     * A new bitmap with both edges divided by scale (at least 1 pixel each); a scale below 2
     * returns an unscaled copy. The source is left for the caller to recycle.
     */
    public static Bitmap setScaleBitmap(Bitmap photo, int scale) {
        if (photo == null) {
            return null;
        }
        if (scale < 2) {
            return photo.copy(photo.getConfig() == null ? Bitmap.Config.ARGB_8888 : photo.getConfig(), false);
        }
        int width = Math.max(1, photo.getWidth() / scale);
        int height = Math.max(1, photo.getHeight() / scale);
        return Bitmap.createScaledBitmap(photo, width, height, true);
    }

    /**
     * The external storage directory, e.g. /storage/emulated/0.
     */
    public static String getSDCardPath() {
        return Environment.getExternalStorageDirectory().getAbsolutePath();
    }
}
