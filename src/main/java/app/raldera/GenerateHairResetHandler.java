/*
 * Puts the hair-generation state back to idle. This three-argument suspend lambda drops its first
 * two arguments, including any throwable, and hands an Idle result with no payload to
 * resultState.j. Because the throwable is never inspected, the reset follows success, failure and
 * cancellation alike.
 */
package app.raldera;

import ld.CutoutResult;

@kotlin.coroutines.jvm.internal.DebugMetadata(c = "com.melvovan.drararix.module.cutout.ui.swap_face.vm.AiRaldeRaViewModel$startGenerateHair$4", f = "AiRaldeRaViewModel.kt", l = {}, m = "invokeSuspend")
public final class GenerateHairResetHandler extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function3 {
    public final AiRaldeRaViewModel viewModel;

    public GenerateHairResetHandler(AiRaldeRaViewModel aiRaldeRaViewModel, kotlin.coroutines.Continuation<? super GenerateHairResetHandler> continuation) {
        super(3, (kotlin.coroutines.Continuation) continuation);
        this.viewModel = aiRaldeRaViewModel;
    }

    @Override
    public final Object invoke(Object flowCollector, Object error, Object continuation) {
        // Only the view model reference is carried into the new instance; the error argument is
        // discarded.
        return new GenerateHairResetHandler(this.viewModel, (kotlin.coroutines.Continuation) continuation).invokeSuspend(kotlin.Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        kotlin.coroutines.intrinsics.CoroutineSingletons coroutineSuspended = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        kotlin.ResultKt.throwOnFailure(obj);
        this.viewModel.resultState.j(null, new CutoutResult.Idle<>(null));
        return kotlin.Unit.INSTANCE;
    }
}
