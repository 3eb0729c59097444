/*
 * Hosts the app's four-tab main screen. With no stored user it sends the user to login; otherwise
 * it builds one fragment per tab and swaps them in a single container by hiding and showing,
 * turning the home search panel and notice marquee on or off as it goes. On creation it also sets
 * a push alias from the user's phone and hospital. initDataSource then sends three network
 * requests, whose callbacks refresh the unread badge, reload and store the user profile, and check
 * for a newer version. An update runs through showUpdateDialog, downFile on a background thread,
 * down on the main thread, then update, which opens the installer only when the APK's signatures
 * match the installed package.
 */
package com.ralvovo.aileyun.activity;

import android.annotation.SuppressLint;
import android.app.ProgressDialog;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.content.FileProvider;
import android.util.Log;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.jiadao.corelibs.utils.ToastUtils;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.TypeReference;
import com.blankj.utilcode.util.NetworkUtils;
import com.ralvovo.aileyun.MyApplication;
import com.ralvovo.aileyun.R;
import com.ralvovo.aileyun.bean.BaseBean;
import com.ralvovo.aileyun.bean.UpdateInfo;
import com.ralvovo.aileyun.bean.UserBean;
import com.ralvovo.aileyun.constants.GlobalConstants;
import com.ralvovo.aileyun.fragment.BackHandlerInterface;
import com.ralvovo.aileyun.fragment.BaseFragment;
import com.ralvovo.aileyun.fragment.IndexFragment;
import com.ralvovo.aileyun.fragment.MeFragment;
import com.ralvovo.aileyun.fragment.group.SocialFragment;
import com.ralvovo.aileyun.fragment.index.ConsultFragment;
import com.ralvovo.aileyun.http.JDHttpClient;
import com.ralvovo.aileyun.http.JDHttpResponseHandler;
import com.ralvovo.aileyun.utils.UmengPushUtil;
import com.ralvovo.aileyun.view.MarqueeView;
import com.ralvovo.aileyun.view.navibar.AlphaTabsIndicator;
import com.ralvovo.aileyun.view.navibar.OnTabChangedListner;
import com.ralvovo.aileyun.widget.dialog.FanrAlertDialog;
import com.ralvovo.ileyunlibrary.util.IoUtils;
import com.umeng.analytics.MobclickAgent;

import io.github.xudaojie.qrcodelib.CaptureActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.apache.http.HttpEntity;
import org.apache.http.HttpResponse;
import org.apache.http.client.ClientProtocolException;
import org.apache.http.client.HttpClient;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.impl.client.DefaultHttpClient;

public class MainActivity extends BaseActivity implements OnTabChangedListner, BackHandlerInterface {

    protected static final String clazName = MainActivity.class.getSimpleName();
    private AlphaTabsIndicator alphaTabsIndicator;
    /**
     * currentPos is the index of the selected tab, and onResume reselects it each time.
     */
    public int color, currentPos;
    private UserBean mUserBean = new UserBean();
    /**
     * The fragment currently shown in tab_container; it stays null until the first onTabSelected
     * call.
     */
    private BaseFragment mCurFragment;
    /**
     * Indexed by tab number, so the order of the adds must match titles1 and the indicator's tabs.
     */
    private List<BaseFragment> fragments = new ArrayList<BaseFragment>();
    /**
     * Tab titles in tab order; each one is passed to its fragment's newInstance.
     */
    private String titles1[] = {"首页", "问医生", "圈子", "我"};
    @BindView(R.id.search_pannel)
    RelativeLayout searchPannel;
    @BindView(R.id.scan_btn)
    ImageView scanBtn;
    @BindView(R.id.rl_action)
    FrameLayout rlAction;
    @BindView(R.id.mqv)
    MarqueeView mqv;
    @BindView(R.id.ll_maqview)
    LinearLayout maqview;
    @BindView(R.id.tv_unreply_count)
    TextView unRead;
    @BindView(R.id.close_btn)
    RelativeLayout rlClose;//关闭公告条
    /**
     * Kept parallel to info: the position of a clicked marquee item is used as the index into this
     * list.
     */
    List<Long> noticeIds = new ArrayList<>();//已广播消息 也就是每条公告信息的 ID
    /**
     * switchContent shows the notice bar only when this list is non-empty.
     */
    List<String> info = new ArrayList<>(); //公告信息
    /**
     * Request codes that let onActivityResult tell a scan result apart from a return from the
     * notification list.
     */
    public static final int REQUEST_QR_CODE = 2020;
    public static final int REQUEST_NOTICE_CODE = 2021;
    /**
     * Time in milliseconds of the last back press that showed the exit prompt; 0 until the first
     * one.
     */
    private long exitTime = 0;
    /**
     * Created in downFile, updated from the download thread, and dismissed or cancelled on the
     * main thread through handler1.
     */
    private ProgressDialog pBar;
    private UpdateInfo versionInfo;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A missing stored user sends the user to LoginActivity and ends this activity before the
        // layout is inflated or any view is bound.
        if (application.userManager.getUserBean() == null) {
            startActivity(new Intent(this, LoginActivity.class));
            finish();
            return;
        } else {
            setContentView(R.layout.activity_main);
            ButterKnife.bind(this);
            hideToolbar();
        }
        checkNetworkStatus();
        // A stored user who is not logged in is also redirected, but only after the layout has
        // been bound.
        if (!application.userManager.isLogin()) {
            startActivity(new Intent(this, LoginActivity.class));
            finish();
            return;
        }
        alphaTabsIndicator = (AlphaTabsIndicator) findViewById(R.id.alphaIndicator);
        // The order of these adds fixes the index that onTabSelected uses for each tab.
        fragments.add(IndexFragment.newInstance(titles1[0]));
        fragments.add(ConsultFragment.newInstance(titles1[1]));
        fragments.add(SocialFragment.newInstance(titles1[2]));
        fragments.add(MeFragment.newInstance(titles1[3]));
        // mCurFragment is still null here, so switchContent takes its first-show branch and adds
        // the fragment at currentPos, which is 0 on a new instance.
        onTabSelected(currentPos);
        alphaTabsIndicator.setOnTabChangedListner(this);

        application.isNetworkAvailable(this);
        MyApplication.getmPushAgent().setPushCheck(true);
        MyApplication.getmPushAgent().setDisplayNotificationNumber(3);
        if (MyApplication.deviceToken != null) {
            Log.i("DEVICE_TAG", MyApplication.deviceToken);
        }
        //设置友盟别名
        String alias = application.userManager.getUserBean().getPhone();
        // The alias is the user's phone number, and the alias type is chosen below.
        umengPushUtil = new UmengPushUtil(this);
        //当前用户的医院ID
        if (application.userManager.getUserBean().getHospitalId() != null) {
            // The alias type is the hospital id as text, or "0" when the user has no hospital, so
            // an alias is always set with some type.
            String alias_type = String.valueOf(application.userManager.getUserBean().getHospitalId());
            umengPushUtil.setAliasandtype(alias, alias_type);
        } else {
            umengPushUtil.setAliasandtype(alias, "0");
        }
//公告条的点击信息 此处采用 MarqueeView 的回调
        mqv.setOnItemClickListener(new MarqueeView.OnItemClickListener() {
            @Override
            public void onItemClick(final int position, TextView textView) {
                // Each click first fetches the notice-detail base URL by key, then opens it with
                // the clicked notice's id appended as the noticeId query parameter.
                JDHttpClient.getInstance().requestBBSURL(MainActivity.this, "NOTICE_DETAIL_URL", new JDHttpResponseHandler<String>(new TypeReference<BaseBean<String>>() {
                }) {
                    @Override
                    public void onRequestCallback(BaseBean<String> result) {
                        super.onRequestCallback(result);
                        if (result.isSuccess()) {
                            try {
                                // The data is a JSON object whose "value" holds the base URL; for
                                // example, base B and notice id 7 give B?noticeId=7.
                                JSONObject obj = JSON.parseObject(result.getData());
                                Intent intent = new Intent(MainActivity.this, WebViewActivity.class);
                                intent.putExtra("urlstr", obj.getString("value") + "?noticeId=" + noticeIds.get(position));
                                intent.putExtra("name", "公告详情");
                                startActivity(intent);
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    }
                });
            }
        });
//        点击关闭条结束滚动条
        rlClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The bar stays hidden only until switchContent shows it again for the home tab
                // while notices are present.
                mqv.stopFlipping();
                maqview.setVisibility(View.GONE);//隐藏公告信息内容
            }
        });
//        获取未读数、用户信息和版本信息
        initDataSource();
    }

    public AlphaTabsIndicator getNavTab() {
        return alphaTabsIndicator;
    }

    @Override
    public void onTabSelected(int tabNum) {
        // Called by the tab indicator and directly from onCreate and onResume; it records the
        // index before switching, so a resume returns to the same tab.
        currentPos = tabNum;
        switchContent(mCurFragment, fragments.get(tabNum));
    }

    public BaseFragment getCurFragment() {
        return mCurFragment;
    }//activity中返回当前 fragment

    /**
     * Shows to in tab_container by hiding from instead of replacing it, so hidden fragments keep
     * their views and state; each call commits exactly one transaction.
     */
    public void switchContent(BaseFragment from, BaseFragment to) {
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        if (mCurFragment != to) {
            mCurFragment = to;
            if (from != null) {
                if (!to.isAdded()) {
                    // The tag is the class's toString text, such as "class ...IndexFragment".
                    transaction.hide(from).add(R.id.tab_container, to,
                            to.getClass().toString()).commit();
                } else {
                    transaction.hide(from).show(to).commit();
                }
            } else {
                if (!to.isAdded()) {
                    // First fragment ever shown, so there is nothing to hide.
                    transaction.add(R.id.tab_container, to).show(to).commit();
                } else {
                    transaction.show(to).commit();
                }
            }
// activity 根据 fragment 判断显示哪个 toolbar
            if (to.getClass().getSimpleName().equals("IndexFragment") || to.getClass().getSimpleName().equals("MeFragment")) {
                hideToolbar();
            } else {
                showToolbar();
            }
        } else {
            // Reselecting the fragment already shown, which every onResume does, detaches and
            // reattaches it, and that rebuilds its view.
            mCurFragment = to;
            transaction.detach(mCurFragment).attach(mCurFragment)
                    .commit();
        }

        // Runs on every call, reselection included, so the search panel and notice bar follow the
        // current fragment; the bar also needs at least one notice.
        if (mCurFragment instanceof IndexFragment) {
            hideToolbar();
            searchPannel.setVisibility(View.VISIBLE);//显示首页定义的 toolbar
            if (info.size() > 0) {
                maqview.setVisibility(View.VISIBLE);//显示maqview 公告信息 条
            }
        } else {
            searchPannel.setVisibility(View.GONE);
            maqview.setVisibility(View.GONE);//隐藏公告信息内容
        }
    }

    @Override
    public void onUserChanged(UserBean userBean) {
        super.onUserChanged(userBean);
        // Retitles the screen with the app name plus the hospital abbreviation, but only when the
        // new user has a hospital.
        if (userBean != null && userBean.getHospital() != null) {
            setMyTitle("爱乐孕-" + userBean.getHospital().getAbbreviation());
        }
    }

    @Override
    public void setCurrentFragment(BaseFragment currentFragment) {
    }

    @Override
    public void onBackPressed() {
        // The current fragment handles the press first; if it consumes it, the back stack is
        // popped instead of moving toward exit.
        if (mCurFragment == null || !mCurFragment.onBackPress()) {
            // Exiting takes two presses within 2000 ms. A press at t=5000 shows the prompt and
            // stores 5000; a press at 6500 is 1500 ms later and finishes; a press at 7500 would
            // prompt again.
            if (System.currentTimeMillis() - exitTime > 2000) {
                showToast(R.string.exit_app);
                exitTime = System.currentTimeMillis();
            } else {
                finish();
            }
        } else {
            getSupportFragmentManager().popBackStack();
        }
    }

    @Override
    protected void initDataSource() {
        updateRead();
        JDHttpClient.getInstance().requestUserInfo(this,
                new JDHttpResponseHandler<String>(new TypeReference<BaseBean<String>>() {
                }) {
                    @Override
                    public void onRequestCallback(BaseBean<String> result) {
                        super.onRequestCallback(result);
                        if (result.isSuccess()) {
                            // Null data, or no stored user, ends the activity.
                            if (result.getData() != null && application.userManager.getUserBean() != null) {
                                // The stored id is carried over onto the newly parsed bean before
                                // that bean replaces the stored user.
                                String id = application.userManager.getUserBean().getId();
                                mUserBean = JSONObject.parseObject(result.getData(), UserBean.class);
                                mUserBean.setId(id);
                                application.userManager.resetUser(mUserBean);
                                // The device push token is registered with the package name only
                                // after the profile is stored; on success the token is saved on
                                // the same bean and the user is stored again.
                                JDHttpClient.getInstance().reqUpdateToken(MainActivity.this, MyApplication.deviceToken, getPackageName(), "",
                                        new JDHttpResponseHandler<String>(new TypeReference<BaseBean<String>>() {
                                        }) {
                                            @Override
                                            public void onRequestCallback(BaseBean<String> result) {
                                                if (result.isSuccess()) {
                                                    mUserBean.setUmengDeviceToken(MyApplication.deviceToken);
                                                    application.userManager.resetUser(mUserBean);
                                                }
                                            }
                                        });
                            } else {
                                finish();
                            }
                        }
                    }
                });

        JDHttpClient.getInstance().updateInfo(this, GlobalConstants.ANDROID_PATIENT_AILEYUN_VERSION,
                new JDHttpResponseHandler<UpdateInfo>(new TypeReference<BaseBean<UpdateInfo>>() {
                }) {
                    @Override
                    public void onRequestCallback(BaseBean<UpdateInfo> result) {
                        if (result.isSuccess() && result.getData() != null) {
                            versionInfo = result.getData();
                            // Prompts only when the server marks the entry active (isOn 1) and its
                            // versionCode is above the installed one: with 12 installed, a server
                            // value of 13 prompts and 12 does not.
                            if (versionInfo.getIsOn() == 1 && isNeedUpdate(versionInfo.getVersionCode())) {
                                showUpdateDialog(versionInfo);
                            }
                        }
                    }
                });
    }

    @Override
    protected void onStart() {
        super.onStart();
        // The marquee scrolls only between onStart and onPause, which stops it.
        mqv.startFlipping();
    }

    @Override
    protected void onPause() {
        super.onPause();
        mqv.stopFlipping();
        MobclickAgent.onPause(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reselecting the current tab on every resume refreshes it through switchContent's
        // detach-and-attach branch.
        onTabSelected(currentPos);
        MobclickAgent.onResume(this);

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        currentPos = 0;
    }

    /**
     * On Wi-Fi the download starts at once with no dialog; otherwise a dialog offers Wi-Fi
     * settings or continuing on mobile data. Both paths need mounted external storage, or a toast
     * is shown instead.
     */
    private void showUpdateDialog(final UpdateInfo info) {
        final FanrAlertDialog alertDialog = FanrAlertDialog.getInstance();
        if (NetworkUtils.getWifiEnabled() && NetworkUtils.isWifiConnected()) {
            if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
                downFile(info.getApkUrl());
            } else {
                Toast.makeText(MainActivity.this, "SD卡不可用，请插入SD卡", Toast.LENGTH_SHORT)
                        .show();
                alertDialog.dismiss();
            }
        } else {
            alertDialog.showAlertContent(this.getSupportFragmentManager(), "设置WIFI", "继续用蜂窝网络", "下载消耗资源,请链接WIFI",
                    new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            NetworkUtils.openWirelessSettings();
                            alertDialog.dismiss();
                        }
                    }, new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (Environment.getExternalStorageState().equals(
                                    Environment.MEDIA_MOUNTED)) {
                                downFile(info.getApkUrl());
                            } else {
                                Toast.makeText(MainActivity.this, "SD卡不可用，请插入SD卡",
                                        Toast.LENGTH_SHORT).show();
                                alertDialog.dismiss();
                            }
                            alertDialog.dismiss();
                        }
                    });
        }
    }

    /**
     * Shows a non-cancelable horizontal progress dialog, then downloads on a new thread into
     * aileyun.apk at the external storage root, overwriting any earlier file.
     */
    void downFile(final String url) {
        pBar = new ProgressDialog(MainActivity.this);
        pBar.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
        pBar.setMessage("正在升级中，请稍候...");
        pBar.setProgress(0);
        pBar.show();
        pBar.setCancelable(false);

        new Thread() {
            public void run() {
                HttpClient client = new DefaultHttpClient();
                HttpGet get = new HttpGet(url);
                HttpResponse response;
                InputStream is = null;
                FileOutputStream fileOutputStream = null;
                try {
                    response = client.execute(get);
                    HttpEntity entity = response.getEntity();
                    // The content length, cast to int, becomes the progress maximum, while the
                    // progress value is the number of bytes written so far.
                    int length = (int) entity.getContentLength();
                    pBar.setMax(length);
                    is = entity.getContent();
                    if (is != null) {

                        File file = new File(
                                Environment.getExternalStorageDirectory(),
                                "aileyun.apk");

                        fileOutputStream = new FileOutputStream(file);

                        // Reads in chunks of up to 1000 bytes; for a 2500-byte body, progress
                        // rises after each read until it reaches 2500.
                        byte[] buf = new byte[1000];
                        int ch = -1;
                        int process = 0;
                        while ((ch = is.read(buf)) != -1) {
                            fileOutputStream.write(buf, 0, ch);
                            process += ch;
                            pBar.setProgress(process);
                        }

                    }
                    fileOutputStream.flush();
                    if (fileOutputStream != null) {
                        fileOutputStream.close();
                    }
                    // down runs only if no exception was thrown; the finally block closes both
                    // streams in either case.
                    down();
                } catch (ClientProtocolException e) {
                    e.printStackTrace();
                    downFailed();
                } catch (IOException e) {
                    e.printStackTrace();
                    downFailed();
                } finally {
                    IoUtils.closeQuietly(fileOutputStream, is);
                }
            }
        }.start();
    }

    /**
     * Posted through handler1 because the dialog belongs to the main thread and this is called
     * from the download thread.
     */
    private void downFailed() {
        handler1.post(new Runnable() {
            public void run() {
                pBar.dismiss();
            }
        });
    }

    /**
     * Hands off to the main thread, which cancels the dialog and then starts installation.
     */
    void down() {
        handler1.post(new Runnable() {
            public void run() {
                pBar.cancel();
                update();
            }
        });
    }

    /**
     * A downloaded file whose package name or signatures differ from this app's is deleted with a
     * toast instead of being installed.
     */
    void update() {
        Intent intent = new Intent(Intent.ACTION_VIEW);
        File apkFile = new File(Environment.getExternalStorageDirectory(),"aileyun.apk");
        if (!isSignedAsInstalledPackage(apkFile)) {
            apkFile.delete();
            Toast.makeText(MainActivity.this, "安装包校验失败", Toast.LENGTH_SHORT).show();
            return;
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            intent.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            Uri contentUri = FileProvider.getUriForFile(this, "com.ralvovo.aileyun.utils.MyFileProvider", apkFile);
            intent.setDataAndType(contentUri, "application/vnd.android.package-archive");
        } else {
            intent.setDataAndType(Uri.fromFile(apkFile), "application/vnd.android.package-archive");
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        startActivity(intent);
    }

    /**
     * Returns true only when the archive parses, has at least one signature and this app's package
     * name, and its signature array equals the installed one element by element in order.
     */
    private boolean isSignedAsInstalledPackage(File apkFile) {
        PackageManager pm = getPackageManager();
        PackageInfo archive = pm.getPackageArchiveInfo(apkFile.getAbsolutePath(), PackageManager.GET_SIGNATURES);
        if (archive == null || archive.signatures == null || archive.signatures.length == 0
                || !getPackageName().equals(archive.packageName)) {
            return false;
        }
        try {
            PackageInfo installed = pm.getPackageInfo(getPackageName(), PackageManager.GET_SIGNATURES);
            return Arrays.equals(installed.signatures, archive.signatures);
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    /**
     * Has no message handling and is used only to post Runnables to the main thread, whose looper
     * it takes because it is created with the activity.
     */
    @SuppressLint("HandlerLeak")
    private Handler handler1 = new Handler() {
        @Override
        public void handleMessage(Message msg) {
        }
    };

    /**
     * Returns false both when the installed version can't be read (after a toast) and when the
     * installed version is at least the server version.
     */
    private boolean isNeedUpdate(int serverVersion) {
        boolean needUpdate = false;
        Integer currentVersion = getVersion();
        if (currentVersion == -1) {
            ToastUtils.show(this, "未知版本错误");
        } else if (Integer.valueOf(currentVersion) < serverVersion) {
            Log.i("UPDATELOG", "currentVersion < versionInfo.getVersionCode()");
            needUpdate = true;
        } else {
            Log.i("UPDATELOG", "currentVersion >= versionInfo.getVersionCode()");
        }
        return needUpdate;
    }

    /**
     * Returns the installed package's versionCode, or -1 if the package lookup fails.
     */
    private Integer getVersion() {
        Integer currentVersion = -1;
        PackageManager manager;
        PackageInfo info = null;
        manager = this.getPackageManager();
        try {
            info = manager.getPackageInfo(this.getPackageName(), 0);
            currentVersion = info.versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return currentVersion;
    }

    /**
     * Bound by the generated view binding; the scan result comes back in onActivityResult under
     * REQUEST_QR_CODE.
     */
    @OnClick(R.id.scan_btn)
    public void scanBtnClick() {
        //跳转到扫描界面
        Intent qrCodeIntent = new Intent(this, CaptureActivity.class);
        startActivityForResult(qrCodeIntent, REQUEST_QR_CODE);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode,
                                    Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The scanned text is passed unchanged to WebViewActivity as the page URL.
        if (resultCode == RESULT_OK && requestCode == REQUEST_QR_CODE && data != null) {
            //处理扫描结果（用网页打开）
            String result = data.getStringExtra("result");
            Intent intent = new Intent();
            intent.setClass(MainActivity.this, WebViewActivity.class);
            intent.putExtra("urlstr", result);
            Log.i("tag", result);
            startActivity(intent);
        } else if (resultCode == RESULT_OK && requestCode == REQUEST_NOTICE_CODE) {
            updateRead();
        }

    }

    @OnClick(R.id.rl_action)
    public void notificationClick() {
        // Started for a result so that onActivityResult can refresh the unread count afterwards.
        Intent intent = new Intent(this, MyNotificationActivity.class);
        startActivityForResult(intent, REQUEST_NOTICE_CODE);
    }

    /**
     * The badge shows the unread count capped at 99 and hides at 0: a count of 5 shows "5" and 150
     * shows "99".
     */
    private void updateRead() {
        JDHttpClient.getInstance().reqUnRead(MainActivity.this, new JDHttpResponseHandler<String>(new TypeReference<BaseBean<String>>() {
        }) {
            @Override
            public void onRequestCallback(BaseBean<String> result) {
                super.onRequestCallback(result);
                if (result.isSuccess()) {
                    JSONObject object = JSON.parseObject(result.getData());
                    try {
                        // The cast needs "unread" to be parsed as an Integer; any other type, or a
                        // missing key, throws and is only logged.
                        int count = (int) object.get("unread");
                        if (count > 0) {
                            unRead.setVisibility(View.VISIBLE);
                            unRead.setText("" + (count > 99 ? 99 : count));
                        } else {
                            unRead.setVisibility(View.GONE);
                        }
                    } catch (Exception e) {
                        Log.i("unread", e.getMessage());
                    }
                }
            }
        });
    }

}
