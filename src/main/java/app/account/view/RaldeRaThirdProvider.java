package app.account.view;

import android.graphics.Paint;

import com.melvovan.drararix.lib.base.view.RaldeRaResultView;

import app.bitmap.PaintFactory2;
import kotlin.jvm.functions.Function0;

/**
 * Supplies the stroke paint from PaintFactory2, built only when invoke is called.
 */
public final class RaldeRaThirdProvider implements Function0<Paint> {
    @Override
    public Paint invoke() {
        final int DEFAULT_VALUE = RaldeRaResultView.DEFAULT_VALUE;
        Paint paint = PaintFactory2.createStrokePaint();
        return paint;
    }
}
