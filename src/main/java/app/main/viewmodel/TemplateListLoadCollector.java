/*
 * Coroutine lambda of two arguments that publishes each received Pair as Result.Success in the
 * owning TemplateListViewModel's templateListState. invoke calls create, which builds a copy bound
 * to the same view model and holding the value, then runs invokeSuspend on it, so the invoked
 * instance is never altered. Because templateListState is a MutableStateFlow, setting a value
 * equal to the current one does not notify collectors.
 */
package app.main.viewmodel;

import kotlin.Pair;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import app.result.Result;

@DebugMetadata(
        c = "com.melvovan.drararix.module.main.ui.main.vm.TemplateListViewModel$loadTemplateList$3",
        f = "TemplateListViewModel.kt",
        l = {},
        m = "invokeSuspend"
)
public final class TemplateListLoadCollector extends SuspendLambda implements Function2<Object, Object, Object> {
    public Object result;
    public final TemplateListViewModel viewModel;

    public TemplateListLoadCollector(TemplateListViewModel templateListViewModel, Continuation<? super TemplateListLoadCollector> continuation) {
        super(2, (Continuation) continuation);
        this.viewModel = templateListViewModel;
    }

    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> continuation) {
        TemplateListLoadCollector templateListLoadCollector = new TemplateListLoadCollector(this.viewModel, (Continuation) continuation);
        templateListLoadCollector.result = value;
        return (Continuation<Unit>) (Continuation) templateListLoadCollector;
    }

    @Override
    public final Object invoke(Object pair, Object continuation) {
        return ((TemplateListLoadCollector) (Object) create(pair, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        // The cast to Pair happens here, so a value of any other type throws ClassCastException
        // before the state changes.
        Pair pair = (Pair) this.result;
        CoroutineSingletons coroutineSuspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(result);
        this.viewModel.templateListState.setValue(new Result.Success<>(pair));
        return Unit.INSTANCE;
    }
}
