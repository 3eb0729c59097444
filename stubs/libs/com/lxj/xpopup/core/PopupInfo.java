// Stand-in for the XPopup 2.x library (not served by Maven Central): only the members this app calls.
package com.lxj.xpopup.core;

import android.view.View;

import com.lxj.xpopup.interfaces.XPopupCallback;

/**
 * Options of one popup, filled by XPopup.Builder.
 */
public class PopupInfo {
    /** The view a part-shadow popup opens under. */
    public View atView;
    public XPopupCallback xPopupCallback;
    public Boolean isDismissOnBackPressed = true;
    public Boolean isDismissOnTouchOutside = true;
    /** Built-in list and confirm popups close after a choice. */
    public Boolean autoDismiss = true;
    /** Blur the activity behind the popup (Android 12 and later). */
    public boolean hasBlurBg = false;
    /** Focus the first text field and open the keyboard when shown. */
    public Boolean autoOpenSoftInput = false;
}
