/*
 * Wraps the onStarted callback as a two-argument suspend lambda. When it is invoked with a
 * FlowCollector and a continuation, it runs the callback once and finishes with Unit without
 * suspending. The collector is never read; it only has to pass the cast in invoke.
 */
package cutout.vm;

import app.cutout.support.ExtenderLazyProvider;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.flow.FlowCollector;

@DebugMetadata(c = "com.melvovan.drararix.module.cutout.ui.cutout.vm.LorroVexViewModel$startLorroVex$3", f = "LorroVexViewModel.kt", l = {}, m = "invokeSuspend")
public final class BatchStartContinuation extends SuspendLambda implements Function2 {

    // Passed unchanged to every copy that create makes; it is the only state the lambda carries.
    public final ExtenderLazyProvider onStarted;

    public BatchStartContinuation(ExtenderLazyProvider extenderLazyProvider, Continuation continuation) {
        // Arity 2 counts the collector and the continuation, and the continuation given here is
        // the one completion is reported to.
        super(2, continuation);
        this.onStarted = extenderLazyProvider;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new BatchStartContinuation(this.onStarted, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((BatchStartContinuation) create((FlowCollector) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSuspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows only when the resume value is a failed Result; on the path from invoke that
        // value is Unit, so nothing is thrown there.
        ResultKt.throwOnFailure(obj);
        this.onStarted.invoke();
        return Unit.INSTANCE;
    }
}
