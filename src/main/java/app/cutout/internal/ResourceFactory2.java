/*
 * Lazily supplies OutlinePaintFactory's text paint on each invoke.
 */
package app.cutout.internal;

import com.melvovan.drararix.module.cutout.view.cutout.TransformView;

import app.cutout.cache.OutlinePaintFactory;
import kotlin.jvm.functions.Function0;

public final class ResourceFactory2 implements Function0<Object> {

    @Override
    public final Object invoke() {
        int i = TransformView.NO_FLAGS;
        return OutlinePaintFactory.createTextPaint();
    }
}
