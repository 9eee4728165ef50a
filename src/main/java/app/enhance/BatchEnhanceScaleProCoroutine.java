/*
 * Two-argument suspend lambda that receives a LorroVexResult and stores it as the new value of
 * BatchEnhanceViewModel.state. invoke builds a fresh instance through create, which records the
 * argument in the state field. It then runs invokeSuspend once with Unit; with no suspension
 * point, the write happens before invoke returns.
 */
package app.enhance;

import app.result.LorroVexResult;

@kotlin.coroutines.jvm.internal.DebugMetadata(c = "com.melvovan.drararix.module.cutout.ui.enhance.vm.BatchEnhanceViewModel$startBatchScalePro$2", f = "BatchEnhanceViewModel.kt", l = {}, m = "invokeSuspend")
public final class BatchEnhanceScaleProCoroutine extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2 {
    // Distinct from viewModel.state: this field holds the single argument for one run, while the
    // view model's field holds the shared result.
    public Object state;
    public final BatchEnhanceViewModel viewModel;

    public BatchEnhanceScaleProCoroutine(BatchEnhanceViewModel viewModel, kotlin.coroutines.Continuation<? super BatchEnhanceScaleProCoroutine> continuation) {
        super(2, (kotlin.coroutines.Continuation) continuation);
        this.viewModel = viewModel;
    }

    @Override
    public final kotlin.coroutines.Continuation<kotlin.Unit> create(Object obj, kotlin.coroutines.Continuation<?> continuation) {
        BatchEnhanceScaleProCoroutine batchEnhanceScaleProCoroutine = new BatchEnhanceScaleProCoroutine(this.viewModel, (kotlin.coroutines.Continuation) continuation);
        batchEnhanceScaleProCoroutine.state = obj;
        return (kotlin.coroutines.Continuation<kotlin.Unit>) (kotlin.coroutines.Continuation) batchEnhanceScaleProCoroutine;
    }

    @Override
    public final Object invoke(Object lorroVexResult, Object continuation) {
        return ((BatchEnhanceScaleProCoroutine) (Object) create(lorroVexResult, (kotlin.coroutines.Continuation) continuation)).invokeSuspend(kotlin.Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // The cast comes first, so a wrong argument type fails with ClassCastException ahead of
        // the failure check.
        LorroVexResult lorroVexResult = (LorroVexResult) this.state;
        kotlin.coroutines.intrinsics.CoroutineSingletons suspended = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        kotlin.ResultKt.throwOnFailure(obj);
        this.viewModel.state.setValue(lorroVexResult);
        return kotlin.Unit.INSTANCE;
    }
}
