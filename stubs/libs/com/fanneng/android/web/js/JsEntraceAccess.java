// Stand-in for the SuperWebX5 library (not served by Maven Central): only the members this app calls.
package com.fanneng.android.web.js;

/**
 * Calls JavaScript functions of the loaded page.
 */
public interface JsEntraceAccess {

    /**
     * Runs {@code method('param1','param2',...)} in the page.
     */
    void quickCallJs(String method, String... params);
}
