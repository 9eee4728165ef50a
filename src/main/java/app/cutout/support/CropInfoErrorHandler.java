/*
 * Handles an error raised by the crop-info flow: it prints the throwable's stack trace and then
 * calls fadeOut on the CutoutCropOverlay. invoke receives the collector, the throwable and a
 * continuation, builds a fresh instance bound to the same view, stores the throwable in t and runs
 * invokeSuspend at once. invokeSuspend returns Unit without suspending, so the handling finishes
 * inside the invoke call.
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

/**
 * Flow error handler that prints the failure of reading the crop info and notifies
 * the {@link CutoutCropOverlay}.
 */
@DebugMetadata(c = "com.melvovan.drararix.module.cutout.view.CutoutCropView$getCropImageInfo$2", f = "CutoutCropLayout.kt", l = {}, m = "invokeSuspend")
public final class CropInfoErrorHandler extends SuspendLambda implements Function3 {

    // Set by invoke on the new instance before invokeSuspend reads it; it stays null on an
    // instance made only through the constructor.
    public Throwable t;
    public final CutoutCropOverlay view;

    public CropInfoErrorHandler(CutoutCropOverlay cutoutCropOverlay, Continuation<? super CropInfoErrorHandler> continuation) {
        super(3, (Continuation) continuation);
        this.view = cutoutCropOverlay;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        FlowCollector flowCollector = (FlowCollector) obj;
        Throwable th = (Throwable) obj2;
        Continuation continuation = (Continuation) obj3;
        // A new instance per failure keeps each throwable on its own object; the FlowCollector
        // argument is not used.
        CropInfoErrorHandler cutoutCropLayout$getCropImageInfo$2 = new CropInfoErrorHandler(view, continuation);
        cutoutCropLayout$getCropImageInfo$2.t = th;
        return cutoutCropLayout$getCropImageInfo$2.invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        Throwable th = t;
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows if the resumed result is a failure, before the stack trace is printed or the
        // view is faded.
        ResultKt.throwOnFailure(obj);
        th.printStackTrace();
        view.fadeOut();
        return Unit.INSTANCE;
    }
}
