/*
 * Handles a failure while saving an image externally. It prints the throwable's stack trace and
 * hands an Error result to the view model's saveStateFlow through j. Unlike
 * GenerateHairErrorHandler, it does not skip cancellation, so a cancelled save is also reported as
 * an error.
 */
package app.raldera;

import ld.CutoutResult;

@kotlin.coroutines.jvm.internal.DebugMetadata(c = "com.melvovan.drararix.module.cutout.ui.swap_face.vm.AIImageHistoryViewModel$saveImageToExternal$2", f = "AIImageHistoryViewModel.kt", l = {}, m = "invokeSuspend")
public final class SaveImageErrorHandler extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function3 {
    public Throwable cause;
    public final AIImageHistoryViewModel viewModel;

    public SaveImageErrorHandler(AIImageHistoryViewModel imageHistoryViewModel, kotlin.coroutines.Continuation<? super SaveImageErrorHandler> continuation) {
        super(3, (kotlin.coroutines.Continuation) continuation);
        this.viewModel = imageHistoryViewModel;
    }

    @Override
    public final Object invoke(Object flowCollector, Object error, Object continuation) {
        // A fresh instance per call keeps each throwable in its own cause field.
        SaveImageErrorHandler saveImageErrorHandler = new SaveImageErrorHandler(this.viewModel, (kotlin.coroutines.Continuation) continuation);
        saveImageErrorHandler.cause = (Throwable) error;
        return saveImageErrorHandler.invokeSuspend(kotlin.Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        Throwable error = this.cause;
        kotlin.coroutines.intrinsics.CoroutineSingletons coroutineSuspended = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        kotlin.ResultKt.throwOnFailure(obj);
        error.printStackTrace();
        // Only the message is carried over; the original type and stack appear only in the trace
        // printed above.
        this.viewModel.saveStateFlow.j(null, new CutoutResult.Error<>(new Exception(error.getMessage())));
        return kotlin.Unit.INSTANCE;
    }
}
