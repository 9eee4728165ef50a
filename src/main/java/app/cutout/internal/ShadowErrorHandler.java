/*
 * Serves as the error stage of the shadow bitmap flow: given the collector and the thrown error,
 * it prints the error's stack trace and completes with Unit without rethrowing. invoke creates a
 * fresh handler for the continuation and stores the throwable on it. It then runs invokeSuspend
 * directly, which has no suspension points.
 */
package app.cutout.internal;

import android.graphics.Bitmap;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function3;
import kotlinx.coroutines.flow.FlowCollector;

@DebugMetadata(c = "com.melvovan.drararix.module.cutout.view.cutout.LayerView$prepareShadow$3", f = "LayerView.kt", l = {}, m = "invokeSuspend")
public final class ShadowErrorHandler extends SuspendLambda implements Function3<FlowCollector<? super Bitmap>, Throwable, Continuation<? super Unit>, Object> {
    // Null on the instance used for construction; only the copy made in invoke has it set.
    public Throwable throwable;

    public ShadowErrorHandler(int arity, Continuation continuation) {
        super(arity, continuation);
    }

    @Override
    public final Object invoke(FlowCollector<? super Bitmap> flowCollector, Throwable th, Continuation<? super Unit> continuation) {
        ShadowErrorHandler handler = new ShadowErrorHandler(3, continuation);
        handler.throwable = th;
        return handler.invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        Throwable it = this.throwable;
        // obj is Unit when reached through invoke, so this check passes.
        ResultKt.throwOnFailure(obj);
        // Unlike the outline handlers, which log only the error text, this prints the full stack
        // trace to standard error.
        it.printStackTrace();
        return Unit.INSTANCE;
    }
}
