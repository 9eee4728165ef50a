/*
 * Supplies a Paint from app.cutout.cache.PaintFactory.createPaint(1, true) with no further
 * settings, building a new one on each invoke.
 */
package view.helper;

import app.cutout.cache.PaintFactory;

import com.melvovan.drararix.lib.base.view.BrabeToShowImageView;

public final class PaintSupplier implements kotlin.jvm.functions.Function0 {
    @Override
    public final Object invoke() {
        int brabeToShowImageViewInt = BrabeToShowImageView.DEFAULT_FLAG;
        return PaintFactory.createPaint(1, true);
    }
}
