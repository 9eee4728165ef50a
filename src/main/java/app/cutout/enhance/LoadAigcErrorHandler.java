package app.cutout.enhance;

import a4.ErrorLogger;
import flow.FlowCollector;
import kotlin.jvm.functions.Function3;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;

@DebugMetadata(c = "com.melvovan.drararix.module.cutout.ui.enhance.PhotoEnhanceActivity$loadAigcMetadata$2", f = "PhotoEnhanceActivity.kt", l = {}, m = "invokeSuspend")
public final class LoadAigcErrorHandler extends SuspendLambda implements Function3 {
    public Throwable error;

    public LoadAigcErrorHandler(int arity, Continuation continuation) {
        super(arity, continuation);
    }

    public final Object invoke(Object obj, Object obj2, Object obj3) {
        FlowCollector flowCollector = (FlowCollector) obj;
        Throwable throwable = (Throwable) obj2;
        // A fresh instance per call keeps each throwable in its own object.
        LoadAigcErrorHandler loadAigcErrorHandler = new LoadAigcErrorHandler(3, (Continuation) obj3);
        loadAigcErrorHandler.error = throwable;
        return loadAigcErrorHandler.invokeSuspend(Unit.INSTANCE);
    }

    public final Object invokeSuspend(Object $result) {
        Throwable throwable = this.error;
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Called from invoke, the result is always Unit.INSTANCE, so this passes.
        ResultKt.throwOnFailure($result);
        ErrorLogger.logError(throwable, new StringBuilder("loadAigcMetadata error: "));
        return Unit.INSTANCE;
    }
}
