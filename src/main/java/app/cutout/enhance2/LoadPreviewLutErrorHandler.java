/*
 * Failure handler for loading the filter layout's LUT previews. It prints the stack trace, logs
 * the error through ErrorLogger with a "loadPreviewLut error: " prefix and passes the filter
 * layout to BaseCustomLayout.removeView. invoke ignores the flow collector argument, stores the
 * error in a new instance and runs that instance immediately.
 */
package app.cutout.enhance2;

import a4.ErrorLogger;

import app.layout.BaseCustomLayout;

import kotlin.jvm.functions.Function3;

import kotlin.ResultKt;
import kotlin.Unit;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;

@DebugMetadata(c = "com.melvovan.drararix.module.cutout.ui.enhance.layout.EnhanceImageFilterLayout$loadPreviewLut$2", f = "EnhanceImageFilterLayout.kt", l = {}, m = "invokeSuspend")
public final class LoadPreviewLutErrorHandler extends SuspendLambda implements Function3 {
    public final EnhanceImageFilterLayout layout;
    // Set by invoke before invokeSuspend runs; it is read for both the stack trace and the log
    // entry, so it must be non-null.
    public Throwable error;

    public LoadPreviewLutErrorHandler(EnhanceImageFilterLayout enhanceFilterLayout, Continuation<? super LoadPreviewLutErrorHandler> continuation) {
        super(3, continuation);
        this.layout = enhanceFilterLayout;
    }

    @Override
    public final Object invoke(Object flowCollector, Object th, Object continuation) {
        LoadPreviewLutErrorHandler loadPreviewLutErrorHandler = new LoadPreviewLutErrorHandler(this.layout, (Continuation) continuation);
        loadPreviewLutErrorHandler.error = (Throwable) th;
        // Running the instance directly means the error is handled within the call and never
        // suspends.
        return loadPreviewLutErrorHandler.invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        Throwable th = this.error;
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // A failed resumption result is rethrown first; the LUT error is reported only on a normal
        // resumption.
        ResultKt.throwOnFailure(obj);
        th.printStackTrace();
        ErrorLogger.log(th, new StringBuilder("loadPreviewLut error: "));
        BaseCustomLayout.removeView(this.layout, false, 2);
        return Unit.INSTANCE;
    }
}
