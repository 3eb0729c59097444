package com.ralvovo.aileyun.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;
import android.widget.ViewFlipper;

import com.ralvovo.aileyun.listener.SetTitleListener;

import java.util.List;

/**
 * One-line notices shown one after another. After each move the title listener hears how many
 * lines have been shown so far, counting on past the end of the list.
 */
public class MarqueeView extends ViewFlipper {

    private static final int FLIP_INTERVAL = 3000;

    private SetTitleListener setTitleListener;
    private int position;

    public MarqueeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setFlipInterval(FLIP_INTERVAL);
    }

    public void startWithList(List<String> notices) {
        stopFlipping();
        removeAllViews();
        position = 0;
        for (String notice : notices) {
            TextView line = new TextView(getContext());
            line.setSingleLine();
            line.setText(notice);
            addView(line);
        }
        if (notices.size() > 1) {
            startFlipping();
        }
    }

    public void setSetTitleListener(SetTitleListener setTitleListener) {
        this.setTitleListener = setTitleListener;
    }

    @Override
    public void showNext() {
        super.showNext();
        position++;
        if (setTitleListener != null) {
            setTitleListener.setTitle(position);
        }
    }
}
