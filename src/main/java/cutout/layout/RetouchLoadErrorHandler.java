/*
 * Prints the stack trace of a failed retouch image load. Unlike the other load handlers, it holds
 * no layout and leaves the view in place.
 */
package cutout.layout;

import kotlin.jvm.functions.Function3;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;

@DebugMetadata(c = "com.melvovan.drararix.module.cutout.ui.cutout.layout.CutoutImageRetouchLayout$loadImage$4", f = "CutoutImageRetouchLayout.kt", l = {}, m = "invokeSuspend")
public final class RetouchLoadErrorHandler extends SuspendLambda implements Function3<Object, Object, Object, Object> {
    public Throwable error;

    // The arity is passed by the caller; invoke always uses 3, matching the three invoke
    // arguments.
    public RetouchLoadErrorHandler(int arity, Continuation continuation) {
        super(arity, continuation);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        Throwable error = this.error;
        ResultKt.throwOnFailure(result);
        // Expects error to be non-null, as invokeSuspend dereferences it without a check.
        error.printStackTrace();
        return Unit.INSTANCE;
    }

    @Override
    public final Object invoke(Object flowCollector, Object error, Object continuation) {
        RetouchLoadErrorHandler handler = new RetouchLoadErrorHandler(3, (Continuation) continuation);
        handler.error = (Throwable) error;
        return handler.invokeSuspend(Unit.INSTANCE);
    }
}
