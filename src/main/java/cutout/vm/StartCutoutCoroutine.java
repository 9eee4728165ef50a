/*
 * Records the current wall-clock time in CutoutViewModel.lastUpdateTime each time it runs,
 * ignoring its FlowCollector argument. create copies only the view model reference, and invoke
 * runs the new instance straight away.
 */
package cutout.vm;

import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.coroutines.Continuation;
import flow.FlowCollector;
import kotlin.jvm.functions.Function2;
import kotlin.ResultKt;
import kotlin.Unit;

@DebugMetadata(c = "com.melvovan.drararix.module.cutout.ui.cutout.vm.CutoutViewModel$startCutout$2", f = "CutoutViewModel.kt", l = {}, m = "invokeSuspend")
public final class StartCutoutCoroutine extends SuspendLambda implements Function2 {
    public final CutoutViewModel viewModel;

    public StartCutoutCoroutine(CutoutViewModel cutoutViewModel, Continuation continuation) {
        super(2, continuation);
        this.viewModel = cutoutViewModel;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new StartCutoutCoroutine(this.viewModel, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((StartCutoutCoroutine) create((FlowCollector) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        ResultKt.throwOnFailure(obj);
        // The value is in milliseconds and overwrites any earlier time, so only the latest run is
        // kept.
        this.viewModel.lastUpdateTime = System.currentTimeMillis();
        return Unit.INSTANCE;
    }
}
