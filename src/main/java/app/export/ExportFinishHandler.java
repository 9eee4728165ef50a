package app.export;

import ui.callbacks.ActivityAction;

import hm.q_2;

import sl.j_2;
import sl.x_2;

import xl.f_2;

import yl.a_2;

import zl.e_2;
import zl.i;

/**
 * Calls onFinish once per invocation and ignores the first two invoke arguments.
 */
@e_2(c = "com.melvovan.drararix.module.cutout.ui.video.vm.RalteRexRemoveViewModel$startExportVideo$2", f = "RalteRexRemoveViewModel.kt", l = {}, m = "invokeSuspend")
public final class ExportFinishHandler extends i implements q_2 {
    public final ActivityAction onFinish;

    // The arity 3 passed to super matches the three-argument invoke.
    public ExportFinishHandler(ActivityAction onFinish, f_2 continuation) {
        super(3, continuation);
        this.onFinish = onFinish;
    }

    @Override
    public Object invoke(Object obj, Object obj2, Object obj3) {
        // A new handler is made per call and the third argument must be the continuation.
        return new ExportFinishHandler(this.onFinish, (f_2) obj3).invokeSuspend(x_2.a);
    }

    @Override
    public Object invokeSuspend(Object objectResult) {
        a_2 suspended = a_2.COROUTINE_SUSPENDED;
        j_2.b(objectResult);
        this.onFinish.invoke();
        return x_2.a;
    }
}
