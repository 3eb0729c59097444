package com.ralvovo.ileyunlibrary.util;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Environment;
import android.util.Base64;

import com.ralvovo.ileyunlibrary.AppContext;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * Saving images to files.
 */
public class BitmapUtils {

    /**
     * Saves bitmap as a JPEG under the app's external cache dir, "share" folder (the internal
     * cache dir when there is no external storage), for handing to another app. Returns the file
     * path, or null when it could not be saved.
     */
    public static String saveBitmap(Bitmap bitmap) {
        AppContext app = AppContext.getInstance();
        if (bitmap == null || app == null) {
            return null;
        }
        File root = app.getExternalCacheDir() != null ? app.getExternalCacheDir() : app.getCacheDir();
        File file = new File(new File(root, "share"), "share_" + System.currentTimeMillis() + ".jpg");
        return save(bitmap, file) ? file.getAbsolutePath() : null;
    }

    /**
     * Decodes a base64 image (anything up to and including the first ',' - a data-URL header - is
     * skipped) and saves it as name_&lt;time&gt;.jpg in the app's pictures folder, then tells the
     * media scanner. Returns the file path, or null when it could not be saved.
     */
    public static String saveBase64Image(Context context, String base64, String name) {
        if (base64 == null) {
            return null;
        }
        String data = base64.substring(base64.indexOf(',') + 1);
        Bitmap bitmap;
        try {
            byte[] bytes = Base64.decode(data, Base64.DEFAULT);
            bitmap = BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
        } catch (IllegalArgumentException e) {
            return null;
        }
        if (bitmap == null) {
            return null;
        }
        File dir = context.getExternalFilesDir(Environment.DIRECTORY_PICTURES);
        if (dir == null) {
            dir = new File(context.getFilesDir(), Environment.DIRECTORY_PICTURES);
        }
        File file = new File(dir, name + "_" + System.currentTimeMillis() + ".jpg");
        if (!save(bitmap, file)) {
            return null;
        }
        context.sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.fromFile(file)));
        return file.getAbsolutePath();
    }

    private static boolean save(Bitmap bitmap, File file) {
        File dir = file.getParentFile();
        if (dir != null && !dir.exists() && !dir.mkdirs()) {
            return false;
        }
        FileOutputStream out = null;
        try {
            out = new FileOutputStream(file);
            return bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out);
        } catch (IOException e) {
            return false;
        } finally {
            IoUtils.closeQuietly(out);
        }
    }
}
