/*
 * Wraps a CutoutViewModel2 in a two-argument suspend lambda taking a FlowCollector and a
 * continuation. Each call makes a fresh instance through create and runs it at once, completing
 * with Unit without suspending.
 */
package cutout.vm;

import app.cutout.support.CutoutViewModel2;
import com.melvovan.drararix.module.cutout.ui.cutout.CutoutActivity;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.flow.FlowCollector;

@DebugMetadata(c = "com.melvovan.drararix.module.cutout.ui.cutout.vm.CutoutViewModel$startRetouchImage$3", f = "CutoutViewModel.kt", l = {}, m = "invokeSuspend")
public final class RetouchImageStartContinuation extends SuspendLambda implements Function2 {
    // Passed on unchanged to every copy that create makes.
    public final CutoutViewModel2 viewModel;

    public RetouchImageStartContinuation(CutoutViewModel2 cutoutViewModel, Continuation continuation) {
        super(2, continuation);
        this.viewModel = cutoutViewModel;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new RetouchImageStartContinuation(this.viewModel, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // The first argument must be a FlowCollector, or this cast throws ClassCastException.
        return ((RetouchImageStartContinuation) create((FlowCollector) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSuspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows a failed resume value; from invoke the value is Unit, so this check passes.
        ResultKt.throwOnFailure(obj);
        int i = CutoutActivity.initMarker;
        return Unit.INSTANCE;
    }
}
