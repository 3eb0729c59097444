/*
 * Drives the settings screen. initView restores the push and clip switches from AppPrefs, shows or
 * hides the logout row by login state and attaches change listeners; lazyLoadData later syncs the
 * clip toggle again and measures the cache folders for the size label. A single onClick switch
 * routes each tapped row by id to login, messages, cache clearing, logout, web pages, sharing,
 * about, update checks or the app market. The stored "push" integer and the relate-clip flag are
 * the state these switches share with AppPrefs.
 */
package com.ralvovo.aileyun.ui.setting;

import android.annotation.SuppressLint;
import android.os.Build;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.ServiceUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.fanneng.android.web.utils.SuperWebX5Utils;
import com.ralvovo.aileyun.MainActivity;
import com.ralvovo.aileyun.R;
import com.ralvovo.aileyun.account.AccountHelper;
import com.ralvovo.aileyun.service.CallService;
import com.ralvovo.aileyun.share.ShareDialog;
import com.ralvovo.aileyun.ui.msg.MsgActivity;
import com.ralvovo.aileyun.ui.nav.user.activities.UserInforActivity;
import com.ralvovo.aileyun.update.AppUpdateChecker;
import com.ralvovo.aileyun.util.LoginHelper;
import com.ralvovo.aileyun.web.WebCommonActivity;
import com.ralvovo.ileyunlibrary.AppContext;
import com.ralvovo.ileyunlibrary.AppPrefs;
import com.ralvovo.ileyunlibrary.BaseApplication;
import com.ralvovo.ileyunlibrary.base.BaseFragment;
import com.ralvovo.ileyunlibrary.model.ApiResult;
import com.ralvovo.ileyunlibrary.model.Version;
import com.ralvovo.ileyunlibrary.util.CommonUtil;
import com.ralvovo.ileyunlibrary.util.CompatUtil;
import com.ralvovo.ileyunlibrary.util.FileUtil;
import com.ralvovo.ileyunlibrary.util.IntentUtil;
import com.ralvovo.ileyunlibrary.util.MarketUtil;
import com.ralvovo.ileyunlibrary.widget.DialogHelper;
import com.ralvovo.ileyunlibrary.widget.SystemConfigView;
import com.ralvovo.ileyunlibrary.widget.widget.ToggleButton;
import com.lxj.xpopup.core.BasePopupView;
import com.lxj.xpopup.interfaces.OnConfirmListener;
import com.lxj.xpopup.interfaces.SimpleCallback;
import com.umeng.message.IUmengCallback;
import com.umeng.message.PushAgent;

import org.greenrobot.eventbus.EventBus;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

public class SettingFragment extends BaseFragment implements View.OnClickListener, AppUpdateChecker.UpdateCallback {
    @BindView(R.id.ll_notification)
    LinearLayout ll_notification;
    @BindView(R.id.ll_clean_cache)
    LinearLayout ll_clean_cache;
    @BindView(R.id.ll_clip)
    LinearLayout ll_clip;
    @BindView(R.id.fl_feedback)
    FrameLayout fl_feedback;
    @BindView(R.id.fl_share)
    FrameLayout fl_share;
    @BindView(R.id.fl_about)
    FrameLayout fl_about;
    @BindView(R.id.fl_check_version)
    FrameLayout fl_check_version;
    @BindView(R.id.fl_cancel)
            FrameLayout fl_cancel;
    @BindView(R.id.tb_auto_save)
    CheckBox tb_auto_save;
    @BindView(R.id.tv_cache_size)
    TextView mTvCacheSize;
    @BindView(R.id.logo_version)
    TextView logo_version;
    @BindView(R.id.tb_clip)
    ToggleButton mTbClip;
    /**
     * Holds the last Version passed to onNewVersion.
     */
    private Version version;


    /**
     * 更新缓存大小
     */
    private void updateCacheSize() {
        // Sums the internal files and cache folders, then adds the external cache folder on API
        // level FROYO and above.
        File filesDir = getActivity().getFilesDir();
        File cacheDir = getActivity().getCacheDir();
        long cacheSize = FileUtil.getFolderSize(filesDir) + FileUtil.getFolderSize(cacheDir);
        if (AppContext.isApiLevelAtLeast(Build.VERSION_CODES.FROYO)) {
            File externalCacheDir  = CompatUtil.getExternalCacheDirectory(getActivity());
            cacheSize+= FileUtil.getFolderSize(externalCacheDir);
        }
        // A total of 0 bytes skips formatting and shows "0KB", for example 0 + 0 + 0 gives "0KB";
        // any positive sum goes through FileUtil.formatFileSize instead.
        String strCacheSize="0KB";
        if(cacheSize>0){
            strCacheSize= FileUtil.formatFileSize(cacheSize);
        }
        mTvCacheSize.setText(strCacheSize);
    }
    /**
     * Takes no arguments; SettingActivity adds the instance to its content frame.
     */
    public static  SettingFragment newInstance(){
        return new SettingFragment();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_setting;
    }

    /**
     * 删除缓存
     */
    private void showClearCacheDialog() {
        /**
         弹出清空缓存框
         */
        DialogHelper.getConfirmDialog(getActivity(), "是否清空缓存?", (dialog, which) -> {
            // The clean-cache broadcast is sent before the web cache is cleared. The label is then set to "0KB"
            // without measuring the folders again.
            CommonUtil.sendLocalBroadcast(getActivity(),"com.qiaoyun.aileyun.clean_cache");
            SuperWebX5Utils.clearWebViewAllCache(getActivity());
            mTvCacheSize.setText("0KB");
        }).show();
    }

    /**
     * 检查版本升级
     */
    private void checkVersion() {
        // A fresh checker is built on every tap and checkUpdate starts the check; this fragment
        // keeps no reference to it.
        AppUpdateChecker checker = new AppUpdateChecker(getActivity(), true);
        checker.checkUpdate(true);
    }

    @Override
    public void onNewVersion(Version version) {
        // Only stores the version; nothing else happens in this callback.
        this.version=version;
    }

    @Override
    protected void lazyLoadData() {
        super.lazyLoadData();
        // Re-applies the stored relate-clip flag to the toggle each time data loads, so the switch
        // matches AppPrefs at that moment.
        if(AppPrefs.getInstance().isRelateClip()){
            mTbClip.setToggleOn();
        }else{
            mTbClip.setToggleOff();
        }

        // The cache size is measured again on every lazy load.
        updateCacheSize();
    }

    @Override
    protected void initView(View view) {
        super.initView(view);
        // Each toggle change is written straight to AppPrefs, with no push or network call
        // involved.
        mTbClip.setOnToggleChanged(new ToggleButton.OnToggleChanged() {
            @Override
            public void onToggle( boolean on) {
                AppPrefs.getInstance().setRelateClip(on);
            }
        });
        // Appends to the label's existing text, so the text from the layout stays as a prefix
        // before the version.
        logo_version.setText(logo_version.getText()+" 2.00.014");
        // A missing "push" key defaults to 1, so push starts as on; any other stored value leaves
        // the box unchecked.
        int push = AppPrefs.getInstance().getInt("push",1);
        if(push==1){
            tb_auto_save.setChecked(true);
        }else {
            tb_auto_save.setChecked(false);
        }
        // When signed out, the logout row is removed from the layout with GONE; after a logout it
        // is set to INVISIBLE instead, which keeps its space.
        if(AccountHelper.isLoggedIn()){
            fl_cancel.setVisibility(View.VISIBLE);
        }else {
            fl_cancel.setVisibility(View.GONE);
        }
        SystemConfigView.applyConfig((ViewGroup) view.findViewById(R.id.lay_linear));
        // The listener is attached after the initial setChecked, so restoring the saved state does
        // not call PushAgent.
        tb_auto_save.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
                // The pref is written before PushAgent reports back, so after a failed enable or
                // disable the new value is still stored and only a toast shows the two error
                // strings.
                if(isChecked){
                    AppPrefs.getInstance().putInt("push",1);
                    PushAgent.getInstance(getActivity()).enable(new IUmengCallback() {
                        @Override
                        public void onSuccess() {
                            ToastUtils.showShort("开启接收推送");

                        }

                        @Override
                        public void onFailure(String s, String s1) {
                            ToastUtils.showShort("开启接收推送失败："+s+"--"+s1);
                        }
                    });
                }else{
                    AppPrefs.getInstance().putInt("push",0);
                    PushAgent.getInstance(getActivity()).disable(new IUmengCallback() {
                        @Override
                        public void onSuccess() {
                            ToastUtils.showShort("暂停接收推送");
                        }

                        @Override
                        public void onFailure(String s, String s1) {
                            ToastUtils.showShort("暂停接收推送失败："+s+"--"+s1);
                        }
                    });
                }
            }
        });
    }
    @OnClick({R.id.ll_notification, R.id.ll_clean_cache,R.id.ll_account, R.id.ll_legal,R.id.ll_privacy,
                     R.id.tb_clip,R.id.fl_cancel, R.id.fl_feedback, R.id.fl_share, R.id.fl_about, R.id.fl_check_version,
                             R.id.ll_review, R.id.tb_auto_save, R.id.tv_cache_size})
    @Override
    public void onClick(View v) {
        // Dispatches on the tapped view's id; each case opens a screen, shows a dialog or starts a
        // check.
        switch (v.getId()) {
            case R.id.ll_account:
                // A missing user, or a user without an id, counts as signed out: one-key login
                // starts and the method returns before the target screen opens.
                if(AccountHelper.getUser()==null|| AccountHelper.getUser().getId()==null){
                    LoginHelper.getInstance().startOneKeyLogin(getActivity(),null);
                    return;
                }
                UserInforActivity.show(getActivity());
                break;
            case R.id.ll_notification:
                // Uses the same login gate as the account row, here guarding the message center.
                if(AccountHelper.getUser()==null|| AccountHelper.getUser().getId()==null){
                    LoginHelper.getInstance().startOneKeyLogin(getActivity(),null);
                    return;
                }
                MsgActivity.show(getActivity(), "消息中心", null, null);
                break;
            case R.id.ll_clean_cache:
                showClearCacheDialog();
                break;
            case R.id.fl_cancel:
                //退出当前账号
                new com.lxj.xpopup.XPopup.Builder(getContext())
                        .setPopupCallback(new SimpleCallback() {
                            // Returning true consumes the back key while the prompt is shown.
                            @Override
                            public boolean onBackPressed(BasePopupView popupView) {
                                return true;
                            }
                        })
                        .asConfirm("退出", "确定退出当前账号","取消","确定", new OnConfirmListener() {
                            // Runs only when the confirm button is tapped; the trailing null and
                            // false pass no cancel listener and keep the cancel button shown.
                            @Override
                            public void onConfirm() {
                                // The clean-cache broadcast goes out before the login-gated
                                // cleanup below runs.
                                CommonUtil.sendLocalBroadcast(getActivity(),"com.qiaoyun.aileyun.clean_cache");
                                // The cleanup is handed to AccountHelper.runWhenLoggedIn, with
                                // fl_cancel as the view argument.
                                AccountHelper.runWhenLoggedIn(fl_cancel, new Runnable() {
                                    @SuppressLint("SetTextI18n")
                                    @Override
                                    public void run() {
                                        // Resets the size label without measuring again, then
                                        // tells the user and hides the logout row.
                                        mTvCacheSize.setText("0KB");
                                        BaseApplication.showShortToast(getString(R.string.logout_success_hint));
                                        fl_cancel.setVisibility(View.INVISIBLE);
                                        SuperWebX5Utils.clearWebViewAllCache(getActivity());
                                        //退出登录成功
                                        if(ServiceUtils.isServiceRunning(CallService.class)){
                                            CallService.stop(getActivity());
                                        }
                                        // Posts an ApiResult with code 2004 to EventBus
                                        // subscribers, then returns to MainActivity with the
                                        // "ACTION_ME" action.
                                        EventBus.getDefault().post(
                                                new ApiResult(2004,"清除数据", null));
                                        MainActivity.show(getActivity(), "ACTION_ME");
                                    }
                                });
                            }
                        }, null, false)
                        .show();

                break;
            case R.id.ll_legal:
                //跳转到法律声明
                Map<String ,Object> maps=new HashMap<>();
                // The map carries the page address, the title and two flags to WebCommonActivity,
                // with share and collect both turned off.
                maps.put("url", "https://portal.example/cms/0-1072.html");
                maps.put("name","法律声明");
                maps.put("isShowShare",false);
                maps.put("isShowCollect",false);
                WebCommonActivity.show(getActivity(), maps);
                break;
            case R.id.fl_share:
                //分享App
                ShareDialog shareDialog = new ShareDialog(context);
                shareDialog.setTitle("祝你好孕");
                String content = "爱乐孕 App 全新上线，只关注我感兴趣的内容，点我查看详细介绍";
                String url = "https://a.app.qq.com/o/simple.jsp?pkgname=com.ralvovo.aileyun";
                String img= "https://mmbiz.qlogo.cn/mmbiz_png/lmpFrrQArZAp1ib1YI8uQGCas1ISWias2t80xU5Eh0x1H6F7k0ibAbQgWCOwlRiazvSBsy7BDA7TyOPzO6WbcsSCxg/0?wx_fmt=png";
                shareDialog.setupShare(getActivity(), "祝你好孕", content,url,img);
                shareDialog.setLocalImage(true);
                shareDialog.show();
                break;
            case R.id.ll_privacy:
                //隐私声明
                Map<String ,Object> mapsps=new HashMap<>();
                // Uses the same map shape as the legal page, pointing at the privacy page.
                mapsps.put("url", "https://portal.example/cms/0-1073.html");
                mapsps.put("name","隐私声明");
                mapsps.put("isShowShare",false);
                mapsps.put("isShowCollect",false);
                WebCommonActivity.show(getActivity(), mapsps);
                break;
            case R.id.fl_about:
                // Opens AboutActivity with the fragment's context field rather than getActivity().
                AboutActivity.show(context);
                break;
            case R.id.fl_check_version:
                //检查更新
                checkVersion();
                break;
            case R.id.ll_review:
                //跳转去应用市场评分
                if(!MarketUtil.getInstance().openAppDetailInMarket(getActivity(),"com.ralvovo.aileyun")){
                    IntentUtil.openUrl(getActivity(),"https://a.app.qq.com/o/simple.jsp?pkgname=com.ralvovo.aileyun");
                }
                break;

        }
    }
}
