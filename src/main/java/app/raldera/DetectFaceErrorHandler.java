/*
 * Takes the throwable given as its second argument and sets an Error result on the view model's
 * faceState. The result is built from a new Exception that keeps only the throwable's message.
 * DetectFaceFailureListener instead stores the Task's exception unchanged, so the two paths leave
 * different exception objects in faceState.
 */
package app.raldera;

import raldera.AiRaldeRaViewModel;
import result.CutoutResult;

/**
 * Reports face-detection failures into faceState.
 */
@kotlin.coroutines.jvm.internal.DebugMetadata(c = "com.melvovan.drararix.module.cutout.ui.swap_face.vm.AiRaldeRaViewModel$detectFace$2", f = "AiRaldeRaViewModel.kt", l = {}, m = "invokeSuspend")
public final class DetectFaceErrorHandler extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function3<Object, Object, Object, Object> {
    public Throwable cause;
    public final AiRaldeRaViewModel viewModel;

    public DetectFaceErrorHandler(AiRaldeRaViewModel aiRaldeRaViewModel, kotlin.coroutines.Continuation<? super DetectFaceErrorHandler> continuation) {
        super(3, (kotlin.coroutines.Continuation) continuation);
        this.viewModel = aiRaldeRaViewModel;
    }

    @Override
    public final Object invoke(Object flowCollector, Object error, Object continuation) {
        // Each call builds its own instance, so the mutable cause field is never shared between
        // failures.
        DetectFaceErrorHandler detectFaceErrorHandler = new DetectFaceErrorHandler(this.viewModel, (kotlin.coroutines.Continuation) continuation);
        detectFaceErrorHandler.cause = (Throwable) error;
        return detectFaceErrorHandler.invokeSuspend(kotlin.Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        Throwable error = this.cause;
        kotlin.coroutines.intrinsics.CoroutineSingletons coroutineSuspended = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        kotlin.ResultKt.throwOnFailure(result);
        // If the throwable has no message, the stored Exception has a null message as well.
        this.viewModel.getFaceState().setValue(new CutoutResult.Error(new Exception(error.getMessage())));
        return kotlin.Unit.INSTANCE;
    }
}
