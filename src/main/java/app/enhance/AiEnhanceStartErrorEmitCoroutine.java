/*
 * Three-argument suspend lambda that resets the view model's mutableState to Idle(null) when run.
 * invoke ignores the collector and throwable it receives and runs a fresh instance straight away.
 * The reset therefore happens the same way whatever error was passed.
 */
package app.enhance;

import result.CutoutResult;
import kotlinx.coroutines.flow.MutableStateFlow;

@kotlin.coroutines.jvm.internal.DebugMetadata(c = "com.melvovan.drararix.module.cutout.ui.enhance.vm.AiEnhanceViewModel$startAiEnhance$4", f = "AiEnhanceViewModel.kt", l = {}, m = "invokeSuspend")
public final class AiEnhanceStartErrorEmitCoroutine extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function3<Object, Object, Object, Object> {
    public final AiEnhanceViewModel viewModel;

    public AiEnhanceStartErrorEmitCoroutine(AiEnhanceViewModel aiEnhanceViewModel, kotlin.coroutines.Continuation<? super AiEnhanceStartErrorEmitCoroutine> continuation) {
        super(3, (kotlin.coroutines.Continuation) continuation);
        this.viewModel = aiEnhanceViewModel;
    }

    @Override
    public final Object invoke(Object flowCollector, Object throwable, Object continuation) {
        return new AiEnhanceStartErrorEmitCoroutine(this.viewModel, (kotlin.coroutines.Continuation) continuation).invokeSuspend(kotlin.Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        kotlin.coroutines.intrinsics.CoroutineSingletons suspended = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        // A failed resume result is rethrown here, leaving the state unchanged.
        kotlin.ResultKt.throwOnFailure(result);
        MutableStateFlow<CutoutResult<?>> mutableStateFlow = this.viewModel.mutableState;
        CutoutResult.Idle idle = new CutoutResult.Idle(null);
        mutableStateFlow.getClass();
        // Replaces whatever state was last written, for example a RetouchLoading written by
        // AiEnhanceStartCoroutine, with Idle.
        mutableStateFlow.setValue(idle);
        return kotlin.Unit.INSTANCE;
    }
}
