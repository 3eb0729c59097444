package com.ralvovo.aileyun.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ralvovo.aileyun.R;

/**
 * A row of tab titles; the selected one shows in the theme colour. Selecting a tab, by a tap or
 * by setTabIndex, tells the listener with the tab's title and index.
 */
public class NavigationTabStrip extends LinearLayout {

    public interface OnTabStripSelectedIndexListener {
        void onStartTabSelected(String title, int index);

        void onEndTabSelected(String title, int index);
    }

    private String[] titles = new String[0];
    private int index = -1;
    private OnTabStripSelectedIndexListener listener;

    public NavigationTabStrip(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setTitles(String... titles) {
        this.titles = titles;
        index = -1;
        removeAllViews();
        for (int i = 0; i < titles.length; i++) {
            final int tab = i;
            TextView title = new TextView(getContext());
            title.setGravity(Gravity.CENTER);
            title.setPadding(0, 16, 0, 16);
            title.setText(titles[i]);
            title.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    setTabIndex(tab, false);
                }
            });
            addView(title, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        }
    }

    /** Selects a tab; force selects it again when it is already the selected one. */
    public void setTabIndex(int index, boolean force) {
        if (index == this.index && !force) {
            return;
        }
        this.index = index;
        for (int i = 0; i < getChildCount(); i++) {
            ((TextView) getChildAt(i)).setTextColor(getResources().getColor(
                    i == index ? R.color.main_theme : R.color.done_text_color_normal));
        }
        if (listener != null) {
            listener.onStartTabSelected(titles[index], index);
            listener.onEndTabSelected(titles[index], index);
        }
    }

    public void setOnTabStripSelectedIndexListener(OnTabStripSelectedIndexListener listener) {
        this.listener = listener;
    }
}
