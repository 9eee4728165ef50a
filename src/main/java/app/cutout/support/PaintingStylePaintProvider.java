/*
 * Builds a new stroke paint for an AiPaintingStyleView border, reading borderWidth and borderColor
 * when invoked, with bitmap filtering enabled.
 */
package app.cutout.support;

import android.graphics.Paint;

import com.melvovan.drararix.module.cutout.view.AiPaintingStyleView;

import app.functional.Function0;

public final class PaintingStylePaintProvider implements Function0 {
    public final AiPaintingStyleView view;

    public PaintingStylePaintProvider(AiPaintingStyleView aiPaintingStyleView) {
        this.view = aiPaintingStyleView;
    }

    @Override // app.functional.Function0
    public final Object invoke() {
        // Flag 1 is Paint.ANTI_ALIAS_FLAG.
        Paint paint = new Paint(1);
        paint.setStyle(Paint.Style.STROKE);
        AiPaintingStyleView view = this.view;
        // The values are copied, so a later width or color change needs a new invoke.
        paint.setStrokeWidth(view.borderWidth);
        paint.setColor(view.borderColor);
        paint.setFilterBitmap(true);
        return paint;
    }
}
