/*
 * Builds a paint from PaintFactory with flag value 1, commented as anti-alias, and true, leaving
 * every other setting as the factory returns it.
 */
package app.account.view;

import android.graphics.Paint;

import com.melvovan.drararix.lib.base.view.BrabeToShowImageView;

import app.bitmap.PaintFactory;
import kotlin.jvm.functions.Function0;

public final class PaintProvider implements Function0<Paint> {
    @Override
    public Paint invoke() {
        final int DEFAULT_VALUE = BrabeToShowImageView.DEFAULT_VALUE;
        Paint paint = PaintFactory.createPaint(1 /* ANTI_ALIAS_FLAG */, true);
        return paint;
    }
}
