package app.raldera;

import java.util.concurrent.CancellationException;

import ld.CutoutResult;

/**
 * Reports hair-generation failures into resultState. Cancellation is skipped.
 */
@zl.e_2(c = "com.melvovan.drararix.module.cutout.ui.swap_face.vm.AiRaldeRaViewModel$startGenerateHair$2", f = "AiRaldeRaViewModel.kt", l = {}, m = "invokeSuspend")
public final class GenerateHairErrorHandler extends zl.i implements hm.q_2 {
    public Throwable cause;
    public final AiRaldeRaViewModel viewModel;

    public GenerateHairErrorHandler(AiRaldeRaViewModel aiRaldeRaViewModel, xl.f_2<? super GenerateHairErrorHandler> continuation) {
        super(3, (xl.f_2) continuation);
        this.viewModel = aiRaldeRaViewModel;
    }

    @Override
    public final Object invoke(Object flowCollector, Object error, Object continuation) {
        // Each call builds a new instance so every error gets its own handler and concurrent
        // failures never share the cause field.
        GenerateHairErrorHandler generateHairErrorHandler = new GenerateHairErrorHandler(this.viewModel, (xl.f_2) continuation);
        generateHairErrorHandler.cause = (Throwable) error;
        return generateHairErrorHandler.invokeSuspend(sl.x_2.a);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        Throwable error = this.cause;
        yl.a_2 coroutineSuspended = yl.a_2.COROUTINE_SUSPENDED;
        sl.j_2.b(obj);
        // Cancellation is not a failure, so no Error state is pushed for it.
        if (error instanceof CancellationException) {
            return sl.x_2.a;
        }
        // The whole throwable becomes the cause, so its type and stack stay reachable downstream.
        this.viewModel.resultState.j(null, new CutoutResult.Error<>(new Exception(error)));
        return sl.x_2.a;
    }
}
