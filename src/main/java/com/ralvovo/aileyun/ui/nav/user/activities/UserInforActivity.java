/*
 * Shows the signed-in user's account settings and keeps the avatar, nickname and verification
 * label in step with the server and the cached account. initWidget fills the views from
 * AccountHelper's cached UserBean and registers on the default EventBus, and onDestroy undoes
 * that. Picking a photo uploads it through uploadHeadImage. On success the new path is cached and
 * posted as an ApiResult with code 20005, which this same activity receives in onMessageEvent and
 * turns into an updateUserInfo call. Code 20006 carries a new nickname through the same route, and
 * 20004 carries a verification flag.
 */
package com.ralvovo.aileyun.ui.nav.user.activities;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.RadioGroup;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.blankj.utilcode.util.ToastUtils;
import com.ralvovo.aileyun.R;
import com.ralvovo.aileyun.api.PatientApi;
import com.ralvovo.aileyun.base.BackActivity;
import com.ralvovo.aileyun.account.AccountHelper;
import com.ralvovo.aileyun.web.GlideImageEngine;
import com.ralvovo.ileyunlibrary.bean.UserBean;
import com.ralvovo.ileyunlibrary.http.ResponseCallback;
import com.ralvovo.ileyunlibrary.http.ResponseObserver;
import com.ralvovo.ileyunlibrary.model.ApiResult;
import com.ralvovo.ileyunlibrary.widget.AvatarView;
import com.ralvovo.ileyunlibrary.widget.widget.PreferenceRightDetailView;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.listener.OnResultCallbackListener;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.interfaces.OnSelectListener;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import okhttp3.Headers;
import okhttp3.HttpUrl;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Also acts as the title bar's icon listener through getIconClickListener, so the bound rows and
 * the icon share one onClick.
 */
public class UserInforActivity extends BackActivity implements View.OnClickListener {
    /**
     * 账号资料相关
     */
    public static final int BINDHOS = 1001;
    public static final int IDCARD = 1002;
    public static final int MEDCARD = 1003;
    public static final int REALNAME = 1004;
    public static final int HEADIMG = 1005;
    public static final int NICKNAME = 1006;
    public static final int GENDER = 1007;
    public static final int BIRTHDAY = 1008;
    public static final int PHONE = 1009;
    public static final int LOCATION = 1010;

    @BindView(R.id.tv_account)
    PreferenceRightDetailView tvAccount;
    @BindView(R.id.tv_nickname)
    PreferenceRightDetailView tvNickName;
    @BindView(R.id.tv_verify)
    PreferenceRightDetailView tvVerify;
    @BindView(R.id.tv_user_img)
    AvatarView headImg;

    private UserBean user;
    private View view;
    private RadioGroup radioGroup;
    private boolean pending;
    private Dialog dialog;
    private String extraString;
    private String headPath;
    private File imageFile;

    /**
     * No extras are passed, so everything shown comes from the cached account.
     */
    public static void show(Context context) {
        context.startActivity(new Intent(context, UserInforActivity.class));
    }

    @Override
    protected void initWidget() {
        super.initWidget();
        setSwipeBackEnable(true);
        // Must pair with the unregister in onDestroy. Without it, no 20004, 20005 or 20006 event
        // reaches onMessageEvent, including the one this activity posts after an avatar upload.
        EventBus.getDefault().register(this);
        user = AccountHelper.getUser();
        // With no cached user, every row keeps its layout default.
        if (user != null) {
            if (user.getRealNameStatus()) {
                tvVerify.setContent("已认证");
            } else {
                tvVerify.setContent("未认证");
            }
            // An empty head path leaves the AvatarView as laid out and headPath null.
            if (!TextUtils.isEmpty(user.getHeadPath())) {
                headPath = user.getHeadPath();
                headImg.setAvatarUrl(headPath);
            }
            tvAccount.setContent(user.getMobileInfo());
            tvNickName.setContent(user.getNickName());
        }
    }

    @Override
    @OnClick({R.id.tv_account, R.id.tv_nickname, R.id.tv_verify, R.id.tv_user_img,
            R.id.left_iv_icon})
    public void onClick(View v) {
        // Each click arrives here either through the ButterKnife binding or as the title bar icon
        // listener; ids not listed fall to default and do nothing.
        switch (v.getId()) {
            case R.id.left_iv_icon:
                finish();
                break;
            case R.id.tv_user_img:
                // Bottom sheet choices: position 0 opens the camera and position 1 the gallery.
                // Both feed the same upload path, and any other position does nothing.
                new XPopup.Builder(this)
                        .autoDismiss(true)
                        .asBottomList("选择图片", new String[]{"拍照", "手机"}, new OnSelectListener() {
                            @Override
                            public void onSelect(int position, String text) {
                                switch (position) {
                                    case 0:
                                        PictureSelector.create(UserInforActivity.this)
                                                .openCamera(com.luck.picture.lib.config.PictureMimeType.ofImage())
                                                .imageEngine(GlideImageEngine.getInstance())
                                                .forResult(new OnResultCallbackListener<LocalMedia>() {
                                                    @Override
                                                    public void onResult(List<LocalMedia> result) {
                                                        // Each returned item is uploaded on its own. An
                                                        // exception for one item becomes a toast, and the
                                                        // loop moves on to the next.
                                                        for (int i = 0; i < result.size(); i++) {
                                                            try {
                                                                String str = result.get(i).getRealPath();
                                                                // When getRealPath() gives an empty string, getPath() is tried
                                                                // instead. The second branch below uses the same
                                                                // fallback.
                                                                if (TextUtils.isEmpty(str)) {
                                                                    str = result.get(i).getPath();
                                                                }
                                                                // The item's own MIME type becomes the multipart
                                                                // body's media type.
                                                                uploadHeadImage(com.blankj.utilcode.util.FileUtils.getFileByPath(str), result.get(i).getMimeType());
                                                            } catch (Exception e) {
                                                                ToastUtils.showShort(e.getMessage());
                                                            }
                                                        }
                                                    }

                                                    // Cancelling leaves the avatar as it is.
                                                    @Override
                                                    public void onCancel() {

                                                    }
                                                });
                                        break;
                                    case 1:
                                        // Same flow as the camera branch, but the source is the
                                        // device gallery.
                                        PictureSelector.create(UserInforActivity.this)
                                                .openGallery(com.luck.picture.lib.config.PictureMimeType.ofImage())
                                                .imageEngine(GlideImageEngine.getInstance())
                                                .selectionMode(1)
                                                .forResult(new OnResultCallbackListener<LocalMedia>() {
                                                    @Override
                                                    public void onResult(List<LocalMedia> result) {
                                                        for (int i = 0; i < result.size(); i++) {
                                                            try {
                                                                String str = result.get(i).getRealPath();
                                                                if (TextUtils.isEmpty(str)) {
                                                                    str = result.get(i).getPath();
                                                                }
                                                                uploadHeadImage(com.blankj.utilcode.util.FileUtils.getFileByPath(str), result.get(i).getMimeType());
                                                            } catch (Exception e) {
                                                                ToastUtils.showShort(e.getMessage());
                                                            }
                                                        }
                                                    }

                                                    @Override
                                                    public void onCancel() {

                                                    }
                                                });
                                        break;
                                }
                            }
                        }).show();
                break;
            case R.id.tv_nickname:
                // Passes the shown nickname, or an empty string for a blank row. A new nickname is
                // applied here only when it arrives as a 20006 event; no activity result is read.
                String extra = "";
                if (!TextUtils.isEmpty(tvNickName.getContent().toString())) {
                    extra = tvNickName.getContent().toString();
                }
                InforInputActivity.show(this, extra);
                break;
            case R.id.tv_verify:
                // The label here is refreshed only by 20004 events in onMessageEvent.
                ProfileActivity.show(this);
                break;
            default:
                break;
        }
    }

    /**
     * Sends one image as the multipart form field "file", typed by headType, through
     * PatientApi.uploadImage. A null, missing or zero-length file stops with a toast before any
     * request is built.
     */
    private void uploadHeadImage(File file, String headType) {
        if (file == null || !file.exists() || file.length() == 0) {
            ToastUtils.showShort("没有找到文件");
            return;
        }
        List<File> fileList = new ArrayList<>();
        new ArrayList<>();
        fileList.add(file);
        RequestBody body = RequestBody.create(MediaType.parse(headType), file);
        MultipartBody.Part part = MultipartBody.Part.createFormData("file",
                file.getName(), body);
        PatientApi.with(this);
        PatientApi.uploadImage(new ResponseObserver(new ResponseCallback() {
            @Override
            public void onSucess(Integer code, Headers headers, String body, HttpUrl response) {
                // The body is read as a JSON object whose filePath becomes the new avatar. If
                // parsing yields null, nothing changes and no event is posted.
                JSONObject objStr = JSONObject.parseObject(body);
                if (objStr != null) {
                    headPath = objStr.getString("filePath");
                    headImg.setAvatarUrl(headPath);
                    // Rereads the cached user so the saved copy gains only the new path. The
                    // posted 20005 event then makes onMessageEvent send this path to the server
                    // along with the cached nickname.
                    user = AccountHelper.getUser();
                    user.setHeadPath(headPath);
                    AccountHelper.saveUser(user);
                    EventBus.getDefault().post(new ApiResult(20005, "更新头像", headPath));
                }
            }

            @Override
            public void onFault(String errorMsg) {
                ToastUtils.showShort(errorMsg);
            }

            @Override
            public void onComplete() {

            }
        }, this, true), part);
    }

    /**
     * Sends both fields in one call, so callers pass the cached value for whichever one is
     * unchanged. The server's reply replaces the cached UserBean whole. The reply is held in a
     * local that shadows the field, so the activity's user field is not updated here.
     */
    private void updateUserInfo(String nickName, String headUrl) {
        PatientApi.with(this);
        PatientApi.updateNickAndHead(new ResponseObserver(new ResponseCallback() {
            @Override
            public void onSucess(Integer code, Headers headers, String body, HttpUrl response) {
                UserBean user = JSON.parseObject(body, UserBean.class);
                AccountHelper.saveUser(user);
                // An empty head path in the reply keeps the current avatar, but the nickname row
                // is always overwritten from the reply.
                if (!TextUtils.isEmpty(user.getHeadPath()))  {
                    headPath = user.getHeadPath();
                    headImg.setAvatarUrl(headPath);
                }
                tvNickName.setContent(user.getNickName());
            }

            @Override
            public void onFault(String errorMsg) {
                ToastUtils.showShort(errorMsg);
            }

            @Override
            public void onComplete() {

            }
        }, this, false), nickName, headUrl);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops event delivery once the views are gone.
        EventBus.getDefault().unregister(this);
    }

    /**
     * Delivered on the main thread, so the views can be touched directly. Each code needs non-null
     * data, and 20004 data is cast to Boolean, so another type there throws ClassCastException.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(ApiResult ar) {
        if (ar.getCode() == 20004 && ar.getData() != null) {
            if ((Boolean) ar.getData()) {
                tvVerify.setContent("已认证");
            } else {
                tvVerify.setContent("未认证");
            }
        } else if (ar.getCode() == 20005 && ar.getData() != null) {
            // Keeps the cached nickname and sends the new head path.
            updateUserInfo(AccountHelper.getUser().getNickName(), ar.getData().toString());
        } else if (ar.getCode() == 20006 && ar.getData() != null) {
            // Takes the new nickname from the event and keeps the cached head path.
            updateUserInfo(ar.getData().toString(), AccountHelper.getUser().getHeadPath());
        }
    }

    @Override
    protected int getContentView() {
        return R.layout.activity_user_infor;
    }

    @Override
    protected String getTitleRes() {
        return "账号设置";
    }

    @Override
    protected View.OnClickListener getIconClickListener() {
        return this;
    }

    @Override
    protected int getLeftIconRes() {
        return R.mipmap.back_arrow;
    }
}
