package com.ralvovo.aileyun.ui.account.base;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.IBinder;
import android.view.inputmethod.InputMethodManager;

import com.ralvovo.aileyun.base.BackActivity;

/**
 * Base of the account screens (login). Every open account screen listens for one local broadcast,
 * so finishAllActivities closes the whole account flow at once, this screen included.
 */
public abstract class AccountBaseActivity extends BackActivity {

    private static final String ACTION_ACCOUNT_FINISH_ALL = "com.ralvovo.aileyun.account.finish_all";

    private BroadcastReceiver mFinishReceiver;

    @Override
    protected void initWidget() {
        super.initWidget();
        mFinishReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                finish();
            }
        };
        localBroadcastManager.registerReceiver(mFinishReceiver, new IntentFilter(ACTION_ACCOUNT_FINISH_ALL));
    }

    /**
     * The account screens show their own title in the layout, so the title bar keeps none.
     */
    @Override
    protected String getTitleRes() {
        return null;
    }

    protected void hideSoftKeyboard(IBinder windowToken) {
        InputMethodManager inputMethodManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        if (inputMethodManager != null && windowToken != null) {
            inputMethodManager.hideSoftInputFromWindow(windowToken, 0);
        }
    }

    /**
     * Closes every open account screen.
     */
    protected void finishAllActivities() {
        localBroadcastManager.sendBroadcast(new Intent(ACTION_ACCOUNT_FINISH_ALL));
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (mFinishReceiver != null) {
            localBroadcastManager.unregisterReceiver(mFinishReceiver);
        }
    }
}
