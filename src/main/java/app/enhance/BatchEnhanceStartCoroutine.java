package app.enhance;

import app.result.LorroVexResult;

@zl.e_2(c = "com.melvovan.drararix.module.cutout.ui.enhance.vm.BatchEnhanceViewModel$startBatchEnhance$2", f = "BatchEnhanceViewModel.kt", l = {}, m = "invokeSuspend")
public final class BatchEnhanceStartCoroutine extends zl.i implements hm.p_2 {
    public Object state;
    public final PhotoEnhanceViewModel2 viewModel;

    public BatchEnhanceStartCoroutine(PhotoEnhanceViewModel2 photoEnhanceViewModel2, xl.f_2<? super BatchEnhanceStartCoroutine> continuation) {
        super(2, (xl.f_2) continuation);
        this.viewModel = photoEnhanceViewModel2;
    }

    @Override
    public final xl.f_2<sl.x_2> create(Object obj, xl.f_2<?> continuation) {
        BatchEnhanceStartCoroutine batchEnhanceStartCoroutine = new BatchEnhanceStartCoroutine(this.viewModel, (xl.f_2) continuation);
        // Stored here because invokeSuspend reads state, not its own parameter.
        batchEnhanceStartCoroutine.state = obj;
        return (xl.f_2<sl.x_2>) (xl.f_2) batchEnhanceStartCoroutine;
    }

    @Override
    public final Object invoke(Object lorroVexResult, Object continuation) {
        return ((BatchEnhanceStartCoroutine) (Object) create(lorroVexResult, (xl.f_2) continuation)).invokeSuspend(sl.x_2.a);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // Any other type throws ClassCastException; null passes the cast.
        LorroVexResult lorroVexResult = (LorroVexResult) this.state;
        yl.a_2 suspended = yl.a_2.COROUTINE_SUSPENDED;
        sl.j_2.b(obj);
        this.viewModel.state.setValue(lorroVexResult);
        return sl.x_2.a;
    }
}
