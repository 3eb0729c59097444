/*
 * Shows a web page inside a fragment, with a native title bar for back, close, collect/follow and
 * share. Callers start it through one of the show overloads, which copy values into Intent extras.
 * initBundle reads those extras into fields, initData asks the server for the current collect or
 * follow state, and initWidget builds the final page url before adding SuperWebX5Fragment with it.
 * From onStart until onDestroy the activity handles ApiResult events over EventBus; these set the
 * share title, reload the page, call page JavaScript or toggle title-bar buttons. Back presses and
 * the left icon go back in web history first.
 */
package com.ralvovo.aileyun.web;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.graphics.PixelFormat;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.blankj.utilcode.util.ToastUtils;
import com.hjq.permissions.OnPermissionCallback;
import com.hjq.permissions.XXPermissions;
import com.ralvovo.aileyun.MainActivity;
import com.ralvovo.aileyun.R;
import com.ralvovo.aileyun.account.AccountHelper;
import com.ralvovo.aileyun.api.PatientApi;
import com.ralvovo.aileyun.base.BackActivity;
import com.ralvovo.aileyun.share.ShareDialog;
import com.ralvovo.aileyun.util.LoginHelper;
import com.ralvovo.ileyunlibrary.http.ResponseCallback;
import com.ralvovo.ileyunlibrary.http.ResponseObserver;
import com.ralvovo.ileyunlibrary.location.LocaltionManagerment;
import com.ralvovo.ileyunlibrary.model.ApiResult;
import com.ralvovo.ileyunlibrary.widget.widget.TitleBar;
import com.ralvovo.ileyunlibrary.widget.widget.empty.EmptyLayout;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;

import com.ralvovo.ileyunlibrary.util.AppLogger;

import java.util.Date;
import java.util.List;
import java.util.Map;

import okhttp3.Headers;
import okhttp3.HttpUrl;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.greenrobot.eventbus.EventBus;

/**
 * 内嵌网页的本地activity
 */
public class WebCommonActivity extends BackActivity implements View.OnClickListener, IWXAPIEventHandler {
    public static final String TYPE_KEY = "type_key";
    public static final String TYPE_URL = "urlstr";
    @BindView(R.id.back_title_bar)
    TitleBar mTitleBar;
    @BindView(R.id.empty_layout)
    EmptyLayout emptyLayout;
    private FragmentManager fragmentManager;
    /**
     * Created in initWidget; onBackPressed, onKeyDown, onClick and onMessageEvent all dereference
     * it, so those paths rely on initWidget having run.
     */
    private SuperWebX5Fragment webFragment;
    private Long unitId;
    private String url;
    /**
     * Starts as the same url extra but receives only some of the query parameters added to url
     * (never the token, user info, facilityType or timestamp); it is what the share dialog gets.
     */
    private String shareUrl;
    private Long id;
    private String userId;
    private Long articleId;
    private boolean showCollect;
    private boolean showShare;
    /**
     * When false, initWidget appends the token and the other query parameters; when true the url
     * is loaded as passed in, plus any path suffix added before that check.
     */
    private boolean tokenNeeded;
    protected ShareDialog shareDialog;
    /**
     * Set only by a successful ApiResult event; showShareDialog does nothing while it is empty.
     */
    private String title;
    /**
     * Sent back as the data of the sticky collect/follow events so a receiver can tell which item
     * changed; 0 when the caller did not pass it.
     */
    private int pos;
    private Uri redirectUri;
    private String imgUrl;
    private String name;
    private Integer count;


    /**
     * Sets the title-bar checkbox from Boolean.valueOf(data): only the text "true", in any letter
     * case, checks it, and anything else, including null, clears it. A failure is shown as a toast
     * and leaves the checkbox as it was.
     */
    private void loadFollowState(Long guidanceId) {
        PatientApi.getInstance(this);
        PatientApi.unbindMember(new ResponseObserver(new ResponseCallback() {
            @Override
            public void onSucess(Integer code, Headers call, String data, HttpUrl response) {
                if (Boolean.valueOf(data)) {
                    mTitleBar.setCbChecked(true);
                } else {
                    mTitleBar.setCbChecked(false);
                }
            }

            @Override
            public void onComplete() {

            }

            @Override
            public void onFault(String message) {
                ToastUtils.showShort(message);
            }
        }, this, false), guidanceId, AccountHelper.getUserId());
    }

    /**
     * Same parsing as loadFollowState. Both write the same checkbox, so when an article and a user
     * are both set, whichever response arrives last decides its state.
     */
    private void loadCollectState(Long orderId) {
        PatientApi.getInstance(this);
        PatientApi.getStoreAndStatus(new ResponseObserver(new ResponseCallback() {
            @Override
            public void onSucess(Integer code, Headers call, String data, HttpUrl response) {
                if (Boolean.valueOf(data)) {
                    mTitleBar.setCbChecked(true);
                } else {
                    mTitleBar.setCbChecked(false);
                }
            }

            @Override
            public void onComplete() {

            }

            @Override
            public void onFault(String message) {
                ToastUtils.showShort(message);
            }
        }, this, false), orderId);
    }

    /**
     * 分享dialog
     */
    private void showShareDialog() {
        // title is filled only when the page reports success through an ApiResult event, so
        // tapping share before that does nothing.
        if (TextUtils.isEmpty(title) || TextUtils.isEmpty(shareUrl)) {
            return;
        }
        shareDialog.show();
    }

    /**
     * 收藏与关注
     */
    private void toggleCollectOrFollow() {
        // The checkbox has already changed by the time this runs, so its current value is sent as
        // the wanted state (true means collect). A null or zero articleId skips the article
        // request.
        if (articleId != null && articleId.intValue() != 0) {
            PatientApi.getInstance(this);
            PatientApi.storeArticle(new ResponseObserver(new ResponseCallback() {
                @Override
                public void onSucess(Integer code, Headers call, String data, HttpUrl response) {
                    // The sticky event carries 20001 for collect or 20002 for uncollect, together
                    // with pos, so it also reaches subscribers that register later.
                    if (mTitleBar.getCbChecked().isChecked()) {
                        mTitleBar.setCbChecked(true);
                        ToastUtils.showShort("收藏成功");
                        EventBus.getDefault().postSticky(new ApiResult(20001, "收藏", pos));
                    } else {
                        mTitleBar.setCbChecked(false);
                        ToastUtils.showShort("取消收藏");
                        EventBus.getDefault().postSticky(new ApiResult(20002, "取消收藏", pos));
                    }
                }

                @Override
                public void onComplete() {

                }

                @Override
                public void onFault(String msg) {
                    // On failure the box is flipped back, so it again shows the state it had
                    // before the tap.
                    mTitleBar.setCbChecked(!mTitleBar.getCbChecked().isChecked());
                    ToastUtils.showShort(msg);
                }
            }, this, false), articleId, mTitleBar.getCbChecked().isChecked());
        }
        // Runs independently of the article branch, so with both an articleId and a userId one tap
        // sends two requests. Long.valueOf throws NumberFormatException if userId is not numeric.
        if (!TextUtils.isEmpty(userId)) {
            PatientApi.getInstance(this);
            //关注用户和取消关注
            PatientApi.followUser(new ResponseObserver(new ResponseCallback() {
                @Override
                public void onSucess(Integer code, Headers call, String data, HttpUrl response) {
                    if (mTitleBar.getCbChecked().isChecked()) {
                        mTitleBar.setCbChecked(true);
                        EventBus.getDefault().postSticky(new ApiResult(20001, "关注", pos));
                        ToastUtils.showShort("关注成功");
                    } else {
                        mTitleBar.setCbChecked(false);
                        EventBus.getDefault().postSticky(new ApiResult(20002, "取消关注", pos));
                        ToastUtils.showShort("取消关注");
                    }
                }

                @Override
                public void onComplete() {

                }

                @Override
                public void onFault(String msg) {
                    // Unlike the article branch, a failed follow request leaves the checkbox as
                    // tapped.
                    ToastUtils.showShort(msg);
                }
            }, this, false), Long.valueOf(userId), mTitleBar.getCbChecked().isChecked());
        }

    }

    /**
     * Starts the activity from a loosely typed map; a null map starts nothing. Missing keys fall
     * back to defaults: url becomes "underdev", which initWidget shows as a placeholder instead of
     * a page, and numeric ids become 0. Ids are parsed from their text, so 12 and "12" both work,
     * but non-numeric text throws NumberFormatException. The three flags are cast, so they must be
     * Boolean objects.
     */
    public static void show(Context context, Map entity) {
        if (entity == null) {
            return;
        }
        String url = "underdev";
        String name = "";
        String imgUrl = "";
        Long unitId = 0L;
        String userId = "";
        Long id = 0L;
        Long articleId = 0L;
        boolean isShowShare = false;
        boolean isShowCollect = false;
        boolean isTokenNeeded = false;

        if (entity.get("url") != null) {
            url = entity.get("url").toString();
        }

        if (entity.get("name") != null) {
            name = (entity.get("name").toString());
        }

        if (entity.get("imgUrl") != null) {
            imgUrl = (entity.get("imgUrl").toString());
        }

        if (entity.get("unitId") != null) {
            unitId = Long.valueOf(entity.get("unitId").toString());
        }
        if (entity.get("userId") != null) {
            userId = entity.get("userId").toString();
        }
        if (entity.get("id") != null) {
            id = Long.valueOf(entity.get("id").toString());
        }
        if (entity.get("articleId") != null) {
            articleId = Long.valueOf(entity.get("articleId").toString());
        }
        if (entity.get("isShowShare") != null) {
            isShowShare = (Boolean) entity.get("isShowShare");
        }
        if (entity.get("isShowCollect") != null) {
            isShowCollect = (Boolean) entity.get("isShowCollect");
        }
        if (entity.get("isTokenNeeded") != null) {
            isTokenNeeded = (Boolean) entity.get("isTokenNeeded");
        }
        // pos, brief and csId are not put in here, so the activity reads them back as 0 or null.
        Intent intent = new Intent(context, WebCommonActivity.class);
        intent.putExtra("url", url);
        intent.putExtra("name", name);
        intent.putExtra("unitId", unitId);
        intent.putExtra("userId", userId);
        intent.putExtra("id", id);
        intent.putExtra("articleId", articleId);
        intent.putExtra("isShowShare", isShowShare);
        intent.putExtra("isShowCollect", isShowCollect);
        intent.putExtra("isTokenNeeded", isTokenNeeded);
        intent.putExtra("imgUrl", imgUrl);
        context.startActivity(intent);
    }


    @Override
    protected String getTitleRes() {
        return name;
    }

    @Override
    protected boolean initBundle(Bundle bundle) {
        // getLongExtra returns 0 both when an extra is absent and when an overload stored a null
        // Long, so these ids are never null after this.
        id = getIntent().getLongExtra("id", 0);
        articleId = getIntent().getLongExtra("articleId", 0);
        unitId = getIntent().getLongExtra("unitId", 0);
        userId = getIntent().getStringExtra("userId");
        name = getIntent().getStringExtra("name");
        count = getIntent().getIntExtra("count", 0);
        url = getIntent().getStringExtra("url");
        // shareUrl starts as the raw url; initWidget then extends url and shareUrl separately.
        shareUrl = getIntent().getStringExtra("url");
        showCollect = getIntent().getBooleanExtra("isShowCollect", false);
        showShare = getIntent().getBooleanExtra("isShowShare", false);
        tokenNeeded = getIntent().getBooleanExtra("isTokenNeeded", false);
        pos = getIntent().getIntExtra("pos", 0);
        // Normalised to an empty string so the later share setup sees "" instead of null.
        imgUrl = getIntent().getStringExtra("imgUrl") == null ? "" : getIntent().getStringExtra("imgUrl");
        return super.initBundle(bundle);
    }

    @Override
    protected void initData() {
        super.initData();
        articleId = getIntent().getLongExtra("articleId", 0);
        // The collect state is queried only for a real article and a logged-in user; otherwise the
        // box stays unchecked.
        if (articleId != 0 && AccountHelper.getUser() != null && AccountHelper.getUserId() != null) {
            loadCollectState(articleId);
        }
        // A userId of "0" counts as no user. The empty check comes first, so an empty id never
        // reaches Long.valueOf.
        if (!TextUtils.isEmpty(userId) && !userId.equals("0")) {
            loadFollowState(Long.valueOf(userId));
        }
    }


    @Override
    protected void initWidget() {
        super.initWidget();
        getWindow().setFormat(PixelFormat.TRANSLUCENT);
        final Intent intent = getIntent();
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_HARDWARE_ACCELERATED);
        setSwipeBackEnable(true);
        if (!TextUtils.isEmpty(name)) {
            this.mTitleBar.setTitle(name);
        }
        shareDialog = new ShareDialog(this);
        // The "underdev" placeholder from show(Context, Map) switches the empty layout to a
        // no-data message with error type 5; every other url uses type 4.
        if (url.contains("underdev")) {
            emptyLayout.setNoDataContent("开发小哥哥正在努力研发中，敬请期待!");
            emptyLayout.setErrorType(5);
        } else {
            emptyLayout.setErrorType(4);
        }
        if (showShare) {
            mTitleBar.setShareVisible(true);
        } else {
            mTitleBar.setShareVisible(false);
        }
        if (showCollect) {
            mTitleBar.setCollectVisible(true);
        } else {
            mTitleBar.setCollectVisible(false);
        }


        // For these paths the user id is appended with no separator: ".../doctorHome/" and "42"
        // give ".../doctorHome/42". Recording permission is then requested; granting it needs no
        // further action here.
        if (url.contains("/consultationHome/") || url.contains("/doctorHome/")) {  //远程问诊中心
            url = url + userId;
            shareUrl = shareUrl + userId;
            XXPermissions.with(this)
                    .permission(Manifest.permission.RECORD_AUDIO)

                    .request(
                            new OnPermissionCallback() {
                                @Override
                                public void onDenied(List<String> permissions, boolean all) {
                                    // When the second flag is true, the settings page is opened so
                                    // the permission can be granted by hand; otherwise only a
                                    // toast is shown.
                                    if (all) {
                                        //拒绝授权做的处理，提示用户授权
                                        ToastUtils.showShort("被永久拒绝授权，请手动授予录音权限");
                                        //如果是被永久拒绝就跳转到应用权限系统设置页面
                                        XXPermissions.startPermissionActivity(WebCommonActivity.this, permissions);
                                    } else {
                                        ToastUtils.showShort("获取录音权限失败");
                                    }
                                }

                                @Override
                                public void onGranted(List<String> permissions, boolean all) {

                                }
                            });
        }

        // These pages get the numeric id appended right after the path in the same way; id is 0
        // when the caller supplied none.
        if (url.contains("/drugActivityDetails/") || url.contains("/hospitalDetails/") || url.contains("https://consult.example/consult/#/chatConsultation/") || url.contains("https://consult.example/consult/#/payOrder/") || url.contains("https://consult.example/consult/#/chatConsulOrderDetails/")) {
            url = url + id;
        }
        if (!tokenNeeded) {
            if (url.indexOf("?") > 0) {
                if (url.indexOf("token=") > 0) {
                    url += AccountHelper.getToken();
                } else {
                    url += "&token=" + AccountHelper.getToken();
                }
            } else {
                url += "?token=" + AccountHelper.getToken();
            }

            // The logged-in user object is turned into JSON and percent-encoded by Uri.encode, so
            // its quotes and braces travel as one query value.
            url += "&userInfo=" + Uri.encode(JSON.toJSONString(AccountHelper.getUser()));
            // From here on, shareUrl gets only unitId, lat/lng, doctorId, userId and csId, and
            // never the token.
            shareUrl += "?share=1";

            // The logged-in user's unitId replaces the one passed in the intent.
            if (AccountHelper.getUser() != null && AccountHelper.getUser().getUnitId() != null) {
                unitId = AccountHelper.getUser().getUnitId();
                url += "&unitId=" + unitId;
                shareUrl += "&unitId=" + unitId;
            }
            if (url.contains("OnlineAuther")) //在线认证,需要带地理位置参数
            {
                // Coordinates are added only when the location manager has both of them; otherwise
                // the page gets none.
                if (LocaltionManagerment.getInstance(this).getLat() != null && LocaltionManagerment.getInstance(this).getLng() != null) {
                    url += "&lat=" + LocaltionManagerment.getInstance(this).getLat() + "&lng=" + LocaltionManagerment.getInstance(this).getLng();
                    shareUrl += "&lat=" + LocaltionManagerment.getInstance(this).getLat() + "&lng=" + LocaltionManagerment.getInstance(this).getLng();
                }
            }
            // Unlike the two userId checks below, this one does not test userId, so a missing id
            // is appended as the text "null" or as empty text.
            if (url.contains("questionList")) {
                url += "&doctorId=" + userId;

                shareUrl += "&doctorId=" + userId;
            }
            if (url.contains("doctorHome") && !TextUtils.isEmpty(userId)) {
                url += "&" + "userId=" + userId;
                shareUrl += "&userId=" + userId;
            }
            if (url.contains("personalloan") && !TextUtils.isEmpty(userId)) {
                url += "&" + "userId=" + userId;
                shareUrl += "&userId=" + userId;
            }
            // csId comes straight from the intent. None of the show overloads here set it, so it
            // appears only when another caller adds that extra.
            if (url.contains("doctorHome") && !TextUtils.isEmpty(getIntent().getStringExtra("csId"))) {
                url += "&" + "csId=" + getIntent().getStringExtra("csId");
                shareUrl += "&csId=" + getIntent().getStringExtra("csId");
            }
            // facilityType and the millisecond timestamp go only into url; the changing t value
            // makes each load's url distinct.
            url += "&facilityType=APP";
            url += "&t=" + new Date().getTime();

        }

        // 日志中隐藏token
        AppLogger.log("access url is:" + url.replaceAll("token=[^&]*", "token=***"));
        // Logged as is, because shareUrl never carries the token.
        AppLogger.log(shareUrl);

        fragmentManager = getSupportFragmentManager();
        // 2. 开启一个事务，通过调用 beginTransaction() 方法开启。
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        Bundle args = new Bundle();
        webFragment = SuperWebX5Fragment.newInstance(args);
        // 3. 向容器内加入Fragment，一般使用add()方法实现，需要注意的是这里是针对Fragment来操作的。
        transaction.add(R.id.container_framelayout, webFragment, SuperWebX5Fragment.class.getName());
        // By this point url holds every parameter added above; it is put into args after
        // newInstance and add, but before commit.
        args.putString("url_key", url);
        // 4. 提交事物，调用commit()方法提交。
        transaction.commit();

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Hands back navigation entirely to the web view's history. Unlike onKeyDown and the left
     * icon, it never finishes the activity.
     */
    @Override
    public void onBackPressed() {
        webFragment.superWeb.back();
    }

    @Override
    protected View.OnClickListener getIconClickListener() {
        return this;
    }

    @Override
    protected int getLeftIconRes() {
        return R.mipmap.back_arrow;
    }

    @Override
    protected String getCloseWording() {
        return "关闭";
    }

    @Override
    protected int getRightIconRes() {
        return R.mipmap.share_img;
    }

    @Override
    protected int getBackDrawable() {
        return R.drawable.collect_sel;
    }

    @Override
    protected int getContentView() {
        return R.layout.activity_common;
    }

    /**
     * The title bar's four buttons all arrive here through the binding class.
     */
    @OnClick({R.id.left_iv_icon, R.id.tv_close, R.id.cb_collect, R.id.right_iv_icon})
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.left_iv_icon:
                // back() reports whether the web view could go back; the activity closes only when
                // it could not.
                if (!webFragment.superWeb.back()) { //跳转Fragment内部Web回退
                    finish();
                }
                break;
            case R.id.tv_close:
                finish();
                break;
            case R.id.cb_collect:
                // With no logged-in user, the box is reset and the login flow starts instead of a
                // request.
                if (AccountHelper.getUser() == null) {
                    mTitleBar.setCbChecked(false);
                    LoginHelper.getInstance().startOneKeyLogin(this, null);
                    return;
                }
                toggleCollectOrFollow();
                break;
            case R.id.right_iv_icon:
                showShareDialog();
                break;
        }
    }

    /**
     * Always posts a non-sticky ApiResult with code 207 and unregisters from EventBus, which was
     * registered in onStart. Pages whose url contains "/patient/#/index?" also send a local
     * broadcast with the user_info action.
     */
    @Override
    protected void onDestroy() {
        if (redirectUri != null) {
            MainActivity.show(this);
        }
        //关闭
        super.onDestroy();
        if (url.contains("/patient/#/index?")) {

            Intent intent = new Intent();
            intent.setAction("com.qiaoyun.aileyun" + ".user_info");
            LocalBroadcastManager.getInstance(this).sendBroadcast(intent);
        }
        EventBus.getDefault().post(new ApiResult(207, null, null));

        EventBus.getDefault().unregister(this);

    }

    /**
     * The back key is always consumed by returning true, whether the web view went back or the
     * activity finished, so it never reaches the default handling.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) { //点击返回键
            if (!webFragment.superWeb.back()) { //跳转Fragment内部Web回退
                finish();
            }
            return true; //防止退出应用
        }
        return super.onKeyDown(keyCode, event);
    }


    /**
     * Runs on the main thread. Events arrive from onStart until onDestroy, so a stopped activity
     * still handles them. Codes 300 and 301 pass the text of data to the page's JavaScript
     * functions sendTextIosOrAnd and openInquiryHistory. Codes 201, 202 and a success reset the
     * empty layout to type 4, and unmatched codes are ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(ApiResult event) {
        if (event != null && event.isSuccess()) {
            //执行成功
            emptyLayout.setErrorType(4);

            String msg = event.getMessage();
            if (WebCommonActivity.this.isDestroyed()) {
                return;
            }
            // The success message becomes the page title: the share title, the title-bar text, and
            // the non-empty title that showShareDialog requires.
            shareDialog.setTitle(msg);
            title = msg;

            // brief is set only by the full show overload; otherwise it is null.
            shareDialog.setupShare(this, msg, getIntent().getStringExtra("brief"), shareUrl, imgUrl);
            getmTitleBar().setTitle(title);
        } else if (event != null && event.getCode() == 201) {
            //执行失败
            emptyLayout.setErrorType(4);
        } else if (event != null && event.getCode() == 202) {
            //执行失败
            emptyLayout.setErrorType(4);
        } else if (event != null && event.getCode() == 211) {
            //执行成功再次刷新
            webFragment.getWebLayout().getWeb().loadUrl("about:blank");

            // Loads a blank page first so the real url is fetched again, then appends the event
            // message as userId. Example: url "a?b=1" and message "42" give "a?b=1&userId=42"; a
            // url without a query gets "?userId=42".
            webFragment.getWebLayout().getWeb().loadUrl(url + (url.indexOf("?") > 0 ? "&" : "?") + "userId=" + event.getMessage());
        } else if (event != null && event.getCode() == 500) {
            // 不做处理
        } else if (event != null && event.getCode() == 300) {
            //向h5发送消息
            webFragment.superWeb.getJsEntraceAccess().quickCallJs("sendTextIosOrAnd", event.getData().toString());
        } else if (event != null && event.getCode() == 301) {
            //打开问诊详情
            webFragment.superWeb.getJsEntraceAccess().quickCallJs("openInquiryHistory", event.getData().toString());
        } else if (event != null && event.getCode() == 5011) {

            // For 5011 and 5012, data must be a Boolean; it shows or hides the collect and share
            // buttons respectively.
            if ((Boolean) event.getData()) {
                mTitleBar.setCollectVisible(true);
            } else {
                mTitleBar.setCollectVisible(false);
            }
        } else if (event != null && event.getCode() == 5012) {
            if ((Boolean) event.getData()) {
                mTitleBar.setShareVisible(true);
            } else {
                mTitleBar.setShareVisible(false);
            }
        } else if (event != null && event.getCode() == 5013) {
            // Any exception from the reload is caught and ignored, so this event cannot crash the
            // activity.
            try {
                webFragment.getWebLayout().getWeb().reload();
            } catch (Exception e) {

            }
        }
    }


    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);

    }


    /**
     * Both IWXAPIEventHandler callbacks only log the request or response; nothing here acts on it.
     */
    @Override
    public void onReq(BaseReq req) {
        AppLogger.log(req);
    }

    @Override
    public void onResp(BaseResp resp) {
        AppLogger.log(resp);
    }

    /**
     * The registration is guarded because onStart runs again after every stop, while unregistering
     * happens only in onDestroy.
     */
    @Override
    public void onStart() {
        super.onStart();
        // Register the event bus
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    /**
     * Passes a null unitId, code, brief, imgUrl and articleId, pos 0 and every flag false, so
     * initWidget appends the token and query parameters.
     */
    public static void show(Context context, String url, String name) {
        show(context, url, null, null, name, null, null, null, 0, false, false, false);

    }

    /**
     * An empty or null url starts nothing. id, userId and csId are not put in, so the activity
     * reads them back as 0, null and null.
     */
    public static void show(Context context, String url, Long unitId, String code, String name, String brief, String imgUrl, Long articleId, int pos, boolean isShowShare, boolean isShowCollect, boolean isTokenNedeed) {
        if (TextUtils.isEmpty(url)) {
            return;
        }
        Intent intent = new Intent(context, WebCommonActivity.class);
        intent.putExtra("url", url);
        intent.putExtra("unitId", unitId);
        intent.putExtra("code", code);
        intent.putExtra("name", name);
        intent.putExtra("brief", brief);
        intent.putExtra("imgUrl", imgUrl);
        intent.putExtra("articleId", articleId);
        intent.putExtra("pos", pos);
        intent.putExtra("isShowShare", isShowShare);
        intent.putExtra("isShowCollect", isShowCollect);
        intent.putExtra("isTokenNeeded", isTokenNedeed);
        context.startActivity(intent);
    }
}
