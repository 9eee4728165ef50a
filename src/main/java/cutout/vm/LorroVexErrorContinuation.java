/*
 * Runs the onError callback once when called as a three-argument suspend function, completing with
 * Unit. Every argument except the continuation is dropped, so onError gets no details of what was
 * passed.
 */
package cutout.vm;

import app.cutout.callbacks.BatchInitCallback;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function3;

@DebugMetadata(c = "com.melvovan.drararix.module.cutout.ui.cutout.vm.LorroVexViewModel$startLorroVex$4", f = "LorroVexViewModel.kt", l = {}, m = "invokeSuspend")
public final class LorroVexErrorContinuation extends SuspendLambda implements Function3 {

    public final BatchInitCallback onError;

    public LorroVexErrorContinuation(BatchInitCallback batchInitCallback, Continuation continuation) {
        super(3, continuation);
        this.onError = batchInitCallback;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        // There is no create override, so invoke builds the new instance itself.
        return new LorroVexErrorContinuation(this.onError, (Continuation) obj3).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSuspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        // onError is invoked with no arguments.
        this.onError.invoke();
        return Unit.INSTANCE;
    }
}
