/*
 * Runs the onCancel callback when called as a three-argument suspend function, then completes with
 * Unit without suspending. Only the third argument, the continuation, is used; the other two are
 * ignored.
 */
package cutout.vm;

import app.cutout.callbacks.RetouchLoadingProvider;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function3;

@DebugMetadata(c = "com.melvovan.drararix.module.cutout.ui.cutout.vm.CutoutViewModel$startRetouchImage$4", f = "CutoutViewModel.kt", l = {}, m = "invokeSuspend")
public final class CancelCallbackContinuation extends SuspendLambda implements Function3 {
    public final RetouchLoadingProvider onCancel;

    public CancelCallbackContinuation(RetouchLoadingProvider retouchLoadingProvider, Continuation continuation) {
        super(3, continuation);
        this.onCancel = retouchLoadingProvider;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        // There is no create override, so invoke builds the fresh instance itself, bound to the
        // caller's continuation, and each call gets its own state.
        return new CancelCallbackContinuation(this.onCancel, (Continuation) obj3).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSuspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        this.onCancel.invoke();
        return Unit.INSTANCE;
    }
}
