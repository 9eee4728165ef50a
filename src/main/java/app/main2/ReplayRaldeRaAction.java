/*
 * Records functionId on the MainNavigator and sets resumePending; it launches nothing itself, and
 * its body matches the other two Replay actions.
 */
package app.main2;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ReplayRaldeRaAction implements Function0<Unit> {

    public final MainNavigator target;
    public final int functionId;

    public ReplayRaldeRaAction(MainNavigator target, int functionId) {
        this.target = target;
        this.functionId = functionId;
    }

    @Override
    public final Unit invoke() {
        target.functionId = functionId;
        target.resumePending = true;
        return Unit.INSTANCE;
    }
}
