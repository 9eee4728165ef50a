/*
 * Suspend lambda taking a flow collector, an error and a continuation; each call copies the error
 * into a fresh instance and runs its body at once, which prints the error's stack trace and logs
 * it with a clearCacheAgingData prefix, then returns Unit without suspending.
 */
package app.main2;

import app.billing.ShapeAppearanceHelper;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function3;
import kotlinx.coroutines.flow.FlowCollector;

@DebugMetadata(c = "com.melvovan.drararix.module.main.ui.main.manager.MainLogicHelper$clearCacheAgingData$2", f = "MainLogicHelper.kt", l = {}, m = "invokeSuspend")
public final class ClearCacheErrorHandler extends SuspendLambda implements Function3 {

    // Set by invoke on the new instance before invokeSuspend reads it.
    public Throwable error;

    public ClearCacheErrorHandler(int arity, Continuation continuation) {
        super(arity, continuation);
    }

    @Override
    public final Object invoke(Object collectorArg, Object errorArg, Object continuationArg) {
        FlowCollector flowCollector = (FlowCollector) collectorArg;
        Throwable throwable = (Throwable) errorArg;
        Continuation continuation = (Continuation) continuationArg;
        // A fresh instance per call keeps the error of concurrent calls apart; arity 3 matches the
        // three parameters.
        ClearCacheErrorHandler suspendLambda = new ClearCacheErrorHandler(3, continuation);
        suspendLambda.error = throwable;
        return suspendLambda.invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        Throwable throwable = this.error;
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows if the resumed result is a failure, before any logging.
        ResultKt.throwOnFailure(result);
        throwable.printStackTrace();
        // The tag and message prefix are passed to ShapeAppearanceHelper.logError together with
        // the throwable.
        ShapeAppearanceHelper.logError("MainLogicHelper", new StringBuilder("clearCacheAgingData error: "), throwable);
        return Unit.INSTANCE;
    }
}
