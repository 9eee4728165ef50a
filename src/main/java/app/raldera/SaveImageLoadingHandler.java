package app.raldera;

import ld.CutoutResult;

/**
 * Marks saving as in progress on saveStateFlow.
 */
@zl.e_2(c = "com.melvovan.drararix.module.cutout.ui.swap_face.vm.AIImageHistoryViewModel$saveImageToExternal$3", f = "AIImageHistoryViewModel.kt", l = {}, m = "invokeSuspend")
public final class SaveImageLoadingHandler extends zl.i implements hm.p_2 {
    public final AIImageHistoryViewModel viewModel;

    public SaveImageLoadingHandler(AIImageHistoryViewModel imageHistoryViewModel, xl.f_2<? super SaveImageLoadingHandler> continuation) {
        super(2, (xl.f_2) continuation);
        this.viewModel = imageHistoryViewModel;
    }

    @Override
    public final xl.f_2<sl.x_2> create(Object obj, xl.f_2<?> continuation) {
        // The received value is dropped, because the handler needs only the view model.
        return (xl.f_2<sl.x_2>) (xl.f_2) new SaveImageLoadingHandler(this.viewModel, (xl.f_2) continuation);
    }

    @Override
    public final Object invoke(Object flowCollector, Object continuation) {
        return ((SaveImageLoadingHandler) (Object) create(flowCollector, (xl.f_2) continuation)).invokeSuspend(sl.x_2.a);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        yl.a_2 coroutineSuspended = yl.a_2.COROUTINE_SUSPENDED;
        sl.j_2.b(obj);
        // RetouchLoading carries no payload here, so observers cannot tell which images are being
        // saved.
        this.viewModel.saveStateFlow.j(null, new CutoutResult.RetouchLoading<>(null));
        return sl.x_2.a;
    }
}
