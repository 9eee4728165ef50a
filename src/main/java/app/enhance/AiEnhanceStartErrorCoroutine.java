/*
 * Three-argument suspend lambda that turns a thrown error into an Error state. invoke stores its
 * second argument as error on a fresh instance. invokeSuspend then maps it with
 * ExceptionMapper.toException and writes the resulting CutoutResult.Error into the view model's
 * mutableState. There is no create override, so invoke builds the instance itself.
 */
package app.enhance;

import result.CutoutResult;
import app.util.ExceptionMapper;
import kotlinx.coroutines.flow.MutableStateFlow;

@kotlin.coroutines.jvm.internal.DebugMetadata(c = "com.melvovan.drararix.module.cutout.ui.enhance.vm.AiEnhanceViewModel$startAiEnhance$2", f = "AiEnhanceViewModel.kt", l = {}, m = "invokeSuspend")
public final class AiEnhanceStartErrorCoroutine extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function3<Object, Object, Object, Object> {
    // Set by invoke just before invokeSuspend runs; a null passed there reaches toException
    // unchanged.
    public Throwable error;
    public final AiEnhanceViewModel viewModel;

    public AiEnhanceStartErrorCoroutine(AiEnhanceViewModel aiEnhanceViewModel, kotlin.coroutines.Continuation<? super AiEnhanceStartErrorCoroutine> continuation) {
        super(3, (kotlin.coroutines.Continuation) continuation);
        this.viewModel = aiEnhanceViewModel;
    }

    @Override
    public final Object invoke(Object flowCollector, Object throwable, Object continuation) {
        AiEnhanceStartErrorCoroutine aiEnhanceStartErrorCoroutine = new AiEnhanceStartErrorCoroutine(this.viewModel, (kotlin.coroutines.Continuation) continuation);
        // Throws ClassCastException if the second argument is not a Throwable.
        aiEnhanceStartErrorCoroutine.error = (Throwable) throwable;
        return aiEnhanceStartErrorCoroutine.invokeSuspend(kotlin.Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        Throwable throwable = this.error;
        kotlin.coroutines.intrinsics.CoroutineSingletons suspended = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        kotlin.ResultKt.throwOnFailure(result);
        MutableStateFlow<CutoutResult<?>> mutableStateFlow = this.viewModel.mutableState;
        // The state holds the mapper's Exception, not the raw throwable.
        CutoutResult.Error error = new CutoutResult.Error(ExceptionMapper.INSTANCE.toException(throwable));
        mutableStateFlow.getClass();
        mutableStateFlow.setValue(error);
        return kotlin.Unit.INSTANCE;
    }
}
