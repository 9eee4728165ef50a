/*
 * Turns a failure of the hair-generation work into an Error result, handed to the view model's
 * resultState through j, unless the failure is a cancellation. A new instance is created on each
 * invoke, so each failure gets its own cause field.
 */
package app.raldera;

import java.util.concurrent.CancellationException;

import ld.CutoutResult;

@kotlin.coroutines.jvm.internal.DebugMetadata(c = "com.melvovan.drararix.module.cutout.ui.swap_face.vm.AiRaldeRaViewModel$startGenerateHair$2", f = "AiRaldeRaViewModel.kt", l = {}, m = "invokeSuspend")
public final class GenerateHairErrorHandler extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function3 {
    public Throwable cause;
    public final AiRaldeRaViewModel viewModel;

    public GenerateHairErrorHandler(AiRaldeRaViewModel aiRaldeRaViewModel, kotlin.coroutines.Continuation<? super GenerateHairErrorHandler> continuation) {
        super(3, (kotlin.coroutines.Continuation) continuation);
        this.viewModel = aiRaldeRaViewModel;
    }

    @Override
    public final Object invoke(Object flowCollector, Object error, Object continuation) {
        GenerateHairErrorHandler generateHairErrorHandler = new GenerateHairErrorHandler(this.viewModel, (kotlin.coroutines.Continuation) continuation);
        generateHairErrorHandler.cause = (Throwable) error;
        return generateHairErrorHandler.invokeSuspend(kotlin.Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        Throwable error = this.cause;
        kotlin.coroutines.intrinsics.CoroutineSingletons coroutineSuspended = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        kotlin.ResultKt.throwOnFailure(obj);
        // Kotlin's CancellationException is this same Java class, so a coroutine cancellation
        // returns here and leaves resultState untouched instead of showing an error.
        if (error instanceof CancellationException) {
            return kotlin.Unit.INSTANCE;
        }
        // Wrapping the throwable as the cause keeps its stack. The new message is the throwable's
        // toString: for example, an IOException with message timeout gives "java.io.IOException:
        // timeout".
        this.viewModel.resultState.j(null, new CutoutResult.Error<>(new Exception(error)));
        return kotlin.Unit.INSTANCE;
    }
}
