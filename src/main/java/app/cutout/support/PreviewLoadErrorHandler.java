/*
 * Handles an error in the preview-image loading flow by writing it to ErrorLog under the
 * PhotoEnhanceLoadingLayout tag, with a "loadPreviewImage error: " message. invoke builds a fresh
 * three-argument instance, stores the throwable in error and runs invokeSuspend right away.
 * invokeSuspend returns Unit without suspending.
 */
package app.cutout.support;

import kotlinx.coroutines.flow.FlowCollector;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function3;

import logging.ErrorLog;

/**
 * Flow error handler that logs a failure while loading the preview image.
 */
@DebugMetadata(c = "com.melvovan.drararix.module.cutout.view.PhotoEnhanceLoadingLayout$loadPreviewImage$2", f = "PhotoEnhanceLoadingLayout.kt", l = {}, m = "invokeSuspend")
public final class PreviewLoadErrorHandler extends SuspendLambda implements Function3 {

    // Set by invoke before invokeSuspend runs; it stays null on an instance made only through the
    // constructor.
    public Throwable error;

    // arity goes straight to SuspendLambda; invoke always passes 3, matching the collector, the
    // throwable and the continuation.
    public PreviewLoadErrorHandler(int arity, Continuation continuation) {
        super(arity, continuation);
    }

    @Override
    public final Object invoke(Object o, Object o1, Object o2) {
        FlowCollector flowCollector = (FlowCollector) o;
        Throwable throwable = (Throwable) o1;
        Continuation continuation = (Continuation) o2;
        PreviewLoadErrorHandler functionSuspendImpl = new PreviewLoadErrorHandler(3, continuation);
        functionSuspendImpl.error = throwable;
        return functionSuspendImpl.invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        Throwable th = error;
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        // The StringBuilder holds only the prefix, and the throwable is passed as a separate
        // argument.
        ErrorLog.logError("PhotoEnhanceLoadingLayout", new StringBuilder("loadPreviewImage error: "), th);
        return Unit.INSTANCE;
    }
}
