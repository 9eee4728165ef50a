/*
 * Hands a fresh Result.Loading to the deleteState holder of a ClearMaterialViewModel whenever it
 * is called as a three-argument suspend function, then completes with Unit. Only the continuation
 * argument is used, so the Loading state does not depend on the other two arguments.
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

@DebugMetadata(c = "com.melvovan.drararix.module.cutout.ui.cutout.vm.ClearMaterialViewModel$deleteWatermarkMaterial$4", f = "ClearMaterialViewModel.kt", l = {}, m = "invokeSuspend")
public final class DeleteWatermarkFinishContinuation extends SuspendLambda implements Function3 {
    public final ClearMaterialViewModel material;

    public DeleteWatermarkFinishContinuation(ClearMaterialViewModel clearMaterialViewModel, Continuation continuation) {
        super(3, continuation);
        this.material = clearMaterialViewModel;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        // Builds the instance directly, since there is no create override; each call gets a new
        // one bound to the given continuation.
        return new DeleteWatermarkFinishContinuation(this.material, (Continuation) obj3).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSuspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        n1_2 mutableStateFlow = this.material.deleteState;
        // Loading is written here, while the Done, Error and Result classes write Empty, Error and
        // Success to the same holder. Which state it ends with depends on the order these run.
        Result.Loading loading = new Result.Loading();
        // Null check on the flow before updating it.
        mutableStateFlow.getClass();
        mutableStateFlow.j(null, loading);
        return Unit.INSTANCE;
    }
}
