/*
 * Reports the outcome of an image delete. This two-argument suspend lambda takes a Boolean as its
 * first argument, unboxes it into the deleted field, and wraps it as a Success result on
 * deleteStateFlow. A false value is still sent as Success, so readers must look at the flag, not
 * the result type, to learn whether anything was removed.
 */
package app.raldera;

import ld.CutoutResult;

@kotlin.coroutines.jvm.internal.DebugMetadata(c = "com.melvovan.drararix.module.cutout.ui.swap_face.vm.AIImageHistoryViewModel$deleteImage$5", f = "AIImageHistoryViewModel.kt", l = {}, m = "invokeSuspend")
public final class DeleteImageResultHandler extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2 {
    // Set only by create on the fresh copy; the instance that create is called on keeps its
    // default of false.
    public boolean deleted;
    public final AIImageHistoryViewModel viewModel;

    public DeleteImageResultHandler(AIImageHistoryViewModel imageHistoryViewModel, kotlin.coroutines.Continuation<? super DeleteImageResultHandler> continuation) {
        super(2, (kotlin.coroutines.Continuation) continuation);
        this.viewModel = imageHistoryViewModel;
    }

    @Override
    public final kotlin.coroutines.Continuation<kotlin.Unit> create(Object obj, kotlin.coroutines.Continuation<?> continuation) {
        DeleteImageResultHandler deleteImageResultHandler = new DeleteImageResultHandler(this.viewModel, (kotlin.coroutines.Continuation) continuation);
        // A null or non-Boolean argument fails here with NullPointerException or
        // ClassCastException before any state is handed over.
        deleteImageResultHandler.deleted = ((Boolean) obj).booleanValue();
        return (kotlin.coroutines.Continuation<kotlin.Unit>) (kotlin.coroutines.Continuation) deleteImageResultHandler;
    }

    @Override
    public final Object invoke(Object deleted, Object continuation) {
        return ((DeleteImageResultHandler) (Object) create(deleted, (kotlin.coroutines.Continuation) continuation)).invokeSuspend(kotlin.Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        boolean deleted = this.deleted;
        kotlin.coroutines.intrinsics.CoroutineSingletons coroutineSuspended = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        kotlin.ResultKt.throwOnFailure(obj);
        this.viewModel.deleteStateFlow.j(null, new CutoutResult.Success<>(Boolean.valueOf(deleted)));
        return kotlin.Unit.INSTANCE;
    }
}
