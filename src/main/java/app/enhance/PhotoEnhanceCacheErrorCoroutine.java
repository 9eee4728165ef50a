package app.enhance;

import app.result.CutoutResult;
import flow.n1_2;

@zl.e_2(c = "com.melvovan.drararix.module.cutout.ui.enhance.vm.PhotoEnhanceViewModel$startCacheImage$3", f = "PhotoEnhanceViewModel.kt", l = {}, m = "invokeSuspend")
public final class PhotoEnhanceCacheErrorCoroutine extends zl.i implements hm.q_2 {
    public Throwable error;
    public final PhotoEnhanceViewModel viewModel;

    public PhotoEnhanceCacheErrorCoroutine(PhotoEnhanceViewModel photoEnhanceViewModel, xl.f_2<? super PhotoEnhanceCacheErrorCoroutine> continuation) {
        super(3, (xl.f_2) continuation);
        this.viewModel = photoEnhanceViewModel;
    }

    @Override
    public final Object invoke(Object flowCollector, Object throwable, Object continuation) {
        PhotoEnhanceCacheErrorCoroutine photoEnhanceCacheErrorCoroutine = new PhotoEnhanceCacheErrorCoroutine(this.viewModel, (xl.f_2) continuation);
        // A second argument that is not a Throwable fails here with ClassCastException; a null one
        // fails later at printStackTrace.
        photoEnhanceCacheErrorCoroutine.error = (Throwable) throwable;
        return photoEnhanceCacheErrorCoroutine.invokeSuspend(sl.x_2.a);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        Throwable throwable = this.error;
        yl.a_2 suspended = yl.a_2.COROUTINE_SUSPENDED;
        sl.j_2.b(obj);
        throwable.printStackTrace();
        n1_2 mutableStateFlow = this.viewModel.enhanceState;
        // Wrapping in a new Exception keeps Error holding an Exception even for non-Exception
        // throwables, with the original as cause.
        CutoutResult.Error error = new CutoutResult.Error(new Exception(throwable));
        mutableStateFlow.getClass();
        mutableStateFlow.j(null, error);
        return sl.x_2.a;
    }
}
