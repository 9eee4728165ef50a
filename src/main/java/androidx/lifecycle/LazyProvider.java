/*
 * Function0 whose kind, fixed at construction, picks what invoke returns: kind 0 returns
 * ViewModelLazy.a(), kind 1 a Handler on the main looper, and any other kind the result of
 * PaintFactory.createPaint(1, true, true).
 */
package androidx.lifecycle;

import android.os.Handler;
import android.os.Looper;

import com.melvovan.drararix.lib.base.view.GradientMenuView;
import com.melvovan.drararix.module.cutout.view.NewManualCutoutView;

import kotlin.jvm.functions.Function0;

import view.helper.PaintFactory;

public final class LazyProvider implements Function0 {
    public final int kind;

    public LazyProvider(int i) {
        this.kind = i;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                return ViewModelLazy.a();
            case 1:
                int i = NewManualCutoutView.CLASS_INIT_FLAG;
                // Each call creates a new Handler bound to the main thread's looper, so work
                // posted to it runs on that thread.
                return new Handler(Looper.getMainLooper());
            default:
                int zero = GradientMenuView.ZERO;
                // This class keeps no cached result, so every invoke calls createPaint again.
                return PaintFactory.createPaint(1, true, true);
        }
    }
}
