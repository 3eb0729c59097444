// Stand-in for the XPopup 2.x library (not served by Maven Central): only the members this app calls.
package com.lxj.xpopup.impl;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.lxj.xpopup.core.BasePopupView;

/**
 * Popup that drops down right under the view given to XPopup.Builder.atView, spanning the
 * width; the shadow covers only the screen below that view.
 */
public class PartShadowPopupView extends BasePopupView {

    public PartShadowPopupView(Context context) {
        super(context);
    }

    @Override
    protected FrameLayout.LayoutParams createContentLayoutParams() {
        return new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.TOP);
    }

    @Override
    protected void beforeAttach(FrameLayout.LayoutParams popupParams) {
        View atView = popupInfo.atView;
        if (atView == null) {
            throw new IllegalArgumentException("atView() must be called before show()!");
        }
        int[] location = new int[2];
        atView.getLocationInWindow(location);
        popupParams.topMargin = location[1] + atView.getMeasuredHeight();
    }
}
