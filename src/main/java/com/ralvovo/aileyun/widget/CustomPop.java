/*
 * A popup menu built from the web menu layout; setAction sends taps on its share and back-home
 * items through one listener to the given ActionSelect, which tells them apart by the view it
 * receives.
 */
package com.ralvovo.aileyun.widget;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import com.ralvovo.aileyun.R;

/**
 * The web page's menu (share, back home); a choice is handed to the ActionSelect.
 */
public class CustomPop extends PopupWindow {

    public interface ActionSelect {
        void onItemClick(View view);
    }

    public CustomPop(Activity activity) {
        // Sized to its content and made focusable by the final true.
        super(LayoutInflater.from(activity).inflate(R.layout.pop_web_menu, null),
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
    }

    /**
     * Call after construction; each call replaces both items' listeners, so only the latest action
     * receives taps.
     */
    public void setAction(final ActionSelect action) {
        View.OnClickListener listener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                action.onItemClick(v);
            }
        };
        getContentView().findViewById(R.id.share_tv).setOnClickListener(listener);
        getContentView().findViewById(R.id.back_home).setOnClickListener(listener);
    }
}
