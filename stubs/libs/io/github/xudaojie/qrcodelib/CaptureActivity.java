// Stand-in for the xudaojie QRCode library (not served by Maven Central): only the members this app calls.
// The scanner needs a camera, which this host does not have: the screen closes at once with
// RESULT_CANCELED, so the caller gets no "result" extra. Declare this activity in the app's manifest.
package io.github.xudaojie.qrcodelib;

import android.app.Activity;
import android.os.Bundle;

public class CaptureActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setResult(RESULT_CANCELED);
        finish();
    }
}
