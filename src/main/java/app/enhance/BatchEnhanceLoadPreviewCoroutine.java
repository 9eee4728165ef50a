/*
 * Two-argument suspend lambda that forwards a LorroVexResult into BatchEnhanceViewModel.state.
 * create keeps the incoming value in preview on a fresh instance tied to the new continuation.
 * invoke runs create and then invokeSuspend, which casts preview and passes it to state.setValue.
 * Nothing suspends, so each call completes at once and returns Unit.
 */
package app.enhance;

import app.result.LorroVexResult;

@kotlin.coroutines.jvm.internal.DebugMetadata(c = "com.melvovan.drararix.module.cutout.ui.enhance.vm.BatchEnhanceViewModel$loadEnhancePreview$2", f = "BatchEnhanceViewModel.kt", l = {}, m = "invokeSuspend")
public final class BatchEnhanceLoadPreviewCoroutine extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2 {
    // Set only through create; a value that is not a LorroVexResult makes invokeSuspend throw
    // ClassCastException.
    public Object preview;
    public final BatchEnhanceViewModel viewModel;

    public BatchEnhanceLoadPreviewCoroutine(BatchEnhanceViewModel viewModel, kotlin.coroutines.Continuation<? super BatchEnhanceLoadPreviewCoroutine> continuation) {
        super(2, (kotlin.coroutines.Continuation) continuation);
        this.viewModel = viewModel;
    }

    @Override
    public final kotlin.coroutines.Continuation<kotlin.Unit> create(Object obj, kotlin.coroutines.Continuation<?> continuation) {
        BatchEnhanceLoadPreviewCoroutine batchEnhanceLoadPreviewCoroutine = new BatchEnhanceLoadPreviewCoroutine(this.viewModel, (kotlin.coroutines.Continuation) continuation);
        batchEnhanceLoadPreviewCoroutine.preview = obj;
        return (kotlin.coroutines.Continuation<kotlin.Unit>) (kotlin.coroutines.Continuation) batchEnhanceLoadPreviewCoroutine;
    }

    @Override
    public final Object invoke(Object lorroVexResult, Object continuation) {
        return ((BatchEnhanceLoadPreviewCoroutine) (Object) create(lorroVexResult, (kotlin.coroutines.Continuation) continuation)).invokeSuspend(kotlin.Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        LorroVexResult lorroVexResult = (LorroVexResult) this.preview;
        kotlin.coroutines.intrinsics.CoroutineSingletons suspended = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        // A failed resume result is rethrown before the state is touched.
        kotlin.ResultKt.throwOnFailure(obj);
        // Each result received replaces the previous one in state, so the last value delivered
        // wins.
        this.viewModel.state.setValue(lorroVexResult);
        return kotlin.Unit.INSTANCE;
    }
}
