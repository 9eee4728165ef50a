package app.action;

import android.graphics.Path;

import hm.a_2;

import sl.x_2;

public final class PathProvider implements a_2 {
    public final int variant;

    public PathProvider(int variant) {
        this.variant = variant;
    }

    @Override
    public final Object invoke() {
        switch (this.variant) {
            case 0:
                String tag = PrivacyFlags.tag;
                return x_2.a;
            default:
                // Every variant other than 0 returns a new, empty Path per call.
                return new Path();
        }
    }
}
