// Stand-in for the XPopup 2.x library (not served by Maven Central): only the members this app calls.
package com.lxj.xpopup.interfaces;

/**
 * Called with the index and text of the entry picked in a list popup.
 */
public interface OnSelectListener {
    void onSelect(int position, String text);
}
