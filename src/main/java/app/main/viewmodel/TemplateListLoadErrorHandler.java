/*
 * Coroutine lambda of three arguments that records a failure in the owning TemplateListViewModel.
 * invoke builds a copy bound to the same view model, stores its second argument as the Throwable
 * and runs invokeSuspend at once. invokeSuspend prints the stack trace and sets templateListState
 * to a Result.Error wrapping it. The first argument is ignored, nothing is emitted downstream, and
 * the result is always Unit.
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
        c = "com.melvovan.drararix.module.main.ui.main.vm.TemplateListViewModel$loadTemplateList$2",
        f = "TemplateListViewModel.kt",
        l = {},
        m = "invokeSuspend"
)
public final class TemplateListLoadErrorHandler extends SuspendLambda implements Function3<Object, Object, Object, Object> {
    public Throwable error;
    public final TemplateListViewModel viewModel;

    public TemplateListLoadErrorHandler(TemplateListViewModel templateListViewModel, Continuation<? super TemplateListLoadErrorHandler> continuation) {
        super(3, (Continuation) continuation);
        this.viewModel = templateListViewModel;
    }

    @Override
    public final Object invoke(Object flowCollector, Object error, Object continuation) {
        TemplateListLoadErrorHandler templateListLoadErrorHandler = new TemplateListLoadErrorHandler(this.viewModel, (Continuation) continuation);
        // A non-Throwable second argument fails at this cast, and a null one reaches
        // printStackTrace and throws NullPointerException.
        templateListLoadErrorHandler.error = (Throwable) error;
        return templateListLoadErrorHandler.invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        Throwable error = this.error;
        CoroutineSingletons coroutineSuspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(result);
        error.printStackTrace();
        this.viewModel.templateListState.setValue(new Result.Error<>(error));
        return Unit.INSTANCE;
    }
}
