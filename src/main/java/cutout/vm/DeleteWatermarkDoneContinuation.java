/*
 * When invoked with a FlowCollector and a continuation, hands a fresh Result.Empty to the
 * deleteState holder of the given ClearMaterialViewModel, then completes with Unit. Four classes
 * here write deleteState. This one writes Empty, the error one writes Error, the finish one writes
 * Loading, and the result one writes Success with a position.
 */
package cutout.vm;

import app.result.Result;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.flow.FlowCollector;
import flow.n1_2;

@DebugMetadata(c = "com.melvovan.drararix.module.cutout.ui.cutout.vm.ClearMaterialViewModel$deleteWatermarkMaterial$2", f = "ClearMaterialViewModel.kt", l = {}, m = "invokeSuspend")
public final class DeleteWatermarkDoneContinuation extends SuspendLambda implements Function2 {
    // Only its deleteState field is used.
    public final ClearMaterialViewModel material;

    public DeleteWatermarkDoneContinuation(ClearMaterialViewModel clearMaterialViewModel, Continuation continuation) {
        super(2, continuation);
        this.material = clearMaterialViewModel;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new DeleteWatermarkDoneContinuation(this.material, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // The collector is cast for type only; a non-FlowCollector argument throws
        // ClassCastException.
        return ((DeleteWatermarkDoneContinuation) create((FlowCollector) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSuspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        n1_2 mutableStateFlow = this.material.deleteState;
        // A new Result.Empty is built on every call, so calls share no instance.
        Result.Empty empty = new Result.Empty();
        // Null check on the flow before updating it.
        mutableStateFlow.getClass();
        // The first argument to j is null and the second is the new state, the same call shape the
        // other deleteState writers use.
        mutableStateFlow.j(null, empty);
        return Unit.INSTANCE;
    }
}
