/*
 * Suspend lambda that copies each CutoutResult it receives into the view model's resultState,
 * whatever its subtype. Observers of resultFlow therefore see each distinct emitted value, and
 * create carries the value from invoke to invokeSuspend.
 */
package app.raldera;

import app.result.CutoutResult;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

@DebugMetadata(c = "com.melvovan.drararix.module.cutout.ui.swap_face.vm.AiRaldeRaViewModel$startAiRaldeRa$3", f = "AiRaldeRaViewModel.kt", l = {}, m = "invokeSuspend")
public final class StartRaldeRaResultCollector extends SuspendLambda implements Function2 {
    public Object value;
    public final AiRaldeRaViewModel viewModel;

    public StartRaldeRaResultCollector(AiRaldeRaViewModel viewModel, Continuation<? super StartRaldeRaResultCollector> continuation) {
        super(2, (Continuation) continuation);
        this.viewModel = viewModel;
    }

    @Override
    public final Continuation<Unit> create(Object collector, Continuation<?> continuation) {
        StartRaldeRaResultCollector collector2 = new StartRaldeRaResultCollector(this.viewModel, (Continuation) continuation);
        // The received value is kept on the new instance and read back in invokeSuspend.
        collector2.value = collector;
        return (Continuation<Unit>) (Continuation) collector2;
    }

    @Override
    public final Object invoke(Object collector, Object continuation) {
        // A value that is not a CutoutResult fails this cast with ClassCastException before any
        // state changes.
        return ((StartRaldeRaResultCollector) (Object) create((CutoutResult) collector, (Continuation<?>) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CutoutResult state = (CutoutResult) this.value;
        ResultKt.throwOnFailure(result);
        // MutableStateFlow ignores a value equal to its current one, so repeating an equal result
        // does not notify collectors again.
        this.viewModel.resultState.setValue(state);
        return Unit.INSTANCE;
    }
}
