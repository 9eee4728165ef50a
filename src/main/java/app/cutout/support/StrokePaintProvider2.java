/*
 * Kind 0 builds a half-transparent rounded brush paint from an ImageEnhanceView's
 * brushStrokeWidth. Any other kind returns the key_replace string, looked up through the context
 * of a LayerRenderer's root view.
 */
package app.cutout.support;

import android.graphics.Paint;

import com.melvovan.drararix.lib.base.R$string;
import com.melvovan.drararix.module.cutout.view.ImageEnhanceView;

import app.functional.Function0;
import app.cutout.layer.LayerRenderer;
import app.support.ShapeFactory;

public final class StrokePaintProvider2 implements Function0 {
    public final Object target;
    public final int kind;

    public StrokePaintProvider2(Object obj, int i) {
        this.kind = i;
        this.target = obj;
    }

    @Override // app.functional.Function0
    public final Object invoke() {
        int kind = this.kind;
        Object target = this.target;
        switch (kind) {
            case 0: {
                ImageEnhanceView view = (ImageEnhanceView) target;
                Paint paint = ShapeFactory.create(1, true, true);
                paint.setStrokeWidth(view.brushStrokeWidth);
                paint.setStyle(Paint.Style.STROKE);
                paint.setStrokeCap(Paint.Cap.ROUND);
                // Round joins and caps keep the corners and ends of brush paths smooth.
                paint.setStrokeJoin(Paint.Join.ROUND);
                // Alpha 128 of 255 makes the brush about 50 percent opaque, so the image beneath
                // stays visible.
                paint.setAlpha(128);
                return paint;
            }
            default:
                // The string is resolved on each invoke, so it follows the context's current
                // locale resources.
                return ((LayerRenderer) target).root.getContext().getString(R$string.key_replace);
        }
    }
}
