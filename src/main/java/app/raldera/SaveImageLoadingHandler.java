/*
 * Marks an external save as in progress. This two-argument suspend lambda ignores its first
 * argument and hands a RetouchLoading result with no payload to saveStateFlow.j. It never
 * suspends, so the loading state is handed over before invoke returns.
 */
package app.raldera;

import ld.CutoutResult;

@kotlin.coroutines.jvm.internal.DebugMetadata(c = "com.melvovan.drararix.module.cutout.ui.swap_face.vm.AIImageHistoryViewModel$saveImageToExternal$3", f = "AIImageHistoryViewModel.kt", l = {}, m = "invokeSuspend")
public final class SaveImageLoadingHandler extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2 {
    public final AIImageHistoryViewModel viewModel;

    public SaveImageLoadingHandler(AIImageHistoryViewModel imageHistoryViewModel, kotlin.coroutines.Continuation<? super SaveImageLoadingHandler> continuation) {
        super(2, (kotlin.coroutines.Continuation) continuation);
        this.viewModel = imageHistoryViewModel;
    }

    @Override
    public final kotlin.coroutines.Continuation<kotlin.Unit> create(Object obj, kotlin.coroutines.Continuation<?> continuation) {
        // The incoming argument is dropped; only the view model reference goes into the new
        // instance.
        return (kotlin.coroutines.Continuation<kotlin.Unit>) (kotlin.coroutines.Continuation) new SaveImageLoadingHandler(this.viewModel, (kotlin.coroutines.Continuation) continuation);
    }

    @Override
    public final Object invoke(Object flowCollector, Object continuation) {
        // Resuming with Unit means throwOnFailure finds no failure on this direct call path.
        return ((SaveImageLoadingHandler) (Object) create(flowCollector, (kotlin.coroutines.Continuation) continuation)).invokeSuspend(kotlin.Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        kotlin.coroutines.intrinsics.CoroutineSingletons coroutineSuspended = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        kotlin.ResultKt.throwOnFailure(obj);
        this.viewModel.saveStateFlow.j(null, new CutoutResult.RetouchLoading<>(null));
        return kotlin.Unit.INSTANCE;
    }
}
