package cutout.layout;

import kotlin.jvm.functions.Function3;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;

@DebugMetadata(c = "com.melvovan.drararix.module.cutout.ui.cutout.layout.CutoutImageRetouchLayout$loadImage$4", f = "CutoutImageRetouchLayout.kt", l = {}, m = "invokeSuspend")
public final class RetouchLoadErrorHandler extends SuspendLambda implements Function3<Object, Object, Object, Object> {
    public Throwable error;

    public RetouchLoadErrorHandler(int i, Continuation continuation) {
        super(i, continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        Throwable th = this.error;
        ResultKt.throwOnFailure(obj);
        th.printStackTrace();
        return Unit.INSTANCE;
    }

    @Override
    public final Object invoke(Object flowCollector, Object obj, Object obj2) {
        // A fresh instance per call keeps each caught error separate. Arity 3 matches the
        // collector, error and continuation arguments.
        RetouchLoadErrorHandler handler = new RetouchLoadErrorHandler(3, (Continuation) obj2);
        handler.error = (Throwable) obj;
        return handler.invokeSuspend(Unit.INSTANCE);
    }
}
