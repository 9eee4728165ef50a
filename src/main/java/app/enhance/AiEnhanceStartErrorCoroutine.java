package app.enhance;

import app.result.CutoutResult;
import app.util.ExceptionMapper;
import flow.n1_2;

@zl.e_2(c = "com.melvovan.drararix.module.cutout.ui.enhance.vm.AiEnhanceViewModel$startAiEnhance$2", f = "AiEnhanceViewModel.kt", l = {}, m = "invokeSuspend")
public final class AiEnhanceStartErrorCoroutine extends zl.i implements hm.q_2 {
    public Throwable error;
    public final AiEnhanceViewModel viewModel;

    public AiEnhanceStartErrorCoroutine(AiEnhanceViewModel aiEnhanceViewModel, xl.f_2<? super AiEnhanceStartErrorCoroutine> continuation) {
        super(3, (xl.f_2) continuation);
        this.viewModel = aiEnhanceViewModel;
    }

    @Override
    public final Object invoke(Object flowCollector, Object throwable, Object continuation) {
        AiEnhanceStartErrorCoroutine aiEnhanceStartErrorCoroutine = new AiEnhanceStartErrorCoroutine(this.viewModel, (xl.f_2) continuation);
        // A non-Throwable second argument fails here with ClassCastException.
        aiEnhanceStartErrorCoroutine.error = (Throwable) throwable;
        return aiEnhanceStartErrorCoroutine.invokeSuspend(sl.x_2.a);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        Throwable throwable = this.error;
        yl.a_2 suspended = yl.a_2.COROUTINE_SUSPENDED;
        sl.j_2.b(obj);
        n1_2 mutableStateFlow = this.viewModel.mutableState;
        // Error carries whatever Exception ExceptionMapper.toException yields.
        CutoutResult.Error error = new CutoutResult.Error(ExceptionMapper.toException(throwable));
        mutableStateFlow.getClass();
        mutableStateFlow.j(null, error);
        return sl.x_2.a;
    }
}
