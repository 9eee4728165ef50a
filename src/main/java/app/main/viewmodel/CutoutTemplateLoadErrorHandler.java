/*
 * Coroutine lambda of three arguments that turns a Throwable into a Result.Error for the owning
 * NewCreativeViewModel. invoke makes a copy bound to the same view model, stores the Throwable
 * from its second argument and runs invokeSuspend. invokeSuspend prints the stack trace and passes
 * the wrapped error to cutoutTemplateState's d method. The first argument is ignored, nothing is
 * emitted, and the result is Unit.
 */
package app.main.viewmodel;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function3;

import app.result.Result;

@DebugMetadata(
        c = "com.melvovan.drararix.module.main.ui.main.vm.NewCreativeViewModel$loadCutoutTemplateList$2",
        f = "NewCreativeViewModel.kt",
        l = {},
        m = "invokeSuspend"
)
public final class CutoutTemplateLoadErrorHandler extends SuspendLambda implements Function3 {
    public Throwable error;
    public final NewCreativeViewModel viewModel;

    public CutoutTemplateLoadErrorHandler(NewCreativeViewModel newCreativeViewModel, Continuation<? super CutoutTemplateLoadErrorHandler> continuation) {
        // Arity is fixed at 3 here, matching the three parameters of invoke, while the view model
        // reference is shared with every copy.
        super(3, (Continuation) continuation);
        this.viewModel = newCreativeViewModel;
    }

    @Override
    public final Object invoke(Object flowCollector, Object th, Object continuation) {
        CutoutTemplateLoadErrorHandler cutoutTemplateLoadErrorHandler = new CutoutTemplateLoadErrorHandler(this.viewModel, (Continuation) continuation);
        cutoutTemplateLoadErrorHandler.error = (Throwable) th;
        return cutoutTemplateLoadErrorHandler.invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        Throwable th = this.error;
        CoroutineSingletons coroutineSuspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        th.printStackTrace();
        this.viewModel.cutoutTemplateState.d(new Result.Error<>(th));
        return Unit.INSTANCE;
    }
}
