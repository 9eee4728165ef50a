package app.action;

import android.graphics.PointF;

import hm.a_2;

import sl.x_2;

public final class PointFProvider implements a_2 {
    public final int variant;

    public PointFProvider(int variant) {
        this.variant = variant;
    }

    @Override
    public final Object invoke() {
        switch (variant) {
            case 0:
                return x_2.a;
            default:
                // Each call returns a new PointF, so callers may mutate it.
                return new PointF();
        }
    }
}
