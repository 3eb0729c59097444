// Stand-in for the Umeng SDK (common 9.5.6 + push 6.0.1 are served, but their classes fail the JVM
// verifier under Robolectric: no stack map frames): only the members this app calls.
package com.umeng.message;

public interface IUmengCallback {
    void onSuccess();

    void onFailure(String code, String message);
}
