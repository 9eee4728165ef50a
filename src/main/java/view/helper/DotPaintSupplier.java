/*
 * Supplies a Paint from PaintFactory.createPaint(1, true), colored with loadingView.dotColor1.
 */
package view.helper;

import android.graphics.Paint;

import app.cutout.cache.PaintFactory;

import com.melvovan.drararix.lib.base.view.DotLoadingView;

public final class DotPaintSupplier implements kotlin.jvm.functions.Function0 {
    public final DotLoadingView loadingView;

    public DotPaintSupplier(DotLoadingView loadingView) {
        this.loadingView = loadingView;
    }

    @Override
    public final Object invoke() {
        int dotLoadingViewInt = DotLoadingView.ZERO;
        Paint paint = PaintFactory.createPaint(1, true);
        // The color is copied when the paint is built, so a later change to dotColor1 does not
        // reach this paint.
        paint.setColor(loadingView.dotColor1);
        return paint;
    }
}
