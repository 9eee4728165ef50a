/*
 * Fits a ShowUnlockVipAction into Kotlin's two-argument suspend-lambda shape, so code expecting a
 * (FlowCollector, Continuation) function can run it. Each call makes a fresh instance bound to the
 * caller's continuation, and that instance completes at once with Unit.
 */
package cutout.vm;

import app.billing.ShowUnlockVipAction;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.flow.FlowCollector;

/**
 * Runs showUnlockVipAction each time it is invoked with a flow collector. The collector is ignored.
 */
@DebugMetadata(c = "com.melvovan.drararix.module.cutout.ui.cutout.vm.CutoutViewModel$loadCachedImage$3", f = "CutoutViewModel.kt", l = {}, m = "invokeSuspend")
public final class CachedImageLoadContinuation extends SuspendLambda implements Function2<Object, Object, Object> {
    // Shared by every copy that create makes, so all runs invoke the same action object.
    public final ShowUnlockVipAction showUnlockVipAction;

    public CachedImageLoadContinuation(ShowUnlockVipAction showUnlockVipAction, Continuation continuation) {
        super(2, continuation);
        this.showUnlockVipAction = showUnlockVipAction;
    }

    @Override
    public final Continuation create(Object flowCollector, Continuation continuation) {
        return new CachedImageLoadContinuation(this.showUnlockVipAction, continuation);
    }

    @Override
    public final Object invoke(Object flowCollector, Object continuation) {
        // A first argument that is not a FlowCollector fails here with ClassCastException before
        // the action runs.
        return ((CachedImageLoadContinuation) create((FlowCollector) flowCollector, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons coroutineSuspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        // A failed resume value is rethrown here, so the action is skipped in that case.
        ResultKt.throwOnFailure(result);
        this.showUnlockVipAction.invoke();
        return Unit.INSTANCE;
    }
}
