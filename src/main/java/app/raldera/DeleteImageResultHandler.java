package app.raldera;

import ld.CutoutResult;

/**
 * Publishes the delete outcome as Success on deleteStateFlow.
 */
@zl.e_2(c = "com.melvovan.drararix.module.cutout.ui.swap_face.vm.AIImageHistoryViewModel$deleteImage$5", f = "AIImageHistoryViewModel.kt", l = {}, m = "invokeSuspend")
public final class DeleteImageResultHandler extends zl.i implements hm.p_2 {
    public boolean deleted;
    public final AIImageHistoryViewModel viewModel;

    public DeleteImageResultHandler(AIImageHistoryViewModel imageHistoryViewModel, xl.f_2<? super DeleteImageResultHandler> continuation) {
        super(2, (xl.f_2) continuation);
        this.viewModel = imageHistoryViewModel;
    }

    @Override
    public final xl.f_2<sl.x_2> create(Object obj, xl.f_2<?> continuation) {
        DeleteImageResultHandler deleteImageResultHandler = new DeleteImageResultHandler(this.viewModel, (xl.f_2) continuation);
        // Unboxing needs a Boolean. A null throws NullPointerException, and any other type throws
        // ClassCastException.
        deleteImageResultHandler.deleted = ((Boolean) obj).booleanValue();
        return (xl.f_2<sl.x_2>) (xl.f_2) deleteImageResultHandler;
    }

    @Override
    public final Object invoke(Object deleted, Object continuation) {
        return ((DeleteImageResultHandler) (Object) create(deleted, (xl.f_2) continuation)).invokeSuspend(sl.x_2.a);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        boolean deleted = this.deleted;
        yl.a_2 coroutineSuspended = yl.a_2.COROUTINE_SUSPENDED;
        sl.j_2.b(obj);
        // A false result is still Success, so observers must read the payload to learn whether
        // anything was deleted.
        this.viewModel.deleteStateFlow.j(null, new CutoutResult.Success<>(Boolean.valueOf(deleted)));
        return sl.x_2.a;
    }
}
