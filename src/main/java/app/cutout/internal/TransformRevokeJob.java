/*
 * Coroutine body that restores, onto the view, the record returned by tl.t_2.E for the view's
 * historyRecords, and then clears the view's pending flag. create builds a fresh job for each
 * continuation and ignores the scope argument. invoke runs that copy at once, and invokeSuspend
 * has no suspension points.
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

@DebugMetadata(c = "com.melvovan.drararix.module.cutout.view.cutout.TransformView$revoke$1", f = "TransformView.kt", l = {}, m = "invokeSuspend")
public final class TransformRevokeJob extends SuspendLambda implements Function2<CoroutineScope, Continuation<? super Unit>, Object> {
    public final TransformView view;

    public TransformRevokeJob(TransformView view, Continuation<? super TransformRevokeJob> continuation) {
        super(2, (Continuation) continuation);
        this.view = view;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        return (Continuation<Unit>) (Continuation) new TransformRevokeJob(this.view, (Continuation) continuation);
    }

    @Override
    public final Object invoke(CoroutineScope coroutineScope, Continuation<? super Unit> continuation) {
        return ((TransformRevokeJob) (Object) create(coroutineScope, continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // obj is Unit when reached through invoke, so this check passes.
        ResultKt.throwOnFailure(obj);
        TransformView transformView = this.view;
        // historyRecords is read when the job runs, not when it is created, so changes made
        // between launch and run are seen; a result that is not a TransformRecord throws
        // ClassCastException before restoreRecord is called.
        transformView.restoreRecord((TransformRecord) tl.t_2.E(transformView.historyRecords), false);
        // Cleared only after restoreRecord returns; an exception from it leaves the flag set.
        this.view.pendingFlag = false;
        return Unit.INSTANCE;
    }
}
