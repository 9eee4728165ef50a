/*
 * Wraps the received Pair in Result.Success and publishes it to CutoutViewModel.materialsState.
 * create stores the pair in a new instance, and invoke runs that instance's body at once.
 * SaveWatermarkErrorHandler writes Result.Loading to the same flow when an error arrives, so the
 * flow holds either the latest pair or Loading.
 */
package cutout.vm;

import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.coroutines.Continuation;
import flow.StateFlowImpl;
import kotlin.jvm.functions.Function2;
import kotlin.Pair;
import state.Result;
import kotlin.ResultKt;
import kotlin.Unit;

@DebugMetadata(c = "com.melvovan.drararix.module.cutout.ui.cutout.vm.CutoutViewModel$saveWatermarkState$3", f = "CutoutViewModel.kt", l = {}, m = "invokeSuspend")
public final class SaveWatermarkStateCollector extends SuspendLambda implements Function2 {
    // Assigned only by create, and holds the Pair for one run.
    public Object pair;
    public final CutoutViewModel viewModel;

    public SaveWatermarkStateCollector(CutoutViewModel cutoutViewModel, Continuation continuation) {
        super(2, continuation);
        this.viewModel = cutoutViewModel;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        SaveWatermarkStateCollector saveWatermarkStateCollector = new SaveWatermarkStateCollector(this.viewModel, continuation);
        saveWatermarkStateCollector.pair = obj;
        return saveWatermarkStateCollector;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // A first argument that is not a Pair fails this cast with ClassCastException.
        return ((SaveWatermarkStateCollector) create((Pair) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        Pair pair = (Pair) this.pair;
        ResultKt.throwOnFailure(obj);
        StateFlowImpl mutableStateFlow = this.viewModel.materialsState;
        // Each run wraps its pair in a new Success, replacing whatever the flow held before.
        Result.Success success = new Result.Success(pair);
        mutableStateFlow.getClass();
        // sets the flow's current value
        mutableStateFlow.updateState(null, success);
        return Unit.INSTANCE;
    }
}
