// Stand-in for the SuperWebX5 library (not served by Maven Central): only the members this app calls.
package com.fanneng.android.web.js;

/**
 * Registers Java objects the page can call (as {@code window.<name>}).
 */
public interface JsInterfaceHolder {

    JsInterfaceHolder addJavaObject(String name, Object o);
}
