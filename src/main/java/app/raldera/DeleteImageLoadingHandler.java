package app.raldera;

import ld.CutoutResult;

/**
 * Marks deletion as in progress on deleteStateFlow.
 */
@zl.e_2(c = "com.melvovan.drararix.module.cutout.ui.swap_face.vm.AIImageHistoryViewModel$deleteImage$3", f = "AIImageHistoryViewModel.kt", l = {}, m = "invokeSuspend")
public final class DeleteImageLoadingHandler extends zl.i implements hm.p_2 {
    public final AIImageHistoryViewModel viewModel;

    public DeleteImageLoadingHandler(AIImageHistoryViewModel imageHistoryViewModel, xl.f_2<? super DeleteImageLoadingHandler> continuation) {
        super(2, (xl.f_2) continuation);
        this.viewModel = imageHistoryViewModel;
    }

    @Override
    public final xl.f_2<sl.x_2> create(Object obj, xl.f_2<?> continuation) {
        // The received value is dropped, because the handler needs only the view model.
        return (xl.f_2<sl.x_2>) (xl.f_2) new DeleteImageLoadingHandler(this.viewModel, (xl.f_2) continuation);
    }

    @Override
    public final Object invoke(Object flowCollector, Object continuation) {
        return ((DeleteImageLoadingHandler) (Object) create(flowCollector, (xl.f_2) continuation)).invokeSuspend(sl.x_2.a);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        yl.a_2 coroutineSuspended = yl.a_2.COROUTINE_SUSPENDED;
        sl.j_2.b(obj);
        // RetouchLoading carries no payload here, so observers cannot tell which image is being
        // deleted.
        this.viewModel.deleteStateFlow.j(null, new CutoutResult.RetouchLoading<>(null));
        return sl.x_2.a;
    }
}
