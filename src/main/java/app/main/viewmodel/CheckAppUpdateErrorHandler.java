/*
 * Coroutine lambda of three arguments that reports a Throwable. invoke builds a fresh copy holding
 * the Throwable from its second argument and runs invokeSuspend at once. invokeSuspend prints the
 * stack trace, then passes the Throwable to ErrorLogger.log with a "Check update error: " prefix.
 * The first argument is ignored, nothing is emitted, and the result is always Unit.
 */
package app.main.viewmodel;

import app.log.ErrorLogger;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function3;

@DebugMetadata(
        c = "com.melvovan.drararix.module.main.ui.main.vm.MainViewModel$checkAppUpdateState$2",
        f = "MainViewModel.kt",
        l = {},
        m = "invokeSuspend"
)
public final class CheckAppUpdateErrorHandler extends SuspendLambda implements Function3 {
    public Throwable error;

    // The arity comes from the caller, while invoke always builds its copies with 3, matching its
    // three parameters.
    public CheckAppUpdateErrorHandler(int arity, Continuation continuation) {
        super(arity, continuation);
    }

    @Override
    public final Object invoke(Object flowCollector, Object th, Object continuation) {
        CheckAppUpdateErrorHandler checkAppUpdateErrorHandler = new CheckAppUpdateErrorHandler(3, (Continuation) continuation);
        checkAppUpdateErrorHandler.error = (Throwable) th;
        return checkAppUpdateErrorHandler.invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        Throwable th = this.error;
        CoroutineSingletons coroutineSuspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        th.printStackTrace();
        ErrorLogger.log(th, new StringBuilder("Check update error: "));
        return Unit.INSTANCE;
    }
}
