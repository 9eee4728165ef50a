/*
 * Builds a paint from PaintFactory with flag value 1 and true each time invoke runs, then sets
 * center text alignment so drawn text is centered on its x coordinate.
 */
package app.account.view;

import android.graphics.Paint;

import com.melvovan.drararix.lib.base.view.BrabeToShowImageView;

import app.bitmap.PaintFactory;
import kotlin.jvm.functions.Function0;

public final class CenterTextPaintProvider implements Function0<Paint> {
    @Override
    public Paint invoke() {
        final int DEFAULT_VALUE = BrabeToShowImageView.DEFAULT_VALUE;
        Paint paint = PaintFactory.createPaint(1 /* ANTI_ALIAS_FLAG */, true);
        paint.setTextAlign(Paint.Align.CENTER);
        return paint;
    }
}
