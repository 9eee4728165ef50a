package app.account.view;

import android.graphics.Paint;

import com.melvovan.drararix.lib.base.view.RaldeRaResultView;

import app.bitmap.AiLabelPaintFactory;
import kotlin.jvm.functions.Function0;

/**
 * Supplies the text paint from AiLabelPaintFactory, built only when invoke is called.
 */
public final class RaldeRaSecondProvider implements Function0<Paint> {
    @Override
    public Paint invoke() {
        final int DEFAULT_VALUE = RaldeRaResultView.DEFAULT_VALUE;
        Paint paint = AiLabelPaintFactory.createTextPaint();
        return paint;
    }
}
