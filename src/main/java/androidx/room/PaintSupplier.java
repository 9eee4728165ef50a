/*
 * Zero-argument factory switched on the kind fixed at construction. Kind 0 returns
 * TriggerBasedInvalidationTracker.d(), kind 1 a new CutoutBgColorPickerFragment on every call, and
 * any other value a Paint from PaintBuilder.createPaint(1, true) forced to fill style.
 */
package androidx.room;

import android.graphics.Paint;

import com.melvovan.drararix.lib.base.view.ShareIconView;
import com.melvovan.drararix.module.cutout.ui.cutout.LorroVexActivity;

import app.cutout.ui.CutoutBgColorPickerFragment;

import drawing.PaintBuilder;

import kotlin.jvm.functions.Function0;

public final class PaintSupplier implements Function0 {
    public final int kind;

    public PaintSupplier(int i) {
        this.kind = i;
    }

    @Override // functions.Function0
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                return TriggerBasedInvalidationTracker.d();
            case 1:
                int i = LorroVexActivity.INIT_MARKER;
                return new CutoutBgColorPickerFragment();
            default:
                int marker = ShareIconView.defaultValue;
                Paint paintInt = PaintBuilder.createPaint(1, true);
                // The style is set after the builder returns, so fill applies whatever style the
                // builder chose.
                paintInt.setStyle(Paint.Style.FILL);
                return paintInt;
        }
    }
}
