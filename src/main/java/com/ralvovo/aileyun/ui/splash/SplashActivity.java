/*
 * Launch screen that chooses between showing a cached ad and moving straight on to the next
 * screen. initData checks the cached Launcher entry and its file folder, and if they are usable it
 * swaps the splash layout for an AdFragment and sets adShown. It then hands restoreLogin to the
 * app's background runner. restoreLogin moves a saved cookie into the stored user and then calls
 * navigateNext only when no ad is shown. navigateNext opens the introduction on first install, or
 * otherwise MainActivity, then finishes this screen.
 */
package com.ralvovo.aileyun.ui.splash;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;

import com.ralvovo.aileyun.IleyunApplication;
import com.ralvovo.aileyun.MainActivity;
import com.ralvovo.aileyun.R;
import com.ralvovo.aileyun.account.AccountHelper;
import com.ralvovo.aileyun.ui.introduce.IntroduceActivityNew;
import com.ralvovo.ileyunlibrary.AppContext;
import com.ralvovo.ileyunlibrary.AppPrefs;
import com.ralvovo.ileyunlibrary.ProcessState;
import com.ralvovo.ileyunlibrary.base.BaseActivity;
import com.ralvovo.ileyunlibrary.bean.UserBean;
import com.ralvovo.ileyunlibrary.cache.CacheManager;
import com.ralvovo.ileyunlibrary.model.Launcher;

import java.io.File;

/**
 * <p>
 * Description： 启动页
 */
public class SplashActivity extends BaseActivity {
    @BindView(R.id.frameSplash)
    ConstraintLayout mFlameSplash;
    @BindView(R.id.fl_content)
    FrameLayout mFlameContent;

    /**
     * adShown is set in initData before restoreLogin is queued, so restoreLogin reads it to decide
     * whether to navigate here.
     */
    private boolean adShown;//是否显示广告页
    /**
     * 恢复登录状态
     */
    private void restoreLogin() {
        // The cookie is moved only in the main process. It is removed from AppContext once it has
        // been copied into the saved user, so it is applied just once.
        if (ProcessState.isMainProcess(this)) {
            String cookie = AppContext.getInstance().getValue("cookie");
            if (!TextUtils.isEmpty(cookie)) {
                AppContext.getInstance().removeValues("cookie");

                UserBean user = AccountHelper.getUser();
                user.setCookies(cookie);

                AccountHelper.saveUser(user);

                IleyunApplication.reinitSdks();
            }
        }

        if (!adShown) {
            navigateNext();
        }
    }

    private void navigateNext() {

        if (AppPrefs.getInstance().isFirstInstall()) {//是否是第一次安装
            IntroduceActivityNew.show(this);
        } else {
            // A launch URI, such as one from a scanned code, makes the launch intent itself go to
            // MainActivity, keeping its data and adding the page url, user id and title as extras.
            Uri uri = getIntent().getData();
            if (uri != null) {
                String qrCodeUrl = uri.getQueryParameter("url") + "/#/doctorHome";
                String uid = uri.getQueryParameter("userid");
                getIntent().setClass(this, MainActivity.class);
                getIntent().putExtra("url", qrCodeUrl);
                getIntent().putExtra("userId", uid);
                getIntent().putExtra("name", "主页");
                startActivity(getIntent());
            } else {
                MainActivity.show(this);
            }
        }

        // This screen finishes on every path, so back does not return to it.
        finish();
    }

    public static void show(Context context) {
        context.startActivity(new Intent(context, SplashActivity.class));
    }

    @Override
    protected void initData() {
        super.initData();

        Launcher launcher = CacheManager.getCache(AppContext.getInstance(), "Launcher", Launcher.class);
        String launcherPath = AppContext.getInstance().getCacheDir() + "/" + "launcher";
        File launcherDir = new File(launcherPath);
        // The ad is shown only when the Launcher cache entry exists, is not expired, and the
        // launcher folder under the cache dir exists.
        if (launcher != null && !launcher.isExpired() && launcherDir.exists()) {
            adShown = true;
            mFlameSplash.setVisibility(View.GONE);
            mFlameContent.setVisibility(View.VISIBLE);
            addFragment(R.id.fl_content, AdFragment.newInstance(launcher));
        }

        IleyunApplication.runInBackground(new Runnable() {
            @Override
            public void run() {
                restoreLogin();
            }
        });
    }

    @Override
    protected void initWidget() {
        super.initWidget();
    }

    @Override
    protected int getContentView() {
        return R.layout.activity_splash;
    }

}
