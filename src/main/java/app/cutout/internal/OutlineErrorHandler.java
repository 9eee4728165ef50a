/*
 * Serves as the error stage of the outline bitmap flow: given the collector and the thrown error,
 * it logs the error text and completes with Unit without rethrowing. invoke creates a fresh
 * handler bound to the continuation and stores the throwable on it. It then runs invokeSuspend
 * directly, which has no suspension points.
 */
package app.cutout.internal;

import android.graphics.Bitmap;

import com.pelnemex.common.logger.Logger;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function3;
import kotlinx.coroutines.flow.FlowCollector;

@DebugMetadata(c = "com.melvovan.drararix.module.cutout.view.cutout.LayerView$prepareOutline$3", f = "LayerView.kt", l = {}, m = "invokeSuspend")
public final class OutlineErrorHandler extends SuspendLambda implements Function3<FlowCollector<? super Bitmap>, Throwable, Continuation<? super Unit>, Object> {
    // Null on the instance used for construction; only the copy made in invoke has it set.
    public Throwable throwable;

    public OutlineErrorHandler(int arity, Continuation continuation) {
        super(arity, continuation);
    }

    @Override
    public final Object invoke(FlowCollector<? super Bitmap> flowCollector, Throwable th, Continuation<? super Unit> continuation) {
        // A new instance per call keeps one error from being seen by another call.
        OutlineErrorHandler handler = new OutlineErrorHandler(3, continuation);
        handler.throwable = th;
        return handler.invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        Throwable it = this.throwable;
        // obj is Unit when reached through invoke, so this check passes and the log line runs.
        ResultKt.throwOnFailure(obj);
        // Only the throwable's toString is logged, not its stack trace.
        Logger.e("devuser", "prepareOutline error: " + it);
        return Unit.INSTANCE;
    }
}
