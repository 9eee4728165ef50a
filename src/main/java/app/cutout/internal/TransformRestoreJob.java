/*
 * Coroutine body that restores a given transform record onto the view and then clears the view's
 * pending flag. create builds a fresh job with the same view and record for each new continuation
 * and does not keep the scope argument. invoke runs that copy straight away, and invokeSuspend has
 * no suspension points.
 */
package app.cutout.internal;

import com.melvovan.drararix.module.cutout.view.cutout.TransformView;

import app.cutout.model.TransformRecord;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

@DebugMetadata(c = "com.melvovan.drararix.module.cutout.view.cutout.TransformView$restore$1", f = "TransformView.kt", l = {}, m = "invokeSuspend")
public final class TransformRestoreJob extends SuspendLambda implements Function2<CoroutineScope, Continuation<? super Unit>, Object> {
    public final TransformView view;

    public final TransformRecord record;

    public TransformRestoreJob(TransformView view, TransformRecord record, Continuation<? super TransformRestoreJob> continuation) {
        super(2, (Continuation) continuation);
        this.view = view;
        this.record = record;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        // The obj argument, the coroutine scope, is dropped; only the view and the record carry
        // over.
        return (Continuation<Unit>) (Continuation) new TransformRestoreJob(this.view, this.record, (Continuation) continuation);
    }

    @Override
    public final Object invoke(CoroutineScope coroutineScope, Continuation<? super Unit> continuation) {
        return ((TransformRestoreJob) (Object) create(coroutineScope, continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // obj is Unit when reached through invoke, so this check passes.
        ResultKt.throwOnFailure(obj);
        int i = TransformView.NO_FLAGS;
        // false is passed as restoreRecord's second argument; pendingFlag is cleared only after
        // restoreRecord returns, so an exception from it leaves the flag unchanged.
        this.view.restoreRecord(this.record, false);
        this.view.pendingFlag = false;
        return Unit.INSTANCE;
    }
}
