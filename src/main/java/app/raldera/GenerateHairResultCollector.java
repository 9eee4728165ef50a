package app.raldera;

/**
 * Publishes every emitted hair result into resultState.
 */
@zl.e_2(c = "com.melvovan.drararix.module.cutout.ui.swap_face.vm.AiRaldeRaViewModel$startGenerateHair$3", f = "AiRaldeRaViewModel.kt", l = {}, m = "invokeSuspend")
public final class GenerateHairResultCollector extends zl.i implements hm.p_2 {
    public Object result;
    public final AiRaldeRaViewModel viewModel;

    public GenerateHairResultCollector(AiRaldeRaViewModel aiRaldeRaViewModel, xl.f_2<? super GenerateHairResultCollector> continuation) {
        super(2, (xl.f_2) continuation);
        this.viewModel = aiRaldeRaViewModel;
    }

    @Override
    public final xl.f_2<sl.x_2> create(Object obj, xl.f_2<?> continuation) {
        GenerateHairResultCollector generateHairResultCollector = new GenerateHairResultCollector(this.viewModel, (xl.f_2) continuation);
        // The emitted value reaches invokeSuspend through this field, and each emission gets its
        // own instance.
        generateHairResultCollector.result = obj;
        return (xl.f_2<sl.x_2>) (xl.f_2) generateHairResultCollector;
    }

    @Override
    public final Object invoke(Object cutoutResult, Object continuation) {
        return ((GenerateHairResultCollector) (Object) create(cutoutResult, (xl.f_2) continuation)).invokeSuspend(sl.x_2.a);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        Object cutoutResult = this.result;
        yl.a_2 coroutineSuspended = yl.a_2.COROUTINE_SUSPENDED;
        sl.j_2.b(obj);
        // The value is stored unchanged with no check, so whatever CutoutResult arrives, Error
        // included, becomes the visible state.
        this.viewModel.resultState.setValue(cutoutResult);
        return sl.x_2.a;
    }
}
