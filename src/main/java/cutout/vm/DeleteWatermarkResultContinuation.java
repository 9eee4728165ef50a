/*
 * Reports a finished deletion by handing a Result.Success that wraps a fixed position to the
 * deleteState holder of a ClearMaterialViewModel. The position is set at construction and carried
 * into each copy that create makes. The Boolean the function is invoked with is checked only for
 * its type and never changes what is written.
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
import flow.n1_2;

@DebugMetadata(c = "com.melvovan.drararix.module.cutout.ui.cutout.vm.ClearMaterialViewModel$deleteWatermarkMaterial$3", f = "ClearMaterialViewModel.kt", l = {}, m = "invokeSuspend")
public final class DeleteWatermarkResultContinuation extends SuspendLambda implements Function2 {
    public final ClearMaterialViewModel material;
    // The item index to report; for example, 3 yields a Result.Success holding Integer 3.
    public final int position;

    public DeleteWatermarkResultContinuation(ClearMaterialViewModel clearMaterialViewModel, int i, Continuation continuation) {
        super(2, continuation);
        this.material = clearMaterialViewModel;
        this.position = i;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new DeleteWatermarkResultContinuation(this.material, this.position, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        ((Boolean) obj).booleanValue();
        // The unboxing on the line above throws NullPointerException for null and
        // ClassCastException for a non-Boolean, so only a real Boolean gets this far. Whether it
        // is true or false makes no difference.
        return ((DeleteWatermarkResultContinuation) create((Boolean) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSuspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        n1_2 mutableStateFlow = this.material.deleteState;
        // new Integer boxes the position into a fresh object on every call rather than reusing a
        // cached one.
        Result.Success success = new Result.Success(new Integer(this.position));
        // Null check on the flow before updating it.
        mutableStateFlow.getClass();
        // Same null-first call shape as the other deleteState writers.
        mutableStateFlow.j(null, success);
        return Unit.INSTANCE;
    }
}
