package app.cutout.callbacks;

import com.melvovan.drararix.module.cutout.ui.cutout.CutoutActivity;

import functions.Function0;

import lang.Unit;

public final class UnitProvider implements Function0 {
    @Override
    public final Object invoke() {
        int i = CutoutActivity.defaultIndex;
        // Does nothing and returns Unit.INSTANCE to fill a Function0 slot.
        return Unit.INSTANCE;
    }
}
