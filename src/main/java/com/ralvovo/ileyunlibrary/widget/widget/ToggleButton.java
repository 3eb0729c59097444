package com.ralvovo.ileyunlibrary.widget.widget;

import android.content.Context;
import android.util.AttributeSet;

import com.ralvovo.ileyunlibrary.widget.switchview.SwitchView;

/**
 * An on/off switch, drawn as SwitchView draws it. A tap flips it and reports the new state to
 * OnToggleChanged; setToggleOn and setToggleOff only change what is shown. Click listeners set
 * on the view still run after the flip.
 */
public class ToggleButton extends SwitchView {

    public interface OnToggleChanged {
        void onToggle(boolean on);
    }

    public ToggleButton(Context context) {
        super(context);
    }

    public ToggleButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setToggleOn() {
        setChecked(true);
    }

    public void setToggleOff() {
        setChecked(false);
    }

    public void setOnToggleChanged(final OnToggleChanged onToggleChanged) {
        setOnClickCheckedListener(onToggleChanged == null ? null : new OnClickCheckedListener() {
            @Override
            public void onClickChecked() {
                onToggleChanged.onToggle(isChecked());
            }
        });
    }
}
