package com.ralvovo.aileyun.listener;

import android.view.View;

/**
 * A click listener for the older screens; implementers act in onContinuousClick.
 */
public abstract class OnContinuousClickListener implements View.OnClickListener {

    @Override
    public void onClick(View v) {
        onContinuousClick(v);
    }

    public abstract void onContinuousClick(View v);
}
