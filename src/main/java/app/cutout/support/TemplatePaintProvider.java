/*
 * Lazily builds an anti-aliased stroke paint for outlines, using the AiTemplateView's borderWidth
 * and borderColor as they are when invoke runs.
 */
package app.cutout.support;

import android.graphics.Paint;

import com.melvovan.drararix.module.cutout.view.AiTemplateView;

import kotlin.jvm.functions.Function0;

public final class TemplatePaintProvider implements Function0 {

    public final AiTemplateView view;

    public TemplatePaintProvider(AiTemplateView view) {
        this.view = view;
    }

    @Override
    public final Object invoke() {
        // Flag 1 is Paint.ANTI_ALIAS_FLAG.
        Paint paint = new Paint(1);
        paint.setStyle(Paint.Style.STROKE);
        AiTemplateView companion = this.view;
        paint.setStrokeWidth(companion.borderWidth);
        paint.setColor(companion.borderColor);
        return paint;
    }
}
