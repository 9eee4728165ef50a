package app.raldera;

import ld.CutoutResult;

/**
 * Puts resultState back to Idle.
 */
@zl.e_2(c = "com.melvovan.drararix.module.cutout.ui.swap_face.vm.AiRaldeRaViewModel$startGenerateHair$4", f = "AiRaldeRaViewModel.kt", l = {}, m = "invokeSuspend")
public final class GenerateHairResetHandler extends zl.i implements hm.q_2 {
    public final AiRaldeRaViewModel viewModel;

    public GenerateHairResetHandler(AiRaldeRaViewModel aiRaldeRaViewModel, xl.f_2<? super GenerateHairResetHandler> continuation) {
        super(3, (xl.f_2) continuation);
        this.viewModel = aiRaldeRaViewModel;
    }

    @Override
    public final Object invoke(Object flowCollector, Object error, Object continuation) {
        // The error argument is ignored. Idle is pushed on every call, whether or not a failure
        // came first.
        return new GenerateHairResetHandler(this.viewModel, (xl.f_2) continuation).invokeSuspend(sl.x_2.a);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        yl.a_2 coroutineSuspended = yl.a_2.COROUTINE_SUSPENDED;
        sl.j_2.b(obj);
        this.viewModel.resultState.j(null, new CutoutResult.Idle<>(null));
        return sl.x_2.a;
    }
}
