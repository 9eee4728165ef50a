/*
 * Reports a finished external save. When invoked with a List, it wraps the list unchanged in a
 * Success result and hands it to the view model's saveStateFlow through j. The argument is stored
 * in a fresh instance through create and cast to List only in invokeSuspend.
 */
package app.raldera;

import java.util.List;

import ld.CutoutResult;

@kotlin.coroutines.jvm.internal.DebugMetadata(c = "com.melvovan.drararix.module.cutout.ui.swap_face.vm.AIImageHistoryViewModel$saveImageToExternal$5", f = "AIImageHistoryViewModel.kt", l = {}, m = "invokeSuspend")
public final class SaveImageListHandler extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2 {
    // Typed Object; a non-List value fails with ClassCastException at the cast in invokeSuspend,
    // before anything is handed over.
    public Object savedList;
    public final AIImageHistoryViewModel viewModel;

    public SaveImageListHandler(AIImageHistoryViewModel imageHistoryViewModel, kotlin.coroutines.Continuation<? super SaveImageListHandler> continuation) {
        super(2, (kotlin.coroutines.Continuation) continuation);
        this.viewModel = imageHistoryViewModel;
    }

    @Override
    public final kotlin.coroutines.Continuation<kotlin.Unit> create(Object obj, kotlin.coroutines.Continuation<?> continuation) {
        SaveImageListHandler saveImageListHandler = new SaveImageListHandler(this.viewModel, (kotlin.coroutines.Continuation) continuation);
        saveImageListHandler.savedList = obj;
        return (kotlin.coroutines.Continuation<kotlin.Unit>) (kotlin.coroutines.Continuation) saveImageListHandler;
    }

    @Override
    public final Object invoke(Object list, Object continuation) {
        return ((SaveImageListHandler) (Object) create(list, (kotlin.coroutines.Continuation) continuation)).invokeSuspend(kotlin.Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        List list = (List) this.savedList;
        kotlin.coroutines.intrinsics.CoroutineSingletons coroutineSuspended = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        kotlin.ResultKt.throwOnFailure(obj);
        // An empty list is still sent as Success; nothing here tells it apart from a save that
        // produced items.
        this.viewModel.saveStateFlow.j(null, new CutoutResult.Success<>(list));
        return kotlin.Unit.INSTANCE;
    }
}
