package app.export;

import hm.q_2;

import sl.j_2;
import sl.x_2;

import ui.callbacks.EventResultHandler;

import xl.f_2;

import yl.a_2;

import zl.e_2;
import zl.i;

@e_2(c = "com.melvovan.drararix.module.cutout.ui.video.vm.RalteRexRemoveViewModel$startExportVideo$1", f = "RalteRexRemoveViewModel.kt", l = {}, m = "invokeSuspend")
public final class ExportErrorHandler extends i implements q_2 {
    // Set per call by invoke before invokeSuspend reads it.
    public Throwable error;
    public final EventResultHandler onError;

    // The arity 3 passed to super matches the three-argument invoke.
    public ExportErrorHandler(EventResultHandler onError, f_2 continuation) {
        super(3, continuation);
        this.onError = onError;
    }

    @Override
    public Object invoke(Object obj, Object obj2, Object obj3) {
        ExportErrorHandler handler = new ExportErrorHandler(this.onError, (f_2) obj3);
        handler.error = (Throwable) obj2;
        return handler.invokeSuspend(x_2.a);
    }

    @Override
    public Object invokeSuspend(Object objectResult) {
        Throwable th = this.error;
        a_2 suspended = a_2.COROUTINE_SUSPENDED;
        // Runs before the callback, so onError is reached only after j_2.b returns.
        j_2.b(objectResult);
        this.onError.invoke(th);
        return x_2.a;
    }
}
