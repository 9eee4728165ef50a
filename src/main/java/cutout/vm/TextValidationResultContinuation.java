/*
 * Runs the onResult callback once per call as a two-argument suspend lambda taking a Boolean and a
 * continuation, completing with Unit. The Boolean is unboxed as a type check, but its value
 * decides nothing, so true and false both run onResult.
 */
package cutout.vm;

import app.cutout.dialog.InvokeCallback;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

@DebugMetadata(c = "com.melvovan.drararix.module.cutout.ui.cutout.vm.TextValidViewModel$validateText$3", f = "TextValidViewModel.kt", l = {}, m = "invokeSuspend")
public final class TextValidationResultContinuation extends SuspendLambda implements Function2 {
    // Copied into every instance that create makes.
    public final InvokeCallback onResult;

    public TextValidationResultContinuation(InvokeCallback invokeCallback, Continuation continuation) {
        super(2, continuation);
        this.onResult = invokeCallback;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new TextValidationResultContinuation(this.onResult, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        ((Boolean) obj).booleanValue();
        // A null or non-Boolean first argument fails the unboxing above with an exception before
        // onResult runs.
        return ((TextValidationResultContinuation) create((Boolean) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSuspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        // onResult takes no arguments, so the Boolean is not passed on.
        this.onResult.invoke();
        return Unit.INSTANCE;
    }
}
