/*
 * Coroutine lambda of two arguments that wraps each received Pair in Result.Success and passes it
 * to the owning NewCreativeViewModel's cutoutTemplateState through its d method. invoke calls
 * create, which builds a copy bound to the same view model and holding the value, then runs
 * invokeSuspend on that copy. The invoked instance itself is left unchanged, and the result is
 * always Unit.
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
        c = "com.melvovan.drararix.module.main.ui.main.vm.NewCreativeViewModel$loadCutoutTemplateList$3",
        f = "NewCreativeViewModel.kt",
        l = {},
        m = "invokeSuspend"
)
public final class CutoutTemplateLoadSuccessHandler extends SuspendLambda implements Function2 {
    public Object result;
    public final NewCreativeViewModel viewModel;

    public CutoutTemplateLoadSuccessHandler(NewCreativeViewModel newCreativeViewModel, Continuation<? super CutoutTemplateLoadSuccessHandler> continuation) {
        super(2, (Continuation) continuation);
        this.viewModel = newCreativeViewModel;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        CutoutTemplateLoadSuccessHandler cutoutTemplateLoadSuccessHandler = new CutoutTemplateLoadSuccessHandler(this.viewModel, (Continuation) continuation);
        // Stored untyped; the cast to Pair happens only in invokeSuspend, so a wrong type surfaces
        // there as ClassCastException.
        cutoutTemplateLoadSuccessHandler.result = obj;
        return (Continuation<Unit>) (Continuation) cutoutTemplateLoadSuccessHandler;
    }

    @Override
    public final Object invoke(Object pair, Object continuation) {
        return ((CutoutTemplateLoadSuccessHandler) (Object) create(pair, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        Pair pair = (Pair) this.result;
        CoroutineSingletons coroutineSuspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        // The Pair is wrapped as is, with its parts neither read nor checked, so a Pair holding
        // nulls passes through.
        this.viewModel.cutoutTemplateState.d(new Result.Success<>(pair));
        return Unit.INSTANCE;
    }
}
