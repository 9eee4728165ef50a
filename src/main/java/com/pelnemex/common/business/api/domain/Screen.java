/*
 * Captures the display size in pixels when loadScreenData is called; until then both fields are 0.
 */
package com.pelnemex.common.business.api.domain;

import android.content.Context;
import android.util.DisplayMetrics;

public class Screen {
    private int width;
    private int height;

    public void loadScreenData(Context context) {
        DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        width = metrics.widthPixels;
        height = metrics.heightPixels;
    }
}
