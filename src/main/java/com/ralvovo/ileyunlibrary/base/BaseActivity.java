package com.ralvovo.ileyunlibrary.base;

import android.content.Context;
import android.os.Bundle;
import android.view.GestureDetector;
import android.view.MotionEvent;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import butterknife.ButterKnife;

/**
 * Base of the app's screens. onCreate hands the intent extras to initBundle; when it returns true
 * the layout from getContentView is set, ButterKnife binds, and initWindow, initWidget and
 * initData run in that order; when it returns false the screen finishes.
 */
public abstract class BaseActivity extends AppCompatActivity {

    /**
     * Set by the Application once the app has started.
     */
    public static boolean IS_ACTIVE = false;

    protected LocalBroadcastManager localBroadcastManager;

    // The fragment last shown by addFragment.
    private Fragment mFragment;

    private boolean mSwipeBackEnable;
    private GestureDetector mSwipeBackDetector;

    public static LocalBroadcastManager getLocalBroadcastManager(Context context) {
        return LocalBroadcastManager.getInstance(context);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        localBroadcastManager = getLocalBroadcastManager(this);
        if (initBundle(getIntent().getExtras())) {
            setContentView(getContentView());
            ButterKnife.bind(this);
            initWindow();
            initWidget();
            initData();
        } else {
            finish();
        }
    }

    protected abstract int getContentView();

    /**
     * Reads the intent extras (null when there are none). Return false to close the screen.
     */
    protected boolean initBundle(Bundle bundle) {
        return true;
    }

    protected void initWindow() {
    }

    protected void initWidget() {
    }

    protected void initData() {
    }

    /**
     * Shows fragment in the container, adding it the first time, and hides the fragment shown
     * before.
     */
    protected void addFragment(int containerId, Fragment fragment) {
        if (fragment == null) {
            return;
        }
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        if (mFragment != null && mFragment != fragment) {
            transaction.hide(mFragment);
        }
        if (fragment.isAdded()) {
            transaction.show(fragment);
        } else {
            transaction.add(containerId, fragment);
        }
        mFragment = fragment;
        transaction.commit();
    }

    /**
     * When enabled, a rightward fling that starts at the left edge of the screen closes it.
     */
    public void setSwipeBackEnable(boolean enable) {
        mSwipeBackEnable = enable;
        if (enable && mSwipeBackDetector == null) {
            final float edge = 24 * getResources().getDisplayMetrics().density;
            mSwipeBackDetector = new GestureDetector(this, new GestureDetector.SimpleOnGestureListener() {
                @Override
                public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
                    if (e1 != null && e1.getX() <= edge && e2.getX() - e1.getX() > 3 * edge
                            && Math.abs(velocityX) > Math.abs(velocityY)) {
                        finish();
                        return true;
                    }
                    return false;
                }
            });
        }
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        if (mSwipeBackEnable && mSwipeBackDetector != null && mSwipeBackDetector.onTouchEvent(ev)) {
            return true;
        }
        return super.dispatchTouchEvent(ev);
    }
}
