/*
 * Supplier with two unrelated jobs chosen by a type code. Type 0 clears the cutout activity's
 * messageContext and returns Unit; any other type builds a fill Paint from a pager indicator's
 * background color.
 */
package app.cutout.callbacks;

import android.graphics.Paint;
import android.view.KeyEvent;

import com.melvovan.drararix.lib.base.view.HorizontalPagerIndicator;
import com.melvovan.drararix.module.cutout.ui.cutout.CutoutActivity;

public final class PagerPaintSupplier implements cm.a_2 {
    public final int type;
    /**
     * Typed as KeyEvent.Callback because both Activity and View implement that interface.
     */
    public final KeyEvent.Callback target;

    public PagerPaintSupplier(KeyEvent.Callback callback, int i) {
        this.type = i;
        this.target = callback;
    }

    @Override
    public final Object invoke() {
        int i = this.type;
        KeyEvent.Callback callback = this.target;
        switch (i) {
            case 0:
                ((CutoutActivity) callback).messageContext = null;
                return kotlin.Unit.INSTANCE;
            default:
                HorizontalPagerIndicator horizontalPagerIndicator = (HorizontalPagerIndicator) callback;
                int i2 = HorizontalPagerIndicator.unusedFlag;
                // Flag 1 is Paint.ANTI_ALIAS_FLAG, so shapes drawn with this paint get smoothed
                // edges.
                Paint paint = new Paint(1);
                paint.setColor(horizontalPagerIndicator.bgColor);
                paint.setStyle(Paint.Style.FILL);
                return paint;
        }
    }
}
