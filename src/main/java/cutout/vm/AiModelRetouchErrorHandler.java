/*
 * Suspend lambda that takes a Throwable as the second of three arguments, converts it with
 * ExceptionMapper.toException and hands the result to the stored ResultHandler. invoke makes a new
 * instance for each error and runs its body straight away. The error field therefore belongs to a
 * single run, while the callback is shared by every copy.
 */
package cutout.vm;

import app.cutout.support.ResultHandler;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function3;
import app.util.ExceptionMapper;
import kotlin.ResultKt;
import kotlin.Unit;

@DebugMetadata(c = "com.melvovan.drararix.module.cutout.ui.cutout.vm.CutoutViewModel$startAiModelRetouchImage$2", f = "CutoutViewModel.kt", l = {}, m = "invokeSuspend")
public final class AiModelRetouchErrorHandler extends SuspendLambda implements Function3 {
    public Throwable error;
    public final ResultHandler callback;

    public AiModelRetouchErrorHandler(ResultHandler resultHandler, Continuation continuation) {
        super(3, continuation);
        this.callback = resultHandler;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        // The first argument is ignored, and a new instance is built so that the shared instance
        // never holds an error from an earlier call.
        AiModelRetouchErrorHandler aiModelRetouchErrorHandler = new AiModelRetouchErrorHandler(this.callback, (Continuation) obj3);
        aiModelRetouchErrorHandler.error = (Throwable) obj2;
        return aiModelRetouchErrorHandler.invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        Throwable th = this.error;
        // When the body is reached through invoke, the value is Unit, so nothing is thrown on that
        // path.
        ResultKt.throwOnFailure(obj);
        this.callback.invoke(ExceptionMapper.toException(th));
        return Unit.INSTANCE;
    }
}
