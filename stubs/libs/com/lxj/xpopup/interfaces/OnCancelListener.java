// Stand-in for the XPopup 2.x library (not served by Maven Central): only the members this app calls.
package com.lxj.xpopup.interfaces;

/**
 * Called when the cancel button of a confirm popup is tapped.
 */
public interface OnCancelListener {
    void onCancel();
}
