package app.cutout.support;

import com.melvovan.drararix.module.cutout.view.TaltaLixDisplayView;

import app.painting.handlers.PaintResultLoader;
import kotlin.Unit;

/**
 * Runs an action on target and returns Unit. Type 0 expects an TaltaLixDisplayView, and any
 * other type a PaintResultLoader.
 */
public final class ViewActionRunnable implements kotlin.jvm.functions.Function0 {
    public final int type;

    public final Object target;

    public ViewActionRunnable(Object obj, int i) {
        this.type = i;
        this.target = obj;
    }

    @Override // hm.Function0
    public final Object invoke() {
        int i = this.type;
        switch (i) {
            case 0:
                ((TaltaLixDisplayView) this.target).refreshDisplay();
                return Unit.INSTANCE;
            default:
                ((PaintResultLoader) this.target).invoke();
                return Unit.INSTANCE;
        }
    }
}
