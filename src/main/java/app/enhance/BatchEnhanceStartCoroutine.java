/*
 * Two-argument suspend lambda that sets BatchEnhanceViewModel.state to each LorroVexResult passed
 * in. create stores the argument on a new instance bound to the given continuation, and invoke
 * chains create and invokeSuspend with Unit. invokeSuspend casts the value, checks for a failed
 * resume result, then writes.
 */
package app.enhance;

import app.result.LorroVexResult;

@kotlin.coroutines.jvm.internal.DebugMetadata(c = "com.melvovan.drararix.module.cutout.ui.enhance.vm.BatchEnhanceViewModel$startBatchEnhance$2", f = "BatchEnhanceViewModel.kt", l = {}, m = "invokeSuspend")
public final class BatchEnhanceStartCoroutine extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2 {
    // Per-run holder for the argument, read once in invokeSuspend.
    public Object state;
    public final BatchEnhanceViewModel viewModel;

    public BatchEnhanceStartCoroutine(BatchEnhanceViewModel viewModel, kotlin.coroutines.Continuation<? super BatchEnhanceStartCoroutine> continuation) {
        super(2, (kotlin.coroutines.Continuation) continuation);
        this.viewModel = viewModel;
    }

    @Override
    public final kotlin.coroutines.Continuation<kotlin.Unit> create(Object obj, kotlin.coroutines.Continuation<?> continuation) {
        BatchEnhanceStartCoroutine batchEnhanceStartCoroutine = new BatchEnhanceStartCoroutine(this.viewModel, (kotlin.coroutines.Continuation) continuation);
        batchEnhanceStartCoroutine.state = obj;
        return (kotlin.coroutines.Continuation<kotlin.Unit>) (kotlin.coroutines.Continuation) batchEnhanceStartCoroutine;
    }

    @Override
    public final Object invoke(Object lorroVexResult, Object continuation) {
        return ((BatchEnhanceStartCoroutine) (Object) create(lorroVexResult, (kotlin.coroutines.Continuation) continuation)).invokeSuspend(kotlin.Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        LorroVexResult lorroVexResult = (LorroVexResult) this.state;
        kotlin.coroutines.intrinsics.CoroutineSingletons suspended = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        // throwOnFailure rethrows a failed Result, so the write below only happens after a normal
        // resume.
        kotlin.ResultKt.throwOnFailure(obj);
        // The view model's previous state is overwritten, not merged.
        this.viewModel.state.setValue(lorroVexResult);
        return kotlin.Unit.INSTANCE;
    }
}
