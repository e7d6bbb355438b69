package com.google.zxing.activity;

import android.app.Activity;
import android.os.Bundle;

/**
 * Stand-in for the zxing Android module's camera scanner screen (own code, not the module's
 * source). Scanning drives a camera, a device this stand-in does not use: it scans nothing and
 * finishes at once with RESULT_CANCELED.
 */
public class CaptureActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setResult(RESULT_CANCELED);
        finish();
    }
}
