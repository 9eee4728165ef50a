package app.raldera;

import ld.CutoutResult;

/**
 * Reports save failures into saveStateFlow.
 */
@zl.e_2(c = "com.melvovan.drararix.module.cutout.ui.swap_face.vm.AIImageHistoryViewModel$saveImageToExternal$2", f = "AIImageHistoryViewModel.kt", l = {}, m = "invokeSuspend")
public final class SaveImageErrorHandler extends zl.i implements hm.q_2 {
    public Throwable cause;
    public final AIImageHistoryViewModel viewModel;

    public SaveImageErrorHandler(AIImageHistoryViewModel imageHistoryViewModel, xl.f_2<? super SaveImageErrorHandler> continuation) {
        super(3, (xl.f_2) continuation);
        this.viewModel = imageHistoryViewModel;
    }

    @Override
    public final Object invoke(Object flowCollector, Object error, Object continuation) {
        SaveImageErrorHandler saveImageErrorHandler = new SaveImageErrorHandler(this.viewModel, (xl.f_2) continuation);
        saveImageErrorHandler.cause = (Throwable) error;
        return saveImageErrorHandler.invokeSuspend(sl.x_2.a);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        Throwable error = this.cause;
        yl.a_2 coroutineSuspended = yl.a_2.COROUTINE_SUSPENDED;
        sl.j_2.b(obj);
        // Only the message is forwarded below, so the trace is printed here or lost.
        error.printStackTrace();
        // A null message gives an Exception with no message. With no CancellationException check,
        // cancellation also shows as Error.
        this.viewModel.saveStateFlow.j(null, new CutoutResult.Error<>(new Exception(error.getMessage())));
        return sl.x_2.a;
    }
}
