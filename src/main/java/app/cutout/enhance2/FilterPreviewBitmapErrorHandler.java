/*
 * Failure handler for loading the filter layout's preview bitmap. It prints the error's stack
 * trace and passes the filter layout to BaseCustomLayout.removeView. invoke ignores the flow
 * collector argument, puts the error into a new instance and runs that instance at once.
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

@DebugMetadata(c = "com.melvovan.drararix.module.cutout.ui.enhance.layout.EnhanceImageFilterLayout$loadPreviewBitmap$2", f = "EnhanceImageFilterLayout.kt", l = {}, m = "invokeSuspend")
public final class FilterPreviewBitmapErrorHandler extends SuspendLambda implements Function3 {
    public final EnhanceImageFilterLayout layout;
    // Filled by invoke just before invokeSuspend, which calls printStackTrace on it; it must be
    // non-null by then.
    public Throwable error;

    public FilterPreviewBitmapErrorHandler(EnhanceImageFilterLayout enhanceFilterLayout, Continuation<? super FilterPreviewBitmapErrorHandler> continuation) {
        super(3, continuation);
        this.layout = enhanceFilterLayout;
    }

    @Override
    public final Object invoke(Object flowCollector, Object th, Object continuation) {
        FilterPreviewBitmapErrorHandler filterPreviewBitmapErrorHandler = new FilterPreviewBitmapErrorHandler(this.layout, (Continuation) continuation);
        filterPreviewBitmapErrorHandler.error = (Throwable) th;
        // The call runs to completion without suspending, so the handler finishes within the
        // flow's failure path.
        return filterPreviewBitmapErrorHandler.invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        Throwable th = this.error;
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // The resumption result is checked before the error is reported, so a failed resumption is
        // rethrown instead.
        ResultKt.throwOnFailure(obj);
        th.printStackTrace();
        BaseCustomLayout.removeView(this.layout, false, 2);
        return Unit.INSTANCE;
    }
}
