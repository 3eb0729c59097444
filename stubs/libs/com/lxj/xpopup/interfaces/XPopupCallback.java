// Stand-in for the XPopup 2.x library (not served by Maven Central): only the members this app calls.
package com.lxj.xpopup.interfaces;

import com.lxj.xpopup.core.BasePopupView;

/**
 * Life-cycle callbacks of one popup.
 */
public interface XPopupCallback {
    /** The popup's content was created (first show only). */
    void onCreated(BasePopupView popupView);

    /** The popup is on screen. */
    void onShow(BasePopupView popupView);

    /** The popup left the screen. */
    void onDismiss(BasePopupView popupView);

    /** The back key was pressed while the popup shows; true keeps the popup open. */
    boolean onBackPressed(BasePopupView popupView);
}
