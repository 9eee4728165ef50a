/*
 * Zero-argument factory whose result depends on the kind fixed at construction. Kind 0 delegates
 * to TriggerBasedInvalidationTracker.a(), kind 1 builds a new fill-style Paint, and any other
 * value creates a new ChangeBackgroundFragment on each call.
 */
package androidx.room;

import android.graphics.Paint;

import com.melvovan.drararix.module.cutout.ui.cutout.LorroVexActivity;
import com.melvovan.drararix.module.cutout.view.TextStyleFontView;

import app.cutout.ui.ChangeBackgroundFragment;

import kotlin.jvm.functions.Function0;

public final class FactorySupplier implements Function0 {
    public final int kind;

    public FactorySupplier(int i) {
        this.kind = i;
    }

    @Override // functions.Function0
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                return TriggerBasedInvalidationTracker.a();
            case 1:
                int i = TextStyleFontView.INIT_MARKER;
                // Flag 1 is Paint.ANTI_ALIAS_FLAG, so the returned paint draws smoothed edges.
                Paint paint = new Paint(1);
                paint.setStyle(Paint.Style.FILL);
                return paint;
            default:
                int marker = LorroVexActivity.INIT_MARKER;
                return new ChangeBackgroundFragment();
        }
    }
}
