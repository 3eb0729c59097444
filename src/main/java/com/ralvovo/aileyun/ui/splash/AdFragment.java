package com.ralvovo.aileyun.ui.splash;

import android.app.Activity;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.ralvovo.aileyun.MainActivity;
import com.ralvovo.aileyun.R;
import com.ralvovo.aileyun.web.WebCommonActivity;
import com.ralvovo.ileyunlibrary.base.BaseFragment;
import com.ralvovo.ileyunlibrary.model.Launcher;

import java.io.File;

/**
 * The launch ad shown by SplashActivity: the cached launcher image (cacheDir/launcher) with a skip
 * countdown. When the countdown ends, or the logo is tapped, the app opens MainActivity; tapping
 * the ad also opens the ad's link. Its views are bound by AdFragment_ViewBinding.
 */
public class AdFragment extends BaseFragment implements View.OnClickListener {

    private static final String KEY_LAUNCHER = "launcher";

    @BindView(R.id.countDownView)
    CountDownView mCountDownView;
    @BindView(R.id.iv_ad)
    ImageView mImageAd;

    private Launcher mLauncher;
    private boolean mEntered;

    public static Fragment newInstance(Launcher launcher) {
        AdFragment fragment = new AdFragment();
        Bundle bundle = new Bundle();
        bundle.putSerializable(KEY_LAUNCHER, launcher);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_ad;
    }

    @Override
    protected void initArguments(Bundle arguments) {
        super.initArguments(arguments);
        if (arguments != null) {
            mLauncher = (Launcher) arguments.getSerializable(KEY_LAUNCHER);
        }
    }

    @Override
    protected void initWidget(View rootView) {
        super.initWidget(rootView);
        Glide.with(this).load(new File(rootView.getContext().getCacheDir(), "launcher")).into(mImageAd);
        mCountDownView.setListener(new CountDownView.OnFinishListener() {
            @Override
            public void onFinish() {
                enterMain(null);
            }
        });
        mCountDownView.start();
    }

    @OnClick({R.id.iv_ad, R.id.iv_logo})
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_ad:
                // An ad without a link is not clickable.
                if (mLauncher != null && !TextUtils.isEmpty(mLauncher.getHref())) {
                    enterMain(mLauncher.getHref());
                }
                break;
            case R.id.iv_logo:
                enterMain(null);
                break;
        }
    }

    /**
     * Opens MainActivity once (the countdown still ends after a tap), then the link if given, and
     * closes the splash screen.
     */
    private void enterMain(String href) {
        Activity activity = getActivity();
        if (mEntered || activity == null || activity.isFinishing()) {
            return;
        }
        mEntered = true;
        mCountDownView.stop();
        MainActivity.show(activity);
        if (href != null) {
            WebCommonActivity.show(activity, href, "");
        }
        activity.finish();
    }
}
