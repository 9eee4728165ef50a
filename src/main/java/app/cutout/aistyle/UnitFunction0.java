package app.cutout.aistyle;

import hm.Function0;

import sl.Unit;

public final class UnitFunction0 implements Function0 {
    public UnitFunction0() {
    }

    @Override
    public final Object invoke() {
        return Unit.INSTANCE;
    }
}
