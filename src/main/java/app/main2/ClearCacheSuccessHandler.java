/*
 * Two-argument suspend lambda that logs clearCacheAgingData success at debug level and returns
 * Unit without suspending; each invoke builds a fresh instance through create and runs its body at
 * once.
 */
package app.main2;

import com.pelnemex.common.logger.Logger;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

@DebugMetadata(c = "com.melvovan.drararix.module.main.ui.main.manager.MainLogicHelper$clearCacheAgingData$3", f = "MainLogicHelper.kt", l = {}, m = "invokeSuspend")
public final class ClearCacheSuccessHandler extends SuspendLambda implements Function2<Object, Object, Object> {

    public ClearCacheSuccessHandler(int arity, Continuation continuation) {
        super(arity, continuation);
    }

    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> continuation) {
        // Builds a new instance with arity 2, matching the value and continuation parameters, and
        // ignores the value.
        return (Continuation<Unit>) (Continuation) new ClearCacheSuccessHandler(2, continuation);
    }

    @Override
    public final Object invoke(Object value, Object continuationArg) {
        // The value is cast to Unit, so any other non-null argument throws ClassCastException.
        return ((ClearCacheSuccessHandler) (Object) create((Unit) value, (Continuation) continuationArg)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows if the resumed result carries a failure, so success is logged only for a normal
        // result.
        ResultKt.throwOnFailure(result);
        Logger.d("MainLogicHelper", "clearCacheAgingData success");
        return Unit.INSTANCE;
    }
}
