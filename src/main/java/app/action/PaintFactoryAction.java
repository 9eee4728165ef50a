/*
 * Dispatches on variant: variant 0 runs an AccountLoginPageAction and any variant other than 0 or
 * 1 an OtherLoginDismissAction, both built on the held target, returning their result. Variant 1
 * instead builds the mask paint for a ManualCutoutView target.
 */
package app.action;

import android.graphics.Paint;

import account.fragment.AccountLoginPageAction;
import account.fragment.OtherLoginDismissAction;

import app.cutout.cache.PaintFactory;

import com.melvovan.drararix.module.cutout.view.ManualCutoutView;

import kotlin.jvm.functions.Function0;

import kotlin.Unit;

public final class PaintFactoryAction implements Function0 {
    public final int variant;
    public final Object target;

    public PaintFactoryAction(Object target, int variant) {
        this.variant = variant;
        this.target = target;
    }

    @Override
    public final Object invoke() {
        int variant = this.variant;
        Object target = this.target;
        switch (variant) {
            case 0:
                return new AccountLoginPageAction(target).invoke();
            case 1:
                ManualCutoutView view = (ManualCutoutView) target;
                // A new Paint is made on each call, then given the view's mask colour, mask alpha
                // and bitmap filtering.
                final Paint paint = PaintFactory.createPaint(1, true);
                // setColor replaces the alpha as well, so maskAlpha is set after it.
                paint.setColor(view.maskColor);
                paint.setAlpha(view.maskAlpha);
                paint.setFilterBitmap(true);
                return paint;
            default:
                return new OtherLoginDismissAction(target).invoke();
        }
    }
}
