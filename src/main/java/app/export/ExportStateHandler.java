/*
 * Routes each ConvertResult to one of three callbacks inside a two-argument suspend lambda. invoke
 * casts its first argument to ConvertResult and its second to a continuation. create then copies
 * the callbacks into a new instance that holds that result as state. invokeSuspend dispatches on
 * the result's subtype without suspending and returns Unit.
 */
package app.export;

import media.convert.ConvertResult;

import kotlin.jvm.functions.Function2;

import kotlin.NoWhenBranchMatchedException;
import kotlin.ResultKt;
import kotlin.Unit;

import ui.callbacks.FrameCaptureFunction;
import ui.callbacks.StateUpdateHandler;
import ui.callbacks.UiEventHandler;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;

@DebugMetadata(c = "com.melvovan.drararix.module.cutout.ui.video.vm.RalteRexRemoveViewModel$startExportVideo$3", f = "RalteRexRemoveViewModel.kt", l = {}, m = "invokeSuspend")
public final class ExportStateHandler extends SuspendLambda implements Function2 {
    public Object state;
    public final FrameCaptureFunction onLoading;
    public final UiEventHandler onProgress;
    public final StateUpdateHandler onFailure;

    public ExportStateHandler(FrameCaptureFunction onLoading, UiEventHandler onProgress, StateUpdateHandler onFailure, Continuation continuation) {
        super(2, continuation);
        this.onLoading = onLoading;
        this.onProgress = onProgress;
        this.onFailure = onFailure;
    }

    // Each call yields a separate instance, so the receiver's own state is never overwritten.
    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        ExportStateHandler handler = new ExportStateHandler(this.onLoading, this.onProgress, this.onFailure, continuation);
        handler.state = obj;
        return (Continuation<Unit>) (Continuation) handler;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((ExportStateHandler) (Object) create((ConvertResult) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object objectResult) {
        ConvertResult result = (ConvertResult) this.state;
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(objectResult);
        // Cancelled results call onLoading with no argument. Error results pass their int code,
        // boxed, to onProgress, so code 3 becomes Integer 3. Text results pass their message to
        // onFailure.
        if (result instanceof ConvertResult.CancelledResult) {
            this.onLoading.invoke();
        } else if (result instanceof ConvertResult.ErrorResult) {
            this.onProgress.invoke(new Integer(((ConvertResult.ErrorResult) result).code));
        } else if (result instanceof ConvertResult.TextResult) {
            this.onFailure.invoke(((ConvertResult.TextResult) result).message);
        } else {
            // Any other subtype, or a null state, since instanceof fails on null, reaches this
            // branch and throws.
            throw new NoWhenBranchMatchedException();
        }
        return Unit.INSTANCE;
    }
}
