/*
 * Suspend lambda that reads a Throwable from the second of its three arguments, maps it with
 * ExceptionMapper.toException and delivers the mapped exception to the stored
 * RetouchErrorCallback. Each invoke creates a new instance that shares the callback and holds only
 * its own error.
 */
package cutout.vm;

import app.cutout.callbacks.RetouchErrorCallback;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function3;
import app.util.ExceptionMapper;
import kotlin.ResultKt;
import kotlin.Unit;

@DebugMetadata(c = "com.melvovan.drararix.module.cutout.ui.cutout.vm.CutoutViewModel$startAiRetouchImage$2", f = "CutoutViewModel.kt", l = {}, m = "invokeSuspend")
public final class AiRetouchErrorHandler extends SuspendLambda implements Function3 {
    public Throwable error;
    public final RetouchErrorCallback callback;

    public AiRetouchErrorHandler(RetouchErrorCallback retouchErrorCallback, Continuation continuation) {
        super(3, continuation);
        this.callback = retouchErrorCallback;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        // Only the throwable and the continuation are used. The first argument is dropped.
        AiRetouchErrorHandler aiRetouchErrorHandler = new AiRetouchErrorHandler(this.callback, (Continuation) obj3);
        aiRetouchErrorHandler.error = (Throwable) obj2;
        return aiRetouchErrorHandler.invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        Throwable th = this.error;
        // On the invoke path the value is Unit, so this check passes and the callback always runs.
        ResultKt.throwOnFailure(obj);
        this.callback.invoke(ExceptionMapper.toException(th));
        return Unit.INSTANCE;
    }
}
