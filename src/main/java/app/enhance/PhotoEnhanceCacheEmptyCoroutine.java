package app.enhance;

import app.result.CutoutResult;
import flow.n1_2;

@zl.e_2(c = "com.melvovan.drararix.module.cutout.ui.enhance.vm.PhotoEnhanceViewModel$startCacheImage$5", f = "PhotoEnhanceViewModel.kt", l = {}, m = "invokeSuspend")
public final class PhotoEnhanceCacheEmptyCoroutine extends zl.i implements hm.q_2 {
    public final PhotoEnhanceViewModel viewModel;

    public PhotoEnhanceCacheEmptyCoroutine(PhotoEnhanceViewModel photoEnhanceViewModel, xl.f_2<? super PhotoEnhanceCacheEmptyCoroutine> continuation) {
        super(3, (xl.f_2) continuation);
        this.viewModel = photoEnhanceViewModel;
    }

    @Override
    public final Object invoke(Object flowCollector, Object throwable, Object continuation) {
        // Nothing is read from the arguments, so a null throwable is accepted.
        return new PhotoEnhanceCacheEmptyCoroutine(this.viewModel, (xl.f_2) continuation).invokeSuspend(sl.x_2.a);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        yl.a_2 suspended = yl.a_2.COROUTINE_SUSPENDED;
        sl.j_2.b(obj);
        n1_2 mutableStateFlow = this.viewModel.enhanceState;
        CutoutResult.Idle idle = new CutoutResult.Idle(null);
        mutableStateFlow.getClass();
        mutableStateFlow.j(null, idle);
        return sl.x_2.a;
    }
}
