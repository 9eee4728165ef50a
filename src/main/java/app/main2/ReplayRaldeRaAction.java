package app.main2;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ReplayRaldeRaAction implements Function0<Unit> {

    public final MainNavigator target;
    public final int value;

    public ReplayRaldeRaAction(MainNavigator target, int value) {
        this.target = target;
        this.value = value;
    }

    @Override
    public final Unit invoke() {
        int newFunctionId = value;
        MainNavigator homeFragment = target;
        // Both fields are written together, so resumePending is never set without the new function
        // id.
        homeFragment.functionId = newFunctionId;
        homeFragment.resumePending = true;
        return Unit.INSTANCE;
    }
}
