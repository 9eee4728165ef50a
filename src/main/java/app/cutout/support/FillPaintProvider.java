/*
 * Lazily builds a fill paint in the FixImageView's fillColor, which is read when invoke runs
 * rather than when the provider is constructed.
 */
package app.cutout.support;

import android.graphics.Paint;

import com.melvovan.drararix.module.cutout.view.FixImageView;

import kotlin.jvm.functions.Function0;

public final class FillPaintProvider implements Function0 {

    public final FixImageView view;

    public FillPaintProvider(FixImageView view) {
        this.view = view;
    }

    @Override
    public final Object invoke() {
        // Created with default flags, so anti-aliasing stays off.
        Paint paint = new Paint();
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(((FixImageView) view).fillColor);
        return paint;
    }
}
