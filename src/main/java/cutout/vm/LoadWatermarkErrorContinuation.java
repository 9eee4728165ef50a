/*
 * Wraps a load failure Throwable in Result.Error and hands it to the materialsState holder of a
 * ClearMaterialViewModel. invoke discards its first argument, stores the second as the exception
 * on a fresh instance bound to the third, the continuation, and runs invokeSuspend straight away.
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

@DebugMetadata(c = "com.melvovan.drararix.module.cutout.ui.cutout.vm.ClearMaterialViewModel$loadWatermarkMaterials$1", f = "ClearMaterialViewModel.kt", l = {}, m = "invokeSuspend")
public final class LoadWatermarkErrorContinuation extends SuspendLambda implements Function3 {
    // Filled in by invoke; an instance built only through the constructor leaves it null.
    public Throwable exception;
    public final ClearMaterialViewModel material;

    public LoadWatermarkErrorContinuation(ClearMaterialViewModel clearMaterialViewModel, Continuation continuation) {
        super(3, continuation);
        this.material = clearMaterialViewModel;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        LoadWatermarkErrorContinuation loadWatermarkErrorContinuation = new LoadWatermarkErrorContinuation(this.material, (Continuation) obj3);
        loadWatermarkErrorContinuation.exception = (Throwable) obj2;
        return loadWatermarkErrorContinuation.invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        Throwable th = this.exception;
        CoroutineSingletons coroutineSuspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        // This writes materialsState, not deleteState, so it leaves the state the watermark delete
        // handlers use untouched.
        n1_2 mutableStateFlow = this.material.materialsState;
        Result.Error error = new Result.Error(th);
        // Null check on the flow before updating it.
        mutableStateFlow.getClass();
        // Same null-first call shape as the deleteState writers.
        mutableStateFlow.j(null, error);
        return Unit.INSTANCE;
    }
}
