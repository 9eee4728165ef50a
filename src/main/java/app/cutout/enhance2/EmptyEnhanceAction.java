package app.cutout.enhance2;

import app.functional.Function0;
import com.melvovan.drararix.module.cutout.ui.enhance.PhotoEnhanceActivity;
import kotlin.Unit;

/**
 * Does nothing and returns Unit.INSTANCE, for places that require a Function0.
 */
public final class EmptyEnhanceAction implements Function0 {
    public EmptyEnhanceAction() {
    }

    @Override
    public final Object invoke() {
        int i = PhotoEnhanceActivity.MODE_NONE;
        return Unit.INSTANCE;
    }
}
