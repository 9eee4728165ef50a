/*
 * Returns the delete state to idle. This three-argument suspend lambda ignores its first two
 * arguments, including any throwable, and hands an Idle result with no payload to
 * deleteStateFlow.j. Because the throwable is never checked, the reset happens whether the work
 * ended normally or with an error.
 */
package app.raldera;

import ld.CutoutResult;

@kotlin.coroutines.jvm.internal.DebugMetadata(c = "com.melvovan.drararix.module.cutout.ui.swap_face.vm.AIImageHistoryViewModel$deleteImage$4", f = "AIImageHistoryViewModel.kt", l = {}, m = "invokeSuspend")
public final class DeleteImageResetHandler extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function3 {
    public final AIImageHistoryViewModel viewModel;

    public DeleteImageResetHandler(AIImageHistoryViewModel imageHistoryViewModel, kotlin.coroutines.Continuation<? super DeleteImageResetHandler> continuation) {
        super(3, (kotlin.coroutines.Continuation) continuation);
        this.viewModel = imageHistoryViewModel;
    }

    @Override
    public final Object invoke(Object flowCollector, Object error, Object continuation) {
        // Only the view model reference is carried into the new instance.
        return new DeleteImageResetHandler(this.viewModel, (kotlin.coroutines.Continuation) continuation).invokeSuspend(kotlin.Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        kotlin.coroutines.intrinsics.CoroutineSingletons coroutineSuspended = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        kotlin.ResultKt.throwOnFailure(obj);
        this.viewModel.deleteStateFlow.j(null, new CutoutResult.Idle<>(null));
        return kotlin.Unit.INSTANCE;
    }
}
