package app.enhance;

import app.result.CutoutResult;
import flow.n1_2;

@zl.e_2(c = "com.melvovan.drararix.module.cutout.ui.enhance.vm.PhotoEnhanceViewModel$startCacheImage$2", f = "PhotoEnhanceViewModel.kt", l = {}, m = "invokeSuspend")
public final class PhotoEnhanceCacheImageStepCoroutine extends zl.i implements hm.p_2 {
    public final PhotoEnhanceViewModel viewModel;

    public PhotoEnhanceCacheImageStepCoroutine(PhotoEnhanceViewModel photoEnhanceViewModel, xl.f_2<? super PhotoEnhanceCacheImageStepCoroutine> continuation) {
        super(2, (xl.f_2) continuation);
        this.viewModel = photoEnhanceViewModel;
    }

    @Override
    public final xl.f_2<sl.x_2> create(Object obj, xl.f_2<?> continuation) {
        // A fresh instance per call, so runs share only the view model.
        return (xl.f_2<sl.x_2>) (xl.f_2) new PhotoEnhanceCacheImageStepCoroutine(this.viewModel, (xl.f_2) continuation);
    }

    @Override
    public final Object invoke(Object flowCollector, Object continuation) {
        return ((PhotoEnhanceCacheImageStepCoroutine) (Object) create(flowCollector, (xl.f_2) continuation)).invokeSuspend(sl.x_2.a);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        yl.a_2 suspended = yl.a_2.COROUTINE_SUSPENDED;
        sl.j_2.b(obj);
        n1_2 mutableStateFlow = this.viewModel.enhanceState;
        // RetouchLoading carries null because no image data exists yet at this step.
        CutoutResult.RetouchLoading retouchLoading = new CutoutResult.RetouchLoading(null);
        // Throws NullPointerException here if enhanceState is null.
        mutableStateFlow.getClass();
        mutableStateFlow.j(null, retouchLoading);
        return sl.x_2.a;
    }
}
