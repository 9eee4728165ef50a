/*
 * Marks the image-delete work as in progress. This two-argument suspend lambda ignores its first
 * argument and hands a RetouchLoading result with no payload to the view model's deleteStateFlow
 * through j. It never suspends, so the loading state is handed over before invoke returns.
 */
package app.raldera;

import ld.CutoutResult;

@kotlin.coroutines.jvm.internal.DebugMetadata(c = "com.melvovan.drararix.module.cutout.ui.swap_face.vm.AIImageHistoryViewModel$deleteImage$3", f = "AIImageHistoryViewModel.kt", l = {}, m = "invokeSuspend")
public final class DeleteImageLoadingHandler extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2 {
    public final AIImageHistoryViewModel viewModel;

    public DeleteImageLoadingHandler(AIImageHistoryViewModel imageHistoryViewModel, kotlin.coroutines.Continuation<? super DeleteImageLoadingHandler> continuation) {
        super(2, (kotlin.coroutines.Continuation) continuation);
        this.viewModel = imageHistoryViewModel;
    }

    @Override
    public final kotlin.coroutines.Continuation<kotlin.Unit> create(Object obj, kotlin.coroutines.Continuation<?> continuation) {
        // The incoming value is dropped; the new instance only needs the view model reference, so
        // nothing from the argument is kept.
        return (kotlin.coroutines.Continuation<kotlin.Unit>) (kotlin.coroutines.Continuation) new DeleteImageLoadingHandler(this.viewModel, (kotlin.coroutines.Continuation) continuation);
    }

    @Override
    public final Object invoke(Object flowCollector, Object continuation) {
        // Resuming with Unit means throwOnFailure below never finds a failure on this direct call
        // path.
        return ((DeleteImageLoadingHandler) (Object) create(flowCollector, (kotlin.coroutines.Continuation) continuation)).invokeSuspend(kotlin.Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        kotlin.coroutines.intrinsics.CoroutineSingletons coroutineSuspended = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        kotlin.ResultKt.throwOnFailure(obj);
        this.viewModel.deleteStateFlow.j(null, new CutoutResult.RetouchLoading<>(null));
        return kotlin.Unit.INSTANCE;
    }
}
