/*
 * Coroutine lambda of two arguments that resets the owning TemplateListViewModel's
 * templateListState to a new Result.Empty whenever it is invoked. invoke calls create, which
 * builds a copy bound to the same view model, then runs invokeSuspend on it. Unlike the other
 * handlers, it stores nothing from its arguments, so the value passed in has no effect on the
 * outcome.
 */
package app.main.viewmodel;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import app.result.Result;

@DebugMetadata(
        c = "com.melvovan.drararix.module.main.ui.main.vm.TemplateListViewModel$loadTemplateList$1",
        f = "TemplateListViewModel.kt",
        l = {},
        m = "invokeSuspend"
)
public final class TemplateListLoadStartCollector extends SuspendLambda implements Function2<Object, Object, Object> {
    public final TemplateListViewModel viewModel;

    public TemplateListLoadStartCollector(TemplateListViewModel templateListViewModel, Continuation<? super TemplateListLoadStartCollector> continuation) {
        super(2, (Continuation) continuation);
        this.viewModel = templateListViewModel;
    }

    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> continuation) {
        // The value argument is dropped here; only the view model reference and continuation carry
        // over to the copy.
        return (Continuation<Unit>) (Continuation) new TemplateListLoadStartCollector(this.viewModel, (Continuation) continuation);
    }

    @Override
    public final Object invoke(Object flowCollector, Object continuation) {
        return ((TemplateListLoadStartCollector) (Object) create(flowCollector, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons coroutineSuspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(result);
        this.viewModel.templateListState.setValue(new Result.Empty<>());
        return Unit.INSTANCE;
    }
}
