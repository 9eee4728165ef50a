/*
 * Failure handler for loading the image-adjust preview. It receives the thrown error, prints its
 * stack trace and then passes the adjust layout to BaseCustomLayout.removeView. invoke ignores its
 * first argument, the flow collector, and builds a new instance holding the error. It then runs
 * that instance straight away.
 */
package app.cutout.enhance2;

import app.layout.BaseCustomLayout;

import kotlin.jvm.functions.Function3;

import kotlin.ResultKt;
import kotlin.Unit;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;

@DebugMetadata(c = "com.melvovan.drararix.module.cutout.ui.enhance.layout.EnhanceImageAdjustLayout$loadPreviewBitmap$2", f = "EnhanceImageAdjustLayout.kt", l = {}, m = "invokeSuspend")
public final class AdjustPreviewBitmapErrorHandler extends SuspendLambda implements Function3 {
    public final EnhanceImageAdjustLayout layout;
    // Set by invoke before invokeSuspend runs; invokeSuspend dereferences it, so it must not be
    // null at that point.
    public Throwable error;

    public AdjustPreviewBitmapErrorHandler(EnhanceImageAdjustLayout enhanceImageAdjustLayout, Continuation<? super AdjustPreviewBitmapErrorHandler> continuation) {
        super(3, continuation);
        this.layout = enhanceImageAdjustLayout;
    }

    @Override
    public final Object invoke(Object flowCollector, Object th, Object continuation) {
        // A new instance per failure keeps this handler's own error field untouched.
        AdjustPreviewBitmapErrorHandler adjustPreviewBitmapErrorHandler = new AdjustPreviewBitmapErrorHandler(this.layout, (Continuation) continuation);
        adjustPreviewBitmapErrorHandler.error = (Throwable) th;
        return adjustPreviewBitmapErrorHandler.invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        Throwable th = this.error;
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // The resumption result is checked first; the stored error is handled only when resumption
        // itself succeeded.
        ResultKt.throwOnFailure(obj);
        th.printStackTrace();
        BaseCustomLayout.removeView(this.layout, false, 2);
        return Unit.INSTANCE;
    }
}
