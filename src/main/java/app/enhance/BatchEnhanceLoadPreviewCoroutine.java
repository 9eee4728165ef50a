package app.enhance;

import app.result.LorroVexResult;

@zl.e_2(c = "com.melvovan.drararix.module.cutout.ui.enhance.vm.BatchEnhanceViewModel$loadEnhancePreview$2", f = "BatchEnhanceViewModel.kt", l = {}, m = "invokeSuspend")
public final class BatchEnhanceLoadPreviewCoroutine extends zl.i implements hm.p_2 {
    public Object preview;
    public final PhotoEnhanceViewModel2 viewModel;

    public BatchEnhanceLoadPreviewCoroutine(PhotoEnhanceViewModel2 photoEnhanceViewModel2, xl.f_2<? super BatchEnhanceLoadPreviewCoroutine> continuation) {
        super(2, (xl.f_2) continuation);
        this.viewModel = photoEnhanceViewModel2;
    }

    @Override
    public final xl.f_2<sl.x_2> create(Object obj, xl.f_2<?> continuation) {
        BatchEnhanceLoadPreviewCoroutine batchEnhanceLoadPreviewCoroutine = new BatchEnhanceLoadPreviewCoroutine(this.viewModel, (xl.f_2) continuation);
        // Stored on the instance because invokeSuspend reads preview, not its parameter.
        batchEnhanceLoadPreviewCoroutine.preview = obj;
        return (xl.f_2<sl.x_2>) (xl.f_2) batchEnhanceLoadPreviewCoroutine;
    }

    @Override
    public final Object invoke(Object lorroVexResult, Object continuation) {
        return ((BatchEnhanceLoadPreviewCoroutine) (Object) create(lorroVexResult, (xl.f_2) continuation)).invokeSuspend(sl.x_2.a);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // Any other type throws ClassCastException; null passes the cast.
        LorroVexResult lorroVexResult = (LorroVexResult) this.preview;
        yl.a_2 suspended = yl.a_2.COROUTINE_SUSPENDED;
        sl.j_2.b(obj);
        this.viewModel.state.setValue(lorroVexResult);
        return sl.x_2.a;
    }
}
