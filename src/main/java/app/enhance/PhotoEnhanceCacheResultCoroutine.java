package app.enhance;

import app.batch.BitmapRequest;
import app.result.CutoutResult;
import flow.n1_2;

@zl.e_2(c = "com.melvovan.drararix.module.cutout.ui.enhance.vm.PhotoEnhanceViewModel$startCacheImage$4", f = "PhotoEnhanceViewModel.kt", l = {}, m = "invokeSuspend")
public final class PhotoEnhanceCacheResultCoroutine extends zl.i implements hm.p_2 {
    public Object result;
    public final PhotoEnhanceViewModel viewModel;

    public PhotoEnhanceCacheResultCoroutine(PhotoEnhanceViewModel photoEnhanceViewModel, xl.f_2<? super PhotoEnhanceCacheResultCoroutine> continuation) {
        super(2, (xl.f_2) continuation);
        this.viewModel = photoEnhanceViewModel;
    }

    @Override
    public final xl.f_2<sl.x_2> create(Object obj, xl.f_2<?> continuation) {
        PhotoEnhanceCacheResultCoroutine photoEnhanceCacheResultCoroutine = new PhotoEnhanceCacheResultCoroutine(this.viewModel, (xl.f_2) continuation);
        // Stored on the new instance because invokeSuspend reads result, not its own parameter.
        photoEnhanceCacheResultCoroutine.result = obj;
        return (xl.f_2<sl.x_2>) (xl.f_2) photoEnhanceCacheResultCoroutine;
    }

    @Override
    public final Object invoke(Object bitmapRequest, Object continuation) {
        return ((PhotoEnhanceCacheResultCoroutine) (Object) create(bitmapRequest, (xl.f_2) continuation)).invokeSuspend(sl.x_2.a);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // Any argument other than a BitmapRequest throws ClassCastException here; null passes the
        // cast and becomes Success with null data.
        BitmapRequest bitmapRequest = (BitmapRequest) this.result;
        yl.a_2 suspended = yl.a_2.COROUTINE_SUSPENDED;
        sl.j_2.b(obj);
        n1_2 mutableStateFlow = this.viewModel.enhanceState;
        CutoutResult.Success success = new CutoutResult.Success(bitmapRequest);
        mutableStateFlow.getClass();
        mutableStateFlow.j(null, success);
        return sl.x_2.a;
    }
}
