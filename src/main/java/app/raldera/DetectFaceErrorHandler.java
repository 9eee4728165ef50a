package app.raldera;

import ld.CutoutResult;

/**
 * Reports face-detection failures into faceDetectState.
 */
@zl.e_2(c = "com.melvovan.drararix.module.cutout.ui.swap_face.vm.AiRaldeRaViewModel$detectFace$2", f = "AiRaldeRaViewModel.kt", l = {}, m = "invokeSuspend")
public final class DetectFaceErrorHandler extends zl.i implements hm.q_2 {
    public Throwable cause;
    public final AiRaldeRaViewModel viewModel;

    public DetectFaceErrorHandler(AiRaldeRaViewModel aiRaldeRaViewModel, xl.f_2<? super DetectFaceErrorHandler> continuation) {
        super(3, (xl.f_2) continuation);
        this.viewModel = aiRaldeRaViewModel;
    }

    @Override
    public final Object invoke(Object flowCollector, Object error, Object continuation) {
        DetectFaceErrorHandler detectFaceErrorHandler = new DetectFaceErrorHandler(this.viewModel, (xl.f_2) continuation);
        detectFaceErrorHandler.cause = (Throwable) error;
        return detectFaceErrorHandler.invokeSuspend(sl.x_2.a);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        Throwable error = this.cause;
        yl.a_2 coroutineSuspended = yl.a_2.COROUTINE_SUSPENDED;
        sl.j_2.b(obj);
        // Only the message survives the wrapping, so the original type and stack are dropped.
        // There is no cancellation check, so cancellation shows as Error too.
        this.viewModel.faceDetectState.j(null, new CutoutResult.Error<>(new Exception(error.getMessage())));
        return sl.x_2.a;
    }
}
