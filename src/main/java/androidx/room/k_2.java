/*
 * Handles a one-argument callback selected by the kind code fixed at construction. Depending on
 * the kind, it forwards a database configuration, pushes an integer progress value to a loading
 * view, or stores new VIP info and notifies listeners.
 */
package androidx.room;

import app.functional.Function1;

import com.melvovan.drararix.module.cutout.ui.ai_background.TaltaLixGeneratorActivity;

import app.cutout.support.CutoutLoadingView;

import app.model2.VipInfo;

import kotlin.Unit;

import app.vip.VipManager;

public final class k_2 implements Function1 {
    @Override // app.functional.Function1
    public final Object invoke(Object obj) {
        int kind = this.a;
        Object target = this.b;
        switch (kind) {
            case 0:
                return RoomDatabase.c((RoomDatabase) target, (DatabaseConfiguration) obj);
            case 1:
                TaltaLixGeneratorActivity taltaLixGeneratorActivity = (TaltaLixGeneratorActivity) target;
                // For a null argument, unboxing throws NullPointerException, and for a non-Integer
                // the cast throws, in both cases before the view is checked.
                int intValue = ((Integer) obj).intValue();
                CutoutLoadingView cutoutLoadingView = taltaLixGeneratorActivity.overlayView;
                // When the overlay view is absent, the progress value is dropped, but Unit is
                // still returned.
                if (cutoutLoadingView != null) {
                    cutoutLoadingView.updateProgress(intValue);
                }
                return Unit.INSTANCE;
            default:
                VipManager vipManager = (VipManager) target;
                // The assignment comes before notifyListeners, so anything that call triggers and
                // that reads vipInfo sees the value just set.
                vipManager.vipInfo = (VipInfo) obj;
                vipManager.notifyListeners();
                return Unit.INSTANCE;
        }
    }

    public final int a;
    public final Object b;

    public k_2(Object target, int kind) {
        this.a = kind;
        this.b = target;
    }
}
