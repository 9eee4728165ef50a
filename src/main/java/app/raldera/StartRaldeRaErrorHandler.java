/*
 * Suspend lambda, called with a flow collector and a throwable, that records failures on the view
 * model's resultState. A cancellation leaves the state at its last value. Any other throwable
 * becomes CutoutResult.Error wrapping it.
 */
package app.raldera;

import java.util.concurrent.CancellationException;

import app.result.CutoutResult;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function3;

import kotlinx.coroutines.flow.MutableStateFlow;

@DebugMetadata(c = "com.melvovan.drararix.module.cutout.ui.swap_face.vm.AiRaldeRaViewModel$startAiRaldeRa$2", f = "AiRaldeRaViewModel.kt", l = {}, m = "invokeSuspend")
public final class StartRaldeRaErrorHandler extends SuspendLambda implements Function3 {
    public Throwable error;

    public final AiRaldeRaViewModel viewModel;

    public StartRaldeRaErrorHandler(AiRaldeRaViewModel viewModel, Continuation<? super StartRaldeRaErrorHandler> continuation) {
        super(3, (Continuation) continuation);
        this.viewModel = viewModel;
    }

    @Override
    public final Object invoke(Object collector, Object throwable, Object continuation) {
        Continuation cont = (Continuation) continuation;
        StartRaldeRaErrorHandler handler = new StartRaldeRaErrorHandler(this.viewModel, cont);
        // Each call gets its own instance, so the error field belongs to that one failure.
        handler.error = (Throwable) throwable;
        return handler.invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        Throwable t = this.error;
        ResultKt.throwOnFailure(result);
        // On the JVM the kotlinx cancellation exception is
        // java.util.concurrent.CancellationException. A cancelled coroutine, for example when the
        // view model scope is cleared, therefore returns here without writing Error.
        if (t instanceof CancellationException) {
            return Unit.INSTANCE;
        }

        MutableStateFlow state = this.viewModel.resultState;
        // The throwable is kept as the cause of the new Exception, so its type and stack stay
        // reachable from the Error state.
        CutoutResult.Error errorResult = new CutoutResult.Error(new Exception(t));
        state.setValue(errorResult);
        return Unit.INSTANCE;
    }
}
