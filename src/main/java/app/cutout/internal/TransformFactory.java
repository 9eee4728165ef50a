/*
 * Lazily supplies either a CheckerboardDrawer or a new identity Matrix, depending on the type
 * code.
 */
package app.cutout.internal;

import android.graphics.Matrix;

import com.melvovan.drararix.lib.base.view.RaldeRaResultView;
import com.melvovan.drararix.module.cutout.view.cutout.TransformView;

import app.cutout.support.CheckerboardDrawer;
import kotlin.jvm.functions.Function0;

public final class TransformFactory implements Function0<Object> {

    /**
     * 0 selects new CheckerboardDrawer(0, 7); any other value selects a new identity Matrix.
     */
    public final int type;

    public TransformFactory(int i) {
        this.type = i;
    }

    @Override
    public final Object invoke() {
        switch (this.type) {
            case 0:
                int i = TransformView.NO_FLAGS;
                return new CheckerboardDrawer(0, 7);
            default:
                int i2 = RaldeRaResultView.NO_FLAGS;
                return new Matrix();
        }
    }
}
