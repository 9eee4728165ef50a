/*
 * Two-argument suspend lambda that marks the view model as loading: when run, it writes a
 * RetouchLoading result into AiEnhanceViewModel.mutableState, which uiState then mirrors. The
 * first argument given to invoke or create is not stored, so every run produces the same state.
 * create only copies the view model reference into a fresh instance tied to the new continuation.
 */
package app.enhance;

import result.CutoutResult;
import kotlinx.coroutines.flow.MutableStateFlow;

@kotlin.coroutines.jvm.internal.DebugMetadata(c = "com.melvovan.drararix.module.cutout.ui.enhance.vm.AiEnhanceViewModel$startAiEnhance$1", f = "AiEnhanceViewModel.kt", l = {}, m = "invokeSuspend")
public final class AiEnhanceStartCoroutine extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    public final AiEnhanceViewModel viewModel;

    public AiEnhanceStartCoroutine(AiEnhanceViewModel aiEnhanceViewModel, kotlin.coroutines.Continuation<? super AiEnhanceStartCoroutine> continuation) {
        super(2, (kotlin.coroutines.Continuation) continuation);
        this.viewModel = aiEnhanceViewModel;
    }

    @Override
    public final kotlin.coroutines.Continuation<kotlin.Unit> create(Object value, kotlin.coroutines.Continuation<?> continuation) {
        return (kotlin.coroutines.Continuation<kotlin.Unit>) (kotlin.coroutines.Continuation) new AiEnhanceStartCoroutine(this.viewModel, (kotlin.coroutines.Continuation) continuation);
    }

    @Override
    public final Object invoke(Object flowCollector, Object continuation) {
        return ((AiEnhanceStartCoroutine) (Object) create(flowCollector, (kotlin.coroutines.Continuation) continuation)).invokeSuspend(kotlin.Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        // The flow is read before throwOnFailure, but nothing is written until the failure check
        // has passed.
        MutableStateFlow<CutoutResult<?>> mutableStateFlow = this.viewModel.mutableState;
        kotlin.coroutines.intrinsics.CoroutineSingletons suspended = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        kotlin.ResultKt.throwOnFailure(result);
        CutoutResult.RetouchLoading retouchLoading = new CutoutResult.RetouchLoading(null);
        // Fails with NullPointerException when mutableState is null, before anything is written.
        mutableStateFlow.getClass();
        mutableStateFlow.setValue(retouchLoading);
        // Returns Unit directly, since nothing in the body suspends.
        return kotlin.Unit.INSTANCE;
    }
}
