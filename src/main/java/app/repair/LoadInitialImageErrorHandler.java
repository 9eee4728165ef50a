/*
 * Coroutine body for a three-argument callback whose first two arguments are a collector and a
 * throwable; neither is read. It dismisses the activity's loading overlay if one is set, then
 * clears the reference, so every call leads to the same cleanup. invoke builds a fresh instance
 * bound to the given continuation and runs its body at once. The body never suspends and returns
 * Unit.
 */
package app.repair;

import com.melvovan.drararix.module.cutout.ui.repair.NorneRenActivity;

import app.cutout.support.LoadingOverlay;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function3;

@DebugMetadata(
        c = "com.melvovan.drararix.module.cutout.ui.repair.NorneRenActivity$loadInitialImage$3",
        f = "NorneRenActivity.kt",
        l = {},
        m = "invokeSuspend"
)
public final class LoadInitialImageErrorHandler extends SuspendLambda implements Function3 {
    public final NorneRenActivity activity;

    public LoadInitialImageErrorHandler(NorneRenActivity activity, Continuation<? super LoadInitialImageErrorHandler> continuation) {
        super(3, (Continuation) continuation);
        this.activity = activity;
    }

    @Override
    public final Object invoke(Object collector, Object throwable, Object continuation) {
        return new LoadInitialImageErrorHandler(this.activity, (Continuation) continuation)
                .invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        // The suspended marker is never returned here, because nothing in the body suspends.
        CoroutineSingletons coroutineSuspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(result);
        if (this.activity.dialogRef != null) {
            LoadingOverlay v = this.activity.dialogRef;
            v.dismiss();
        }
        // The reference is cleared even when it is already null, so a later call finds no overlay
        // and only resets the field.
        this.activity.dialogRef = null;
        return Unit.INSTANCE;
    }
}
