package app.enhance;

import app.result.CutoutResult;
import flow.n1_2;

@zl.e_2(c = "com.melvovan.drararix.module.cutout.ui.enhance.vm.AiEnhanceViewModel$startAiEnhance$1", f = "AiEnhanceViewModel.kt", l = {}, m = "invokeSuspend")
public final class AiEnhanceStartCoroutine extends zl.i implements hm.p_2 {
    public final AiEnhanceViewModel viewModel;

    public AiEnhanceStartCoroutine(AiEnhanceViewModel aiEnhanceViewModel, xl.f_2<? super AiEnhanceStartCoroutine> continuation) {
        super(2, (xl.f_2) continuation);
        this.viewModel = aiEnhanceViewModel;
    }

    @Override
    public final xl.f_2<sl.x_2> create(Object obj, xl.f_2<?> continuation) {
        return (xl.f_2<sl.x_2>) (xl.f_2) new AiEnhanceStartCoroutine(this.viewModel, (xl.f_2) continuation);
    }

    @Override
    public final Object invoke(Object flowCollector, Object continuation) {
        return ((AiEnhanceStartCoroutine) (Object) create(flowCollector, (xl.f_2) continuation)).invokeSuspend(sl.x_2.a);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        n1_2 mutableStateFlow = this.viewModel.mutableState;
        yl.a_2 suspended = yl.a_2.COROUTINE_SUSPENDED;
        sl.j_2.b(obj);
        CutoutResult.RetouchLoading retouchLoading = new CutoutResult.RetouchLoading(null);
        // Throws NullPointerException here if mutableState is null.
        mutableStateFlow.getClass();
        mutableStateFlow.j(null, retouchLoading);
        return sl.x_2.a;
    }
}
