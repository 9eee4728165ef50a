/*
 * Turns a Throwable into a Result.Error and hands it to the deleteState holder of a
 * ClearMaterialViewModel. invoke ignores its first argument, takes the second as the Throwable and
 * the third as the continuation. It stores the Throwable on a fresh instance and runs
 * invokeSuspend at once.
 */
package cutout.vm;

import app.result.Result;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function3;
import flow.n1_2;

@DebugMetadata(c = "com.melvovan.drararix.module.cutout.ui.cutout.vm.ClearMaterialViewModel$deleteWatermarkMaterial$1", f = "ClearMaterialViewModel.kt", l = {}, m = "invokeSuspend")
public final class DeleteWatermarkErrorContinuation extends SuspendLambda implements Function3 {
    // Set by invoke before invokeSuspend runs; it stays null when invoke is passed null as its
    // second argument.
    public Throwable exception;
    public final ClearMaterialViewModel material;

    public DeleteWatermarkErrorContinuation(ClearMaterialViewModel clearMaterialViewModel, Continuation continuation) {
        super(3, continuation);
        this.material = clearMaterialViewModel;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        DeleteWatermarkErrorContinuation deleteWatermarkErrorContinuation = new DeleteWatermarkErrorContinuation(this.material, (Continuation) obj3);
        // A second argument that is not a Throwable fails this cast with ClassCastException.
        deleteWatermarkErrorContinuation.exception = (Throwable) obj2;
        return deleteWatermarkErrorContinuation.invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        Throwable th = this.exception;
        CoroutineSingletons coroutineSuspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        n1_2 mutableStateFlow = this.material.deleteState;
        // The Throwable is wrapped unchanged, whereas the template error handler first wraps its
        // Throwable in a new Exception.
        Result.Error error = new Result.Error(th);
        // Null check on the flow before updating it.
        mutableStateFlow.getClass();
        mutableStateFlow.j(null, error);
        return Unit.INSTANCE;
    }
}
