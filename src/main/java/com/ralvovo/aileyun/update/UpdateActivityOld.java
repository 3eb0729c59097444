/*
 * Shows the notes of a new app version and lets the user skip it, close the screen or start the
 * update. The update path runs in order: a confirmation when not on Wi-Fi, then a check that the
 * app may install packages (opening that settings page and stopping if not), then a runtime
 * permission request. Only when every permission is granted does it start DownloadService with the
 * APK URL and a download directory, after which the screen closes.
 */
package com.ralvovo.aileyun.update;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.provider.Settings;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.RequiresApi;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.ToastUtils;
import com.blankj.utilcode.util.AppUtils;
import com.hjq.permissions.OnPermissionCallback;
import com.hjq.permissions.Permission;
import com.hjq.permissions.XXPermissions;
import com.ralvovo.aileyun.R;
import com.ralvovo.ileyunlibrary.AppPrefs;
import com.ralvovo.ileyunlibrary.base.BaseActivity;
import com.ralvovo.ileyunlibrary.model.Version;
import com.ralvovo.ileyunlibrary.util.DensityUtil;
import com.ralvovo.ileyunlibrary.util.FileUtil;
import com.ralvovo.ileyunlibrary.widget.DialogHelper;

import com.ralvovo.ileyunlibrary.util.AppLogger;

import java.util.List;

public class UpdateActivityOld extends BaseActivity implements View.OnClickListener {
    @BindView(R.id.tv_update_info)
    TextView mTextUpdateInfo;

    private Version version;

    /**
     * The Version goes in as a Serializable extra and is read back in initData; the screen is
     * started for result with request code 1.
     */
    public static void show(Activity activity, Version version) {
        Intent intent = new Intent(activity, UpdateActivityOld.class);
        intent.putExtra("version", version);
        activity.startActivityForResult(intent, 1);
    }

    @Override
    protected int getContentView() {
        return R.layout.activity_update;
    }

    /**
     * Stretches the window to full size and renders the description as HTML; a null or empty
     * description shows nothing.
     */
    @Override
    protected void initData() {
        super.initData();
        setTitle("");
        Window window = getWindow();
        window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT);
        version = (Version) getIntent().getSerializableExtra("version");

        // API 24 and above take the mode flag; older versions only have the one-argument form.
        if (Build.VERSION.SDK_INT >= 24) {
            mTextUpdateInfo.setText(Html.fromHtml(!TextUtils.isEmpty(version.getDescription()) ? version.getDescription() : "", Html.FROM_HTML_MODE_LEGACY));
        } else {
            mTextUpdateInfo.setText(Html.fromHtml(!TextUtils.isEmpty(version.getDescription()) ? version.getDescription() : ""));
        }
    }

    /**
     * Returns true below Android 8.0. From 8.0 on, it returns false after opening the
     * unknown-sources settings page when installs are not allowed; if the check itself throws, the
     * error is logged and the initial true is returned.
     */
    public boolean installProcess() {
        boolean haveInstallPermission = true;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            //先获取是否有安装未知来源应用的权限
            try {
                haveInstallPermission = getPackageManager().canRequestPackageInstalls();
                if (!haveInstallPermission) {//没有权限
                    if (Build.VERSION.SDK_INT >= 26) {
                        openUnknownSourcesSettings();
                    }
                    return false;
                }
            } catch (Exception e) {
                AppLogger.e(e.getMessage());
            }

        }
        return haveInstallPermission;
    }

    /**
     * Opens this app's own page of the install-unknown-apps setting with request code 10086;
     * onActivityResult here only passes the result to super.
     */
    @RequiresApi(api = Build.VERSION_CODES.O)
    private void openUnknownSourcesSettings() {
        Uri packageURI = Uri.parse("package:" + AppUtils.getAppPackageName());
        Intent intent = new Intent(Settings.ACTION_MANAGE_UNKNOWN_APP_SOURCES, packageURI);
        startActivityForResult(intent, 10086);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

    }

    @Override
    @OnClick({R.id.btn_not_show, R.id.btn_close, R.id.btn_update})
    public void onClick(View v) {
        switch (v.getId()) {
            // Turns later update prompts off and stores the update status value 200014 before
            // closing.
            case R.id.btn_not_show:
                AppPrefs.getInstance().setShowUpdate(false); //下次更新不再提示
                AppPrefs.getInstance().setUpdateStatus(200014);
                finish();
                break;
            case R.id.btn_close:
                finish();
                break;
            case R.id.btn_update: //更新
                // Off Wi-Fi, permissions are requested only if the user confirms the dialog.
                if (!DensityUtil.isWifi(this)) {
                    DialogHelper.createConfirmDialog(this, "当前非wifi环境，是否升级？", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            requestExternalStorage();
                        }
                    }).show();
                } else {
                    requestExternalStorage();
                }
                break;
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    /**
     * Returns at once if installProcess reports that installs are not allowed. Above Android 10 it
     * asks for MANAGE_EXTERNAL_STORAGE, otherwise for READ_EXTERNAL_STORAGE, and in both cases for
     * WRITE_SETTINGS and REQUEST_INSTALL_PACKAGES.
     */
    public void requestExternalStorage() {
        if (!installProcess()) {
            return;
        }
        XXPermissions permissionBuilder = XXPermissions.with(this);
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.Q) {
            permissionBuilder.permission(Permission.MANAGE_EXTERNAL_STORAGE);
        } else {
            permissionBuilder.permission(Permission.READ_EXTERNAL_STORAGE);
        }
        permissionBuilder.permission(Permission.WRITE_SETTINGS);
        permissionBuilder.permission(Permission.REQUEST_INSTALL_PACKAGES);
        permissionBuilder.request(new OnPermissionCallback() {
            @Override
            public void onDenied(List<String> permissions, boolean never) {
                // never is true when a permission was denied permanently; the user is then sent to
                // the app's permission settings instead of being asked again.
                if (never) {
                    ToastUtils.showShort("被永久拒绝授权，请手动授予手机存储权限");
                    // 跳转到应用设置界面
                    XXPermissions.startPermissionActivity(UpdateActivityOld.this);
                } else {
                    ToastUtils.showShort("获取手机存储权限失败");
                }
            }

            @Override
            public void onGranted(List<String> permissions, boolean all) {
                // all is false when only some permissions were granted; then only a toast is shown
                // and nothing is downloaded.
                if (all) {
                    String apkpath = FileUtil.getStorageDir(UpdateActivityOld.this, "download").getPath();
                    // The foreground start is limited to 8.0 and above, matching
                    // startForegroundDownload's use of startForegroundService; the service saves
                    // aileyun.apk into apkpath.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                        DownloadService.startForegroundDownload(UpdateActivityOld.this, version.getApkUrl(), apkpath);
                    } else {
                        DownloadService.startDownload(UpdateActivityOld.this, version.getApkUrl(), apkpath);
                    }
                    finish();
                } else {
                    ToastUtils.showShort("获取权限成功，部分权限未正常授予");
                }

            }
        });


    }
}
