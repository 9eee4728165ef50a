package app.cutout.support;

import android.graphics.Path;

/**
 * 按类型返回新的 Path 或空结果
 */
public final class PathOrUnitFactory implements kotlin.jvm.functions.Function0 {

    public final int kind;

    public PathOrUnitFactory(int kind) {
        this.kind = kind;
    }

    @Override
    public Object invoke() {
        // kind 0 gives a new Path per call. Other kinds return Unit.INSTANCE.
        switch (this.kind) {
            default: {
                return kotlin.Unit.INSTANCE;
            }
            case 0: {
                return new Path();
            }
        }
    }
}
