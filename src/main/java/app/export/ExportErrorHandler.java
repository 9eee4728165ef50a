/*
 * Adapts an error callback to a three-argument suspend lambda. invoke ignores its first argument,
 * takes the second as the Throwable and the third as the continuation, then runs the body at once
 * on a new instance. The body never suspends: it rethrows if handed a failed Result, otherwise it
 * passes the stored Throwable, which may be null, to onError and returns Unit.
 */
package app.export;

import kotlin.jvm.functions.Function3;

import kotlin.ResultKt;
import kotlin.Unit;

import ui.callbacks.EventResultHandler;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;

@DebugMetadata(c = "com.melvovan.drararix.module.cutout.ui.video.vm.RalteRexRemoveViewModel$startExportVideo$1", f = "RalteRexRemoveViewModel.kt", l = {}, m = "invokeSuspend")
public final class ExportErrorHandler extends SuspendLambda implements Function3 {
    public Throwable error;
    public final EventResultHandler onError;

    public ExportErrorHandler(EventResultHandler onError, Continuation continuation) {
        super(3, continuation);
        this.onError = onError;
    }

    @Override
    public Object invoke(Object obj, Object obj2, Object obj3) {
        ExportErrorHandler handler = new ExportErrorHandler(this.onError, (Continuation) obj3);
        handler.error = (Throwable) obj2;
        return handler.invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public Object invokeSuspend(Object objectResult) {
        Throwable th = this.error;
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(objectResult);
        this.onError.invoke(th);
        return Unit.INSTANCE;
    }
}
