package app.factory;

import kotlin.jvm.functions.Function0;

import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineScopeKt;

/**
 * Supplies a new main-thread coroutine scope on each invoke.
 */
public final class MainScopeSupplier implements Function0<CoroutineScope> {
    @Override
    public final CoroutineScope invoke() {
        return CoroutineScopeKt.MainScope();
    }
}
