/*
 * Suspend lambda that puts resultState back to Idle(null) when invoked with a collector and a
 * throwable. It reads neither argument, so the reset happens whether a throwable is given or not.
 */
package app.raldera;

import app.result.CutoutResult;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function3;

import kotlinx.coroutines.flow.MutableStateFlow;

@DebugMetadata(c = "com.melvovan.drararix.module.cutout.ui.swap_face.vm.AiRaldeRaViewModel$startAiRaldeRa$4", f = "AiRaldeRaViewModel.kt", l = {}, m = "invokeSuspend")
public final class StartRaldeRaErrorReset extends SuspendLambda implements Function3 {
    public final AiRaldeRaViewModel viewModel;

    public StartRaldeRaErrorReset(AiRaldeRaViewModel viewModel, Continuation<? super StartRaldeRaErrorReset> continuation) {
        super(3, (Continuation) continuation);
        this.viewModel = viewModel;
    }

    @Override
    public final Object invoke(Object collector, Object throwable, Object continuation) {
        Continuation cont = (Continuation) continuation;
        // No argument is stored on the new instance; only the view model reference is carried
        // over.
        return new StartRaldeRaErrorReset(this.viewModel, cont).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        ResultKt.throwOnFailure(result);
        MutableStateFlow state = this.viewModel.resultState;
        CutoutResult.Idle idleResult = new CutoutResult.Idle(null);
        // Overwrites the current value, so an Error written before this call does not survive it.
        state.setValue(idleResult);
        return Unit.INSTANCE;
    }
}
