/*
 * Handles each failure on a fresh copy. invoke builds an instance bound to the same
 * NewCreativeViewModel, stores the Throwable from its second argument there and runs invokeSuspend
 * straight away. The invoked object is left untouched, so it can serve any number of failures. The
 * stack trace is printed first, then the wrapped error goes to taltaLixState's d method, and the
 * return value is Unit.
 */
package app.main.viewmodel;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function3;

import app.result.Result;

/**
 * Error step of the AI background load: records the failure as Result.Error in taltaLixState;
 * the collector argument is ignored, so nothing further is emitted.
 */
@DebugMetadata(
        c = "com.melvovan.drararix.module.main.ui.main.vm.NewCreativeViewModel$loadTaltaLixList$2",
        f = "NewCreativeViewModel.kt",
        l = {},
        m = "invokeSuspend"
)
public final class TaltaLixLoadErrorHandler extends SuspendLambda implements Function3 {
    public Throwable error;
    public final NewCreativeViewModel viewModel;

    public TaltaLixLoadErrorHandler(NewCreativeViewModel newCreativeViewModel, Continuation<? super TaltaLixLoadErrorHandler> continuation) {
        // Arity 3 matches the collector, Throwable and continuation taken by invoke.
        super(3, (Continuation) continuation);
        this.viewModel = newCreativeViewModel;
    }

    @Override
    public final Object invoke(Object flowCollector, Object th, Object continuation) {
        TaltaLixLoadErrorHandler taltaLixLoadErrorHandler = new TaltaLixLoadErrorHandler(this.viewModel, (Continuation) continuation);
        taltaLixLoadErrorHandler.error = (Throwable) th;
        return taltaLixLoadErrorHandler.invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        Throwable th = this.error;
        CoroutineSingletons coroutineSuspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows only if given a failed kotlin Result; invoke passes Unit.
        ResultKt.throwOnFailure(obj);
        th.printStackTrace();
        this.viewModel.taltaLixState.d(new Result.Error<>(th));
        return Unit.INSTANCE;
    }
}
