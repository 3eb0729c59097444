// Stand-in for the yuyh ImageSelector library (not served by Maven Central): only the members this app calls.
package com.yuyh.library.imgsel;

import android.app.Activity;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/**
 * The picker screen: a grid of the device's images (MediaStore), drawn by the config's
 * {@link ImageLoader}, with a camera tile first when {@code needCamera}. Single select returns
 * the tapped image at once; multi select toggles up to {@code maxNum} images and returns them on
 * the confirm button. The result is an ArrayList of file paths under the extra "result", with
 * RESULT_OK. Declare this activity in the app's manifest.
 */
public class ImgSelActivity extends Activity {

    private static final String INTENT_RESULT = "result";
    private static final int REQUEST_CAMERA = 5;

    private static ImgSelConfig sConfig;

    private ImgSelConfig mConfig;
    private final List<String> mImages = new ArrayList<>();
    private final ArrayList<String> mSelected = new ArrayList<>();
    private Button mBtnConfirm;
    private BaseAdapter mAdapter;

    public static void startActivity(Activity activity, ImgSelConfig config, int requestCode) {
        sConfig = config;
        activity.startActivityForResult(new Intent(activity, ImgSelActivity.class), requestCode);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mConfig = sConfig;
        if (mConfig == null) {
            finish();
            return;
        }
        if (mConfig.statusBarColor != -1) {
            getWindow().setStatusBarColor(mConfig.statusBarColor);
        }
        int pad = (int) (10 * getResources().getDisplayMetrics().density);

        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);

        LinearLayout titleBar = new LinearLayout(this);
        titleBar.setOrientation(LinearLayout.HORIZONTAL);
        titleBar.setGravity(Gravity.CENTER_VERTICAL);
        titleBar.setBackgroundColor(mConfig.titleBgColor);
        titleBar.setPadding(pad, pad, pad, pad);

        ImageView back = new ImageView(this);
        if (mConfig.backResId != -1) {
            back.setImageResource(mConfig.backResId);
        } else {
            back.setImageResource(android.R.drawable.ic_menu_revert);
        }
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setResult(RESULT_CANCELED);
                finish();
            }
        });
        titleBar.addView(back);

        TextView title = new TextView(this);
        title.setText(mConfig.title);
        title.setTextColor(mConfig.titleColor);
        title.setTextSize(18);
        title.setPadding(pad, 0, pad, 0);
        titleBar.addView(title, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));

        mBtnConfirm = new Button(this);
        mBtnConfirm.setText(mConfig.btnText);
        mBtnConfirm.setTextColor(mConfig.btnTextColor);
        mBtnConfirm.setVisibility(mConfig.multiSelect ? View.VISIBLE : View.GONE);
        mBtnConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!mSelected.isEmpty()) {
                    deliver(mSelected);
                }
            }
        });
        titleBar.addView(mBtnConfirm);
        root.addView(titleBar);

        // Unlike the real library, where this label opens a list of image folders, here it is
        // fixed text that does nothing when tapped, and the grid always shows every image.
        TextView folder = new TextView(this);
        folder.setText(mConfig.allImagesText);
        folder.setPadding(pad, pad / 2, pad, pad / 2);
        root.addView(folder);

        final int cellSize = getResources().getDisplayMetrics().widthPixels / 3;
        GridView grid = new GridView(this);
        grid.setNumColumns(3);
        mAdapter = new BaseAdapter() {
            @Override
            public int getCount() {
                return mImages.size() + (mConfig.needCamera ? 1 : 0);
            }

            @Override
            public Object getItem(int position) {
                return isCamera(position) ? null : mImages.get(imageIndex(position));
            }

            @Override
            public long getItemId(int position) {
                return position;
            }

            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                FrameLayout cell = new FrameLayout(ImgSelActivity.this);
                cell.setLayoutParams(new AbsListView.LayoutParams(cellSize, cellSize));
                ImageView image = new ImageView(ImgSelActivity.this);
                image.setScaleType(ImageView.ScaleType.CENTER_CROP);
                cell.addView(image, new FrameLayout.LayoutParams(cellSize, cellSize));
                if (isCamera(position)) {
                    image.setScaleType(ImageView.ScaleType.CENTER);
                    image.setImageResource(android.R.drawable.ic_menu_camera);
                    return cell;
                }
                String path = mImages.get(imageIndex(position));
                mConfig.loader.displayImage(ImgSelActivity.this, path, image);
                if (mSelected.contains(path)) {
                    TextView mark = new TextView(ImgSelActivity.this);
                    mark.setText("\u2713");
                    mark.setTextColor(0xFFFFFFFF);
                    mark.setBackgroundColor(0x80000000);
                    mark.setGravity(Gravity.CENTER);
                    cell.addView(mark, new FrameLayout.LayoutParams(cellSize, cellSize));
                }
                return cell;
            }
        };
        grid.setAdapter(mAdapter);
        grid.setOnItemClickListener((parent, view, position, id) -> onCellClick(position));
        root.addView(grid, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1));

        setContentView(root);
        loadImages();
    }

    private boolean isCamera(int position) {
        return mConfig.needCamera && position == 0;
    }

    private int imageIndex(int position) {
        return mConfig.needCamera ? position - 1 : position;
    }

    private void onCellClick(int position) {
        if (isCamera(position)) {
            Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
            if (intent.resolveActivity(getPackageManager()) != null) {
                startActivityForResult(intent, REQUEST_CAMERA);
            } else {
                Toast.makeText(this, "No camera", Toast.LENGTH_SHORT).show();
            }
            return;
        }
        String path = mImages.get(imageIndex(position));
        if (!mConfig.multiSelect) {
            ArrayList<String> result = new ArrayList<>();
            result.add(path);
            deliver(result);
            return;
        }
        if (mSelected.contains(path)) {
            mSelected.remove(path);
        } else if (mSelected.size() >= mConfig.maxNum) {
            Toast.makeText(this, "At most " + mConfig.maxNum, Toast.LENGTH_SHORT).show();
            return;
        } else {
            mSelected.add(path);
        }
        mBtnConfirm.setText(mSelected.isEmpty() ? mConfig.btnText
                : mConfig.btnText + "(" + mSelected.size() + "/" + mConfig.maxNum + ")");
        mAdapter.notifyDataSetChanged();
    }

    private void loadImages() {
        mImages.clear();
        String[] projection = {MediaStore.Images.Media.DATA};
        try (Cursor cursor = getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                projection, null, null, MediaStore.Images.Media.DATE_ADDED + " DESC")) {
            while (cursor != null && cursor.moveToNext()) {
                String path = cursor.getString(0);
                if (path != null && new File(path).exists()) {
                    mImages.add(path);
                }
            }
        } catch (SecurityException e) {
            // no permission to read the images: the grid shows the camera tile only
        }
        mAdapter.notifyDataSetChanged();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode != REQUEST_CAMERA || resultCode != RESULT_OK || data == null
                || data.getExtras() == null || !(data.getExtras().get("data") instanceof Bitmap)) {
            return;
        }
        // The saved photo is the small thumbnail that the camera app returns in the "data" extra,
        // because the capture intent gives no EXTRA_OUTPUT file; the real library asks the camera
        // to write the full-size photo to a file.
        Bitmap photo = (Bitmap) data.getExtras().get("data");
        File dir = getExternalCacheDir() != null ? getExternalCacheDir() : getCacheDir();
        File file = new File(dir, "IMG_" + System.currentTimeMillis() + ".jpg");
        try (FileOutputStream out = new FileOutputStream(file)) {
            photo.compress(Bitmap.CompressFormat.JPEG, 90, out);
        } catch (IOException e) {
            Toast.makeText(this, "Could not save the photo", Toast.LENGTH_SHORT).show();
            return;
        }
        ArrayList<String> result = new ArrayList<>();
        result.add(file.getAbsolutePath());
        deliver(result);
    }

    private void deliver(ArrayList<String> paths) {
        Intent data = new Intent();
        data.putStringArrayListExtra(INTENT_RESULT, paths);
        setResult(RESULT_OK, data);
        finish();
    }
}
