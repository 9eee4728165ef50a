/*
 * Suspend lambda that puts the view model's resultState into RetouchLoading(null) each time it
 * runs, so resultFlow observers see a loading value. The flow collector it receives is never read.
 * Each invoke runs through create on a new instance bound to the same view model and completes
 * without suspending.
 */
package app.raldera;

import app.result.CutoutResult;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.flow.FlowCollector;
import kotlinx.coroutines.flow.MutableStateFlow;

@DebugMetadata(c = "com.melvovan.drararix.module.cutout.ui.swap_face.vm.AiRaldeRaViewModel$startAiRaldeRa$1", f = "AiRaldeRaViewModel.kt", l = {}, m = "invokeSuspend")
public final class StartRaldeRaCollector extends SuspendLambda implements Function2 {
    public final AiRaldeRaViewModel viewModel;

    public StartRaldeRaCollector(AiRaldeRaViewModel viewModel, Continuation<? super StartRaldeRaCollector> continuation) {
        super(2, (Continuation) continuation);
        this.viewModel = viewModel;
    }

    @Override
    public final Continuation<Unit> create(Object collector, Continuation<?> continuation) {
        // Only the view model reference is passed to the copy, and the collector argument is
        // discarded.
        return (Continuation<Unit>) (Continuation) new StartRaldeRaCollector(this.viewModel, (Continuation) continuation);
    }

    @Override
    public final Object invoke(Object collector, Object continuation) {
        return ((StartRaldeRaCollector) (Object) create((FlowCollector) collector, (Continuation<?>) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        ResultKt.throwOnFailure(result);
        MutableStateFlow state = this.viewModel.resultState;
        CutoutResult.RetouchLoading loadingResult = new CutoutResult.RetouchLoading(null);
        // Overwrites the previous value of resultState, whether Idle, Error or Success.
        state.setValue(loadingResult);
        return Unit.INSTANCE;
    }
}
