package com.ralvovo.aileyun.util;

import android.content.ContentResolver;
import android.content.Context;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.provider.MediaStore;

import com.ralvovo.ileyunlibrary.util.IoUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

public class LocalImageQuery {

    private Context context;
    private static LocalImageQuery instance;

    private LocalImageQuery(Context context) {
        this.context = context;
    }

    /**
     * This is not synchronized, and the context passed on any later call is ignored.
     */
    public static LocalImageQuery getInstance(Context context) {
        if (instance == null) {
            instance = new LocalImageQuery(context);
        }
        return instance;
    }

    /**
     * Returns "0" when no id has been saved yet.
     */
    private String getImageId() {
        SharedPreferences prefs = context.getSharedPreferences("imageInfo", Context.MODE_PRIVATE);

        String imageId = prefs.getString("imageId", "0");

        return imageId;
    }

    private void saveImageId(String id) {
        SharedPreferences.Editor editor = context.getSharedPreferences("imageInfo", Context.MODE_PRIVATE).edit();

        editor.putString("imageId", id);
        // commit writes synchronously, so the id is stored before queryImages returns.
        editor.commit();
    }

    public ArrayList<Map<String, Object>> queryImages() {
        ContentResolver mContentResolver = context.getContentResolver();
        ArrayList<Map<String, Object>> imgs = new ArrayList<>();

        Cursor mCursor = null;
        try {
            getImageId();

            mCursor = mContentResolver.query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, null,
                    "mime_type=? or mime_type=? or mime_type=?", new String[]{"image/jpeg", "image/png", "image/jpg"}, MediaStore.Images.Media.DATE_MODIFIED + " DESC");

            mCursor.moveToFirst();

            // An empty result adds nothing and leaves the saved id untouched.
            if (mCursor != null && mCursor.getCount() > 0) {
                Map<String, Object> img = new HashMap<>();
                String title = mCursor.getString(mCursor.getColumnIndex(MediaStore.Images.Media.TITLE));
                String mime_type = mCursor.getString(mCursor.getColumnIndex(MediaStore.Images.Media.MIME_TYPE));
                String path = "file://" + mCursor.getString(mCursor.getColumnIndex(MediaStore.Images.Media.DATA));

                img.put("title", title);
                img.put("path", path);
                img.put("mimeType", mime_type);

                imgs.add(img);

                while (mCursor.moveToNext()) {
                    Map<String, Object> img1 = new HashMap<>();
                    String title1 = mCursor.getString(mCursor.getColumnIndex(MediaStore.Images.Media.TITLE));
                    String mime_type1 = mCursor.getString(mCursor.getColumnIndex(MediaStore.Images.Media.MIME_TYPE));
                    String path1 = "file://" + mCursor.getString(mCursor.getColumnIndex(MediaStore.Images.Media.DATA));

                    img1.put("title", title1);
                    img1.put("path", path1);
                    img1.put("mimeType", mime_type1);

                    imgs.add(img1);
                }

                // With the descending sort, the last row is the least recently modified image, and
                // its _ID is the one saved.
                mCursor.moveToLast();

                String imgIndex = mCursor.getString(mCursor.getColumnIndex(MediaStore.Images.Media._ID));

                saveImageId(imgIndex);

                mCursor.close();
            }

        } catch (Exception e) {
            // On failure the stack trace is printed, and any rows read before the failure are
            // still returned, reversed.
            e.printStackTrace();
        } finally {
            // Closes the cursor on every path, including after an exception.
            IoUtils.closeQuietly(mCursor);
        }

        // Turns the newest-first order into oldest-first.
        Collections.reverse(imgs);

        return imgs;
    }
}
