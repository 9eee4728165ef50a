package app.export;

import media.convert.ConvertResult;

import hm.p_2;

import sl.g;
import sl.j_2;
import sl.x_2;

import ui.callbacks.FrameCaptureFunction;
import ui.callbacks.StateUpdateHandler;
import ui.callbacks.UiEventHandler;

import xl.f_2;

import yl.a_2;

import zl.e_2;
import zl.i;

/**
 * Routes each ConvertResult to one callback. Names aside, a cancelled result calls onLoading, an
 * ErrorResult passes its code to onProgress, and a TextResult passes its message to onFailure.
 */
@e_2(c = "com.melvovan.drararix.module.cutout.ui.video.vm.RalteRexRemoveViewModel$startExportVideo$3", f = "RalteRexRemoveViewModel.kt", l = {}, m = "invokeSuspend")
public final class ExportStateHandler extends i implements p_2 {
    public Object state;
    public final FrameCaptureFunction onLoading;
    public final UiEventHandler onProgress;
    public final StateUpdateHandler onFailure;

    public ExportStateHandler(FrameCaptureFunction onLoading, UiEventHandler onProgress, StateUpdateHandler onFailure, f_2 continuation) {
        // The arity 2 passed to super matches the two-argument invoke.
        super(2, continuation);
        this.onLoading = onLoading;
        this.onProgress = onProgress;
        this.onFailure = onFailure;
    }

    @Override
    public final f_2<x_2> create(Object obj, f_2<?> continuation) {
        // Each create gets its own handler so the stored state is never shared between results.
        ExportStateHandler handler = new ExportStateHandler(this.onLoading, this.onProgress, this.onFailure, continuation);
        handler.state = obj;
        return (f_2<x_2>) (f_2) handler;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // The first argument must be a ConvertResult, or the cast throws before any callback runs.
        return ((ExportStateHandler) (Object) create((ConvertResult) obj, (f_2) obj2)).invokeSuspend(x_2.a);
    }

    @Override
    public final Object invokeSuspend(Object objectResult) {
        ConvertResult result = (ConvertResult) this.state;
        a_2 suspended = a_2.COROUTINE_SUSPENDED;
        j_2.b(objectResult);
        // The branch order matters only if a result matched more than one type; the first matching
        // branch wins.
        if (result instanceof ConvertResult.CancelledResult) {
            this.onLoading.invoke();
        } else if (result instanceof ConvertResult.ErrorResult) {
            this.onProgress.invoke(new Integer(((ConvertResult.ErrorResult) result).code));
        } else if (result instanceof ConvertResult.TextResult) {
            this.onFailure.invoke(((ConvertResult.TextResult) result).message);
        } else {
            // Any other ConvertResult subtype throws instead of being silently ignored.
            throw new g();
        }
        return x_2.a;
    }
}
