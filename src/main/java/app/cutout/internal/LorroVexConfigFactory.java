/*
 * Lazily supplies a new PaintUtils paint, built with the arguments 1, true and true, on each
 * invoke.
 */
package app.cutout.internal;

import com.melvovan.drararix.module.cutout.view.cutout.LorroVexView;

import kotlin.jvm.functions.Function0;
import view.helper.PaintUtils;

public final class LorroVexConfigFactory implements Function0<Object> {

    @Override
    public final Object invoke() {
        int i = LorroVexView.NO_FLAGS;
        return PaintUtils.createPaint(1, true, true);
    }
}
