/*
 * Two-argument suspend lambda that copies each CutoutResult it is given into
 * AiEnhanceViewModel.mutableState. create stores the value in a fresh instance bound to the new
 * continuation, and invoke chains create and invokeSuspend. invokeSuspend casts the stored value
 * and writes it, so whatever result arrives becomes the state observers see through uiState.
 */
package app.enhance;

import result.CutoutResult;

@kotlin.coroutines.jvm.internal.DebugMetadata(c = "com.melvovan.drararix.module.cutout.ui.enhance.vm.AiEnhanceViewModel$startAiEnhance$3", f = "AiEnhanceViewModel.kt", l = {}, m = "invokeSuspend")
public final class AiEnhanceStartStateCoroutine extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    // Holds the first argument from create. It is read back and cast to CutoutResult, so any other
    // type throws ClassCastException.
    public Object value;
    public final AiEnhanceViewModel viewModel;

    public AiEnhanceStartStateCoroutine(AiEnhanceViewModel aiEnhanceViewModel, kotlin.coroutines.Continuation<? super AiEnhanceStartStateCoroutine> continuation) {
        super(2, (kotlin.coroutines.Continuation) continuation);
        this.viewModel = aiEnhanceViewModel;
    }

    @Override
    public final kotlin.coroutines.Continuation<kotlin.Unit> create(Object value, kotlin.coroutines.Continuation<?> continuation) {
        AiEnhanceStartStateCoroutine aiEnhanceStartStateCoroutine = new AiEnhanceStartStateCoroutine(this.viewModel, (kotlin.coroutines.Continuation) continuation);
        aiEnhanceStartStateCoroutine.value = value;
        return (kotlin.coroutines.Continuation<kotlin.Unit>) (kotlin.coroutines.Continuation) aiEnhanceStartStateCoroutine;
    }

    @Override
    public final Object invoke(Object cutoutResult, Object continuation) {
        return ((AiEnhanceStartStateCoroutine) (Object) create(cutoutResult, (kotlin.coroutines.Continuation) continuation)).invokeSuspend(kotlin.Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CutoutResult cutoutResult = (CutoutResult) this.value;
        kotlin.coroutines.intrinsics.CoroutineSingletons suspended = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        kotlin.ResultKt.throwOnFailure(result);
        // Written only after throwOnFailure, so a failed resume leaves the previous state in
        // place.
        this.viewModel.mutableState.setValue(cutoutResult);
        return kotlin.Unit.INSTANCE;
    }
}
