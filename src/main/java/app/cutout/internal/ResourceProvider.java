/*
 * Lazily supplies one of two paints, chosen by the type code given at construction.
 */
package app.cutout.internal;

import com.melvovan.drararix.lib.base.view.RaldeRaResultView;

import app.cutout.cache.OutlinePaintFactory;
import kotlin.jvm.functions.Function0;
import view.helper.PaintUtils;

public final class ResourceProvider implements Function0<Object> {

    /**
     * 0 selects a PaintUtils paint with the arguments 1, true, true; any other value selects
     * OutlinePaintFactory's text paint.
     */
    public final int type;

    public ResourceProvider(int i) {
        this.type = i;
    }

    @Override
    public final Object invoke() {
        switch (this.type) {
            case 0:
                return PaintUtils.createPaint(1, true, true);
            default:
                int i = RaldeRaResultView.NO_FLAGS;
                return OutlinePaintFactory.createTextPaint();
        }
    }
}
