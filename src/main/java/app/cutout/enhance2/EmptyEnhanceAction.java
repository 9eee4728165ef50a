/*
 * Function0 that does nothing but return Unit, usable wherever an action is required and nothing
 * should happen.
 */
package app.cutout.enhance2;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class EmptyEnhanceAction implements Function0 {
    public EmptyEnhanceAction() {
    }

    @Override
    public final Object invoke() {
        return Unit.INSTANCE;
    }
}
