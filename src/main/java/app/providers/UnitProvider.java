package app.providers;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Action that only returns {@link Unit}.
 */
public final class UnitProvider implements Function0<Unit> {

    /**
     * Has no side effect; every call returns the same Unit instance.
     */
    @Override
    public final Unit invoke() {
        return Unit.INSTANCE;
    }
}
