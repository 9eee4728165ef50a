/*
 * Wraps a no-argument finish action as a three-argument suspend lambda that ignores its first two
 * arguments and uses only the third, the continuation. Each invoke builds a new instance and runs
 * its body directly, and the body never suspends. It rethrows a failed Result, otherwise it calls
 * onFinish once and returns Unit.
 */
package app.export;

import ui.callbacks.ActivityAction;

import kotlin.jvm.functions.Function3;

import kotlin.ResultKt;
import kotlin.Unit;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;

@DebugMetadata(c = "com.melvovan.drararix.module.cutout.ui.video.vm.RalteRexRemoveViewModel$startExportVideo$2", f = "RalteRexRemoveViewModel.kt", l = {}, m = "invokeSuspend")
public final class ExportFinishHandler extends SuspendLambda implements Function3 {
    public final ActivityAction onFinish;

    public ExportFinishHandler(ActivityAction onFinish, Continuation continuation) {
        super(3, continuation);
        this.onFinish = onFinish;
    }

    @Override
    public Object invoke(Object obj, Object obj2, Object obj3) {
        return new ExportFinishHandler(this.onFinish, (Continuation) obj3).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public Object invokeSuspend(Object objectResult) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(objectResult);
        this.onFinish.invoke();
        return Unit.INSTANCE;
    }
}
