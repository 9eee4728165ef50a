/*
 * Runs the onValid callback, a LazyActivityProvider, each time it is called with a FlowCollector
 * and a continuation, then completes with Unit without suspending. A fresh instance is made per
 * call through create, so only the callback is shared.
 */
package cutout.vm;

import app.taltalix.LazyActivityProvider;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.flow.FlowCollector;

@DebugMetadata(c = "com.melvovan.drararix.module.cutout.ui.cutout.vm.TextValidViewModel$validateText$1", f = "TextValidViewModel.kt", l = {}, m = "invokeSuspend")
public final class TextValidationContinuation extends SuspendLambda implements Function2 {
    // Copied into every instance that create makes.
    public final LazyActivityProvider onValid;

    public TextValidationContinuation(LazyActivityProvider lazyActivityProvider, Continuation continuation) {
        super(2, continuation);
        this.onValid = lazyActivityProvider;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new TextValidationContinuation(this.onValid, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // The collector is cast for its type only and not read afterwards.
        return ((TextValidationContinuation) create((FlowCollector) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSuspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        // Runs after the failure check, so a failed resume value skips it.
        this.onValid.invoke();
        return Unit.INSTANCE;
    }
}
