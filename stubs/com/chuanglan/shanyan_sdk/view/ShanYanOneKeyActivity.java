// Stand-in for the Shanyan one-key login page (vendor SDK, not to be had here): one-key login is not available, so the page closes at once.
package com.chuanglan.shanyan_sdk.view;

import android.app.Activity;
import android.os.Bundle;

public class ShanYanOneKeyActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        finish();
    }
}
