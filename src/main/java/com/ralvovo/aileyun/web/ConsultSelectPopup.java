/*
 * Bottom popup for a consultation chat that lets the user tick local images, pick or take photos,
 * start a video call, or open the consult history. When created, it binds its views, asks the
 * server for the other party's profile without waiting for the reply, and lists the device's
 * images in a horizontal strip where up to nine can be ticked. Each chosen image goes through
 * sendFile, which uploads it and posts the server reply, tagged with the consult id, on the
 * EventBus with code 300. The history button posts code 301 instead. Most clicks close the popup
 * at once, so uploads and the video request finish after it is gone.
 */
package com.ralvovo.aileyun.web;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.ralvovo.aileyun.R;
import com.ralvovo.aileyun.api.PatientApi;
import com.ralvovo.aileyun.account.AccountHelper;
import com.ralvovo.aileyun.ui.doctor.ImageSelAdapter;
import com.ralvovo.aileyun.ui.nav.TRTCVideoCallActivity;
import com.ralvovo.aileyun.util.LocalImageQuery;
import com.ralvovo.ileyunlibrary.bean.old.FileEntity;
import com.ralvovo.ileyunlibrary.http.ResponseCallback;
import com.ralvovo.ileyunlibrary.http.ResponseObserver;
import com.ralvovo.ileyunlibrary.model.ApiResult;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.PictureSelector;
import com.lxj.xpopup.core.BottomPopupView;

import com.ralvovo.ileyunlibrary.util.AppLogger;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import okhttp3.Headers;
import okhttp3.HttpUrl;

import org.greenrobot.eventbus.EventBus;

public class ConsultSelectPopup extends BottomPopupView implements View.OnClickListener {

    @BindView(R.id.pic_rv)
    RecyclerView recyclerView;
    @BindView(R.id.ll_vchat)
    LinearLayout ll_vchat;
    @BindView(R.id.ll_pic)
    LinearLayout ll_pic;
    @BindView(R.id.ll_camera)
    LinearLayout ll_camera;
    @BindView(R.id.ll_consult_his)
    LinearLayout ll_consult_his;
    @BindView(R.id.cancel_action)
    TextView cancel_action;

    /**
     * Adapter over mediaFiles; the item click handler changes entries in place and redraws only
     * the tapped row.
     */
    private ImageSelAdapter imageAdapter;
    /**
     * Set when a tap ticks an image and cleared when the last ticked image is unticked; the bottom
     * button checks it to decide whether to send or just close.
     */
    private boolean hasSelection = false;
    /**
     * Ticked images in tap order, capped at nine by the item click handler; onDismiss empties it.
     */
    private List<FileEntity> selectedFiles = new ArrayList<>();
    /**
     * Every image returned by LocalImageQuery, in query order; the item click handler flips each
     * entry's checked flag.
     */
    private List<FileEntity> mediaFiles = new ArrayList<>();
    private Context context;

    /**
     * Holds the constructor value until the profile reply replaces it; the video branch uses it as
     * the callee's name.
     */
    private String userName;
    private String extraInfo;
    private Integer consultType;

    private String memberName;
    private String targetUserId;
    /**
     * Stays null until the profile reply arrives; the video branch passes it as the callee's
     * avatar.
     */
    private String userHeadPath;
    private String memberHeadPath;


    private String consultId;

    /**
     * Only stores its arguments. targetUserId must parse as a long and consultType must not be
     * null, because onCreate and the video branch parse and unbox them.
     */
    public ConsultSelectPopup(Context context, String consultId, String userName, String extraInfo, String targetUserId, Integer consultType) {
        super(context);
        this.context = context;
        this.userName = userName;
        this.extraInfo = extraInfo;
        this.consultId = consultId;
        this.targetUserId = targetUserId;
        this.consultType = consultType;
    }


    // Uploads the file and posts the upload result as an image-selection event.
    private void sendFile(File file, String mimeType) {
        // Null, missing and zero-length files are stopped here with a toast, so no empty upload is
        // sent.
        if (file == null || !file.exists() || file.length() == 0) {
            ToastUtils.showShort("没有找到文件");
            return;
        }
        List<File> files = new ArrayList<>();
        List<String> devIds = new ArrayList<>();
        files.add(file);
        // The body is typed with the caller's MIME string and sent under the form field name
        // "file", keeping the file's own name.
        RequestBody fileBody = RequestBody.create(MediaType.parse(mimeType), file);
        MultipartBody.Part file_ = MultipartBody.Part.createFormData("file", file.getName(), fileBody);
        PatientApi.getInstance(context);
        PatientApi.uploadImage(new ResponseObserver(new ResponseCallback() {
            @Override
            public void onFault(String errorMsg) {
                ToastUtils.showShort(errorMsg);
            }

            @Override
            public void onSucess(Integer code, Headers headers, String value, HttpUrl traceContext) {
                // The reply body is parsed as a JSON object, and consultId plus an empty content
                // are added. The result is then posted as code 300. A reply that does not parse to
                // an object posts nothing.
                JSONObject jsonObject = JSON.parseObject(value);
                if (jsonObject != null) {
                    jsonObject.put("consultId", consultId);
                    jsonObject.put("content", "");
                    EventBus.getDefault().post(new ApiResult(300, "图片选择", JSON.toJSONString(jsonObject)));
                }
            }

            @Override
            public void onComplete() {
            }
        },context, false), file_);
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        ButterKnife.bind(this);
        PatientApi.getInstance(context);
        // This request runs asynchronously. The fields below are set only when the reply arrives,
        // so a video call started before then uses the constructor's userName and a null avatar.
        PatientApi.getConsultUserInfo(new ResponseObserver(new ResponseCallback() {
            @Override
            public void onFault(String msg) {
                ToastUtils.showShort(msg);
            }

            @Override
            public void onSucess(Integer code, Headers headers, String value, HttpUrl traceContext) {
                JSONObject jsonObject = JSON.parseObject(value);
                if (jsonObject == null) {
                    return;
                }
                // Blank values fall back to fixed text, except memberHeadPath, which falls back to
                // an empty string.
                userName = TextUtils.isEmpty(jsonObject.getString("userName")) ? "未知" : jsonObject.getString("userName");
                memberName = TextUtils.isEmpty(jsonObject.getString("memberName")) ? "未知" : jsonObject.getString("memberName");
                userHeadPath = TextUtils.isEmpty(jsonObject.getString("userHeadPath")) ? "未知" : jsonObject.getString("userHeadPath");
                memberHeadPath = TextUtils.isEmpty(jsonObject.getString("memberHeadPath")) ? "" : jsonObject.getString("memberHeadPath");
            }

            @Override
            public void onComplete() {
            }
        },context, false), Long.valueOf(targetUserId), AccountHelper.getUserId());
        // Video consult is only offered for consult type 2
        if (consultType.intValue() == 2) {
            ll_vchat.setVisibility(VISIBLE);
        } else {
            ll_vchat.setVisibility(GONE);
        }
        // Each row map is copied into a FileEntity. Absent path, title or mimeType keys become
        // empty strings, and every entry starts unticked.
        LocalImageQuery imageQuery = LocalImageQuery.getInstance(context);
        List<Map<String, Object>> queryImages = imageQuery.queryImages();
        for (int i = 0; i < queryImages.size(); i++) {
            FileEntity fileEntity = new FileEntity();
            fileEntity.setPath(queryImages.get(i).get("path") == null ? ""
                    : queryImages.get(i).get("path").toString());
            fileEntity.setTitle(queryImages.get(i).get("title") == null ? ""
                    : queryImages.get(i).get("title").toString());
            fileEntity.setMimeType(queryImages.get(i).get("mimeType") == null ? ""
                    : queryImages.get(i).get("mimeType").toString());
            fileEntity.setChecked(false);
            mediaFiles.add(fileEntity);
        }
        imageAdapter = new ImageSelAdapter(R.layout.item_img_list, mediaFiles);
        imageAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {

            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Tapping an unticked image adds it unless nine are already picked. For example,
                // with 9 selected, a tenth tap only shows the limit toast and leaves the item
                // unticked. Tapping a ticked image removes it, and when the count drops to 0 the
                // button label returns to cancel.
                if (!mediaFiles.get(position).isChecked()) {
                    if (selectedFiles.size() == 9) {
                        ToastUtils.showShort("最多只能选择9张图片");
                        mediaFiles.get(position).setChecked(false);
                    } else {
                        selectedFiles.add(mediaFiles.get(position));
                        mediaFiles.get(position).setChecked(true);
                        if (selectedFiles.size() > 0) {
                            cancel_action.setText("发送");
                            hasSelection = true;
                        }
                    }
                } else {
                    selectedFiles.remove(mediaFiles.get(position));
                    mediaFiles.get(position).setChecked(false);
                    if (selectedFiles.size() == 0) {
                        cancel_action.setText("取消");
                        hasSelection = false;
                    }
                }
                imageAdapter.notifyItemChanged(position);
            }
        });
        // The images scroll in one horizontal row, not reversed.
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false);
        recyclerView.setLayoutManager(linearLayoutManager);
        recyclerView.setAdapter(imageAdapter);
        recyclerView.setHasFixedSize(true);


    }

    @Override
    protected void onDismiss() {
        // Drops the pending selection each time the popup closes.
        selectedFiles.clear();
    }

    @Override
    protected void onShow() {
        super.onShow();
    }

    @Override
    protected int getMaxHeight() {
        // Caps the popup at half the window height; for example, a 2000 px window gives 1000 px.
        return (int) (com.lxj.xpopup.util.XPopupUtils.getWindowHeight(getContext()) * 0.5f);
    }


    @Override
    protected int getImplLayoutId() {
        return R.layout.pop_up_func_pannel;
    }

    /**
     * Reached both through the annotation binding and the listener interface. After the switch,
     * every branch dismisses the popup except the video branch's early return when no one is
     * logged in.
     */
    @OnClick({R.id.cancel_action, R.id.ll_vchat, R.id.ll_pic,
            R.id.ll_camera, R.id.ll_consult_his})
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ll_vchat:
                // A logged-in user with an id is required; otherwise a toast is shown and the
                // popup stays open.
                if (AccountHelper.getUser() == null || AccountHelper.getUser().getId() == null) {
                    ToastUtils.showShort("请先登录后进行视频咨询");
                    return;
                }
                // The caller is the current account. The single callee is the consult target,
                // using the name and avatar that onCreate's profile reply filled in.
                TRTCVideoCallActivity.UserInfo userA = new TRTCVideoCallActivity.UserInfo();
                userA.userId = AccountHelper.getUser().getId().toString();
                userA.userAvatar = AccountHelper.getUser().getHeadPath();
                userA.userName = AccountHelper.getUser().getName();
                List<TRTCVideoCallActivity.UserInfo> userInfoList = new ArrayList<>();
                TRTCVideoCallActivity.UserInfo userB = new TRTCVideoCallActivity.UserInfo();
                userB.userId = targetUserId;
                userB.userAvatar = userHeadPath;
                userB.userName = userName;
                userInfoList.add(userB);

                PatientApi.getInstance(context);
                // The call screen opens only after the server accepts the video consult; on
                // failure, only a toast appears.
                PatientApi.startVideoConsult(new ResponseObserver(new ResponseCallback() {
                    @Override
                    public void onFault(String msg) {
                        ToastUtils.showShort(msg);
                    }

                    @Override
                    public void onSucess(Integer code, Headers headers, String value, HttpUrl traceContext) {


                        TRTCVideoCallActivity.startCallSomeone(context, userA, userInfoList, consultId);
                    }

                    @Override
                    public void onComplete() {

                    }
                },context, false), Long.valueOf(targetUserId), AccountHelper.getUser().getId());
                break;
            case R.id.ll_pic:
                // The picker needs context to be an Activity. Each picked image is uploaded
                // separately, and a failure on one only shows a toast before moving on to the
                // next.
                PictureSelector.create((Activity) context)
                        .openGallery(com.luck.picture.lib.config.PictureMimeType.ofImage())
                        .imageEngine(GlideImageEngine.getInstance())
                        .forResult(new com.luck.picture.lib.listener.OnResultCallbackListener<LocalMedia>() {
                            @Override
                            public void onCancel() {

                            }

                            @Override
                            public void onResult(List<LocalMedia> result) {
                                for (int i = 0; i < result.size(); i++) {
                                    try {
                                        sendFile(com.blankj.utilcode.util.FileUtils.getFileByPath(result.get(i).getRealPath()), result.get(i).getMimeType());
                                    } catch (Exception e) {
                                        ToastUtils.showShort(e.getMessage());
                                    }
                                }
                            }
                        });
                break;
            case R.id.ll_camera:
                // Same flow as the gallery branch, but each photo comes from the camera.
                PictureSelector.create((Activity) context)
                        .openCamera(com.luck.picture.lib.config.PictureMimeType.ofImage())
                        .imageEngine(GlideImageEngine.getInstance())
                        .forResult(new com.luck.picture.lib.listener.OnResultCallbackListener<LocalMedia>() {
                            @Override
                            public void onCancel() {

                            }

                            @Override
                            public void onResult(List<LocalMedia> result) {
                                for (int i = 0; i < result.size(); i++) {
                                    try {
                                        String path = result.get(i).getRealPath();
                                        if (TextUtils.isEmpty(path)) {
                                            // When getRealPath() gives an empty path, getPath() is used instead.
                                            path = result.get(i).getPath();
                                        }
                                        sendFile(com.blankj.utilcode.util.FileUtils.getFileByPath(path), result.get(i).getMimeType());
                                    } catch (Exception e) {
                                        ToastUtils.showShort(e.getMessage());
                                    }
                                }
                            }
                        });
                break;
            case R.id.ll_consult_his:
                // Posts code 301 with an empty payload; nothing is uploaded.
                EventBus.getDefault().post(new ApiResult(301, "咨询历史", ""));
                break;
            case R.id.cancel_action:
                if (hasSelection) {
                    for (int i = 0; i < selectedFiles.size(); i++) {
                        try {
                            sendFile(com.blankj.utilcode.util.FileUtils.getFileByPath(selectedFiles.get(i).getPath()
                                    .replace("file://", "")), selectedFiles.get(i).getMimeType());
                        } catch (Exception e) {
                            AppLogger.e(e.getMessage());
                        }
                    }
                }
                break;
        }
        // Runs right after the switch, so the popup closes while any picker result or upload is
        // still pending.
        dismiss();
    }

}
