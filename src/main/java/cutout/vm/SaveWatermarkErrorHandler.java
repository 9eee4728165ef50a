/*
 * Suspend lambda that ignores all three of its arguments and sets CutoutViewModel.materialsState
 * to a new Result.Loading. invoke builds a fresh instance sharing the view model and runs its body
 * immediately.
 */
package cutout.vm;

import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.coroutines.Continuation;
import flow.StateFlowImpl;
import kotlin.jvm.functions.Function3;
import state.Result;
import kotlin.ResultKt;
import kotlin.Unit;

@DebugMetadata(c = "com.melvovan.drararix.module.cutout.ui.cutout.vm.CutoutViewModel$saveWatermarkState$4", f = "CutoutViewModel.kt", l = {}, m = "invokeSuspend")
public final class SaveWatermarkErrorHandler extends SuspendLambda implements Function3 {
    public final CutoutViewModel viewModel;

    public SaveWatermarkErrorHandler(CutoutViewModel cutoutViewModel, Continuation continuation) {
        super(3, continuation);
        this.viewModel = cutoutViewModel;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        return new SaveWatermarkErrorHandler(this.viewModel, (Continuation) obj3).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        ResultKt.throwOnFailure(obj);
        StateFlowImpl mutableStateFlow = this.viewModel.materialsState;
        Result.Loading loading = new Result.Loading();
        // This only checks the flow for null: a null materialsState throws NullPointerException
        // here, before any update.
        mutableStateFlow.getClass();
        // Like the update in SaveWatermarkStateCollector, this sets the flow's current value, here
        // to Loading.
        mutableStateFlow.updateState(null, loading);
        return Unit.INSTANCE;
    }
}
