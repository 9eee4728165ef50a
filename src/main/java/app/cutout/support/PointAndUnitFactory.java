package app.cutout.support;

import android.graphics.PointF;

/**
 * 点和单位工厂
 */
public final class PointAndUnitFactory implements kotlin.jvm.functions.Function0 {
    public final int kind;

    public PointAndUnitFactory(int kind) {
        this.kind = kind;
    }

    @Override
    public Object invoke() {
        // Only kind 0 makes a new PointF. Every other kind returns Unit.INSTANCE.
        switch (this.kind) {
            default:{
                return kotlin.Unit.INSTANCE;
            }
            case 0: {
                return new PointF();
            }
        }
    }
}
