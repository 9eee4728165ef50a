/*
 * Coroutine lambda of three arguments that reports a failure in requesting the compliance verify
 * state. invoke copies the Throwable from its second argument into a fresh instance and runs
 * invokeSuspend immediately. invokeSuspend prints the stack trace and hands the Throwable to
 * ErrorLogger.log with a fixed message prefix. The first argument is unused and the result is
 * always Unit.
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
        c = "com.melvovan.drararix.module.main.ui.main.vm.MainViewModel$requestComplianceVerifyState$2",
        f = "MainViewModel.kt",
        l = {},
        m = "invokeSuspend"
)
public final class ComplianceVerifyErrorHandler extends SuspendLambda implements Function3 {
    public Throwable error;

    public ComplianceVerifyErrorHandler(int arity, Continuation continuation) {
        super(arity, continuation);
    }

    @Override
    public final Object invoke(Object flowCollector, Object th, Object continuation) {
        ComplianceVerifyErrorHandler complianceVerifyErrorHandler = new ComplianceVerifyErrorHandler(3, (Continuation) continuation);
        complianceVerifyErrorHandler.error = (Throwable) th;
        return complianceVerifyErrorHandler.invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // Precondition: error must be set, which only invoke does; on an instance built directly
        // it is null and printStackTrace throws NullPointerException.
        Throwable th = this.error;
        CoroutineSingletons coroutineSuspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        th.printStackTrace();
        ErrorLogger.log(th, new StringBuilder("Request compliance verify state error: "));
        return Unit.INSTANCE;
    }
}
