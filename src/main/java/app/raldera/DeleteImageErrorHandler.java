package app.raldera;

import ld.CutoutResult;

/**
 * Reports delete failures into deleteStateFlow.
 */
@zl.e_2(c = "com.melvovan.drararix.module.cutout.ui.swap_face.vm.AIImageHistoryViewModel$deleteImage$2", f = "AIImageHistoryViewModel.kt", l = {}, m = "invokeSuspend")
public final class DeleteImageErrorHandler extends zl.i implements hm.q_2 {
    public Throwable cause;
    public final AIImageHistoryViewModel viewModel;

    public DeleteImageErrorHandler(AIImageHistoryViewModel imageHistoryViewModel, xl.f_2<? super DeleteImageErrorHandler> continuation) {
        super(3, (xl.f_2) continuation);
        this.viewModel = imageHistoryViewModel;
    }

    @Override
    public final Object invoke(Object flowCollector, Object error, Object continuation) {
        DeleteImageErrorHandler deleteImageErrorHandler = new DeleteImageErrorHandler(this.viewModel, (xl.f_2) continuation);
        deleteImageErrorHandler.cause = (Throwable) error;
        return deleteImageErrorHandler.invokeSuspend(sl.x_2.a);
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
        this.viewModel.deleteStateFlow.j(null, new CutoutResult.Error<>(new Exception(error.getMessage())));
        return sl.x_2.a;
    }
}
