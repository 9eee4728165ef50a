/*
 * Builds an anti-aliased outline paint for a circle image view, with stroke width and color taken
 * from the view when invoke runs.
 */
package app.account.view;

import android.graphics.Paint;

import com.melvovan.drararix.lib.base.view.SimpleCircleImageView;

import kotlin.jvm.functions.Function0;

public final class StrokePaintProvider implements Function0<Paint> {
    public final SimpleCircleImageView circleImage;

    public StrokePaintProvider(SimpleCircleImageView circleImage) {
        this.circleImage = circleImage;
    }

    @Override
    public Paint invoke() {
        final int DEFAULT_VALUE = SimpleCircleImageView.DEFAULT_VALUE;
        Paint paint = new Paint(1 /* ANTI_ALIAS_FLAG */);
        paint.setStyle(Paint.Style.STROKE);
        SimpleCircleImageView img = circleImage;
        // Width and color are read once per call, so a paint built before the view's values change
        // keeps the old ones.
        paint.setStrokeWidth(img.strokeWidth);
        paint.setColor(img.strokeColor);
        return paint;
    }
}
