// Stand-in for the China Mobile auth login page (vendor SDK, not to be had here): one-key login is not available, so the page closes at once and its clicks do nothing.
package com.cmic.gen.sdk.view;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;

public class GenLoginAuthActivity extends Activity implements View.OnClickListener {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        finish();
    }

    @Override
    public void onClick(View v) {}
}
