/*
 * No-argument coroutine lambda whose result is whatever a new UpdateCheckTask returns from
 * fetchUpdateData. invoke goes through create, which makes a fresh copy with arity 1, and runs
 * invokeSuspend on it directly. The fetch therefore happens in the calling coroutine, on its
 * current thread.
 */
package app.main.viewmodel;

import app.update.UpdateCheckTask;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function1;

@DebugMetadata(
        c = "com.melvovan.drararix.module.main.ui.main.vm.MainViewModel$checkUpdate$1",
        f = "MainViewModel.kt",
        l = {},
        m = "invokeSuspend"
)
public final class CheckUpdateFetcher extends SuspendLambda implements Function1<Object, Object> {
    public CheckUpdateFetcher(int arity, Continuation continuation) {
        super(arity, continuation);
    }

    @Override
    public final Continuation<Unit> create(Continuation<?> continuation) {
        return (Continuation<Unit>) (Continuation) new CheckUpdateFetcher(1, continuation);
    }

    @Override
    public final Object invoke(Object continuation) {
        return ((CheckUpdateFetcher) (Object) create((Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons coroutineSuspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(result);
        // A new task object is built per call, so none is shared between invocations; any
        // exception from the fetch escapes to the caller.
        return new UpdateCheckTask().fetchUpdateData();
    }
}
