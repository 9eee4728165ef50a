package app.enhance;

import app.result.CutoutResult;

@zl.e_2(c = "com.melvovan.drararix.module.cutout.ui.enhance.vm.AiEnhanceViewModel$startAiEnhance$3", f = "AiEnhanceViewModel.kt", l = {}, m = "invokeSuspend")
public final class AiEnhanceStartStateCoroutine extends zl.i implements hm.p_2 {
    public Object value;
    public final AiEnhanceViewModel viewModel;

    public AiEnhanceStartStateCoroutine(AiEnhanceViewModel aiEnhanceViewModel, xl.f_2<? super AiEnhanceStartStateCoroutine> continuation) {
        super(2, (xl.f_2) continuation);
        this.viewModel = aiEnhanceViewModel;
    }

    @Override
    public final xl.f_2<sl.x_2> create(Object obj, xl.f_2<?> continuation) {
        AiEnhanceStartStateCoroutine aiEnhanceStartStateCoroutine = new AiEnhanceStartStateCoroutine(this.viewModel, (xl.f_2) continuation);
        // Stored here because invokeSuspend reads value rather than its own parameter.
        aiEnhanceStartStateCoroutine.value = obj;
        return (xl.f_2<sl.x_2>) (xl.f_2) aiEnhanceStartStateCoroutine;
    }

    @Override
    public final Object invoke(Object cutoutResult, Object continuation) {
        return ((AiEnhanceStartStateCoroutine) (Object) create(cutoutResult, (xl.f_2) continuation)).invokeSuspend(sl.x_2.a);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // Anything other than a CutoutResult throws ClassCastException; null passes the cast.
        CutoutResult cutoutResult = (CutoutResult) this.value;
        yl.a_2 suspended = yl.a_2.COROUTINE_SUSPENDED;
        sl.j_2.b(obj);
        this.viewModel.mutableState.setValue(cutoutResult);
        return sl.x_2.a;
    }
}
