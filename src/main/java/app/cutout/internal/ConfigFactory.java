/*
 * Lazily supplies one of two paint objects, chosen by the type code given at construction.
 */
package app.cutout.internal;

import com.melvovan.drararix.lib.base.view.RaldeRaResultView;
import com.melvovan.drararix.module.cutout.view.cutout.TransformView;

import app.cutout.cache.OutlinePaintFactory;
import kotlin.jvm.functions.Function0;
import view.helper.PaintUtils;

public final class ConfigFactory implements Function0<Object> {

    /**
     * 0 yields OutlinePaintFactory's stroke paint; any other value yields a PaintUtils paint built
     * with the arguments 1, true, true.
     */
    public final int type;

    public ConfigFactory(int i) {
        this.type = i;
    }

    @Override
    public final Object invoke() {
        switch (this.type) {
            case 0:
                int i = TransformView.NO_FLAGS;
                return OutlinePaintFactory.createStrokePaint();
            default:
                int i2 = RaldeRaResultView.NO_FLAGS;
                return PaintUtils.createPaint(1, true, true);
        }
    }
}
