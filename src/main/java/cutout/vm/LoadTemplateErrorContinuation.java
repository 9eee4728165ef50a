/*
 * Handles a template load failure for CutoutViewModel. It prints the Throwable's stack trace,
 * wraps the Throwable in a CutoutResult.Error and hands that to the view model's layersState
 * holder. invoke takes the Throwable from its second argument and the continuation from its third,
 * and ignores the first.
 */
package cutout.vm;

import app.cutout.result.CutoutResult;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function3;
import flow.n1_2;

@DebugMetadata(c = "com.melvovan.drararix.module.cutout.ui.cutout.vm.CutoutViewModel$loadNewTemplate$1", f = "CutoutViewModel.kt", l = {}, m = "invokeSuspend")
public final class LoadTemplateErrorContinuation extends SuspendLambda implements Function3 {
    public Throwable exception;
    public final CutoutViewModel viewModel;

    public LoadTemplateErrorContinuation(CutoutViewModel cutoutViewModel, Continuation continuation) {
        super(3, continuation);
        this.viewModel = cutoutViewModel;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        LoadTemplateErrorContinuation loadTemplateErrorContinuation = new LoadTemplateErrorContinuation(this.viewModel, (Continuation) obj3);
        loadTemplateErrorContinuation.exception = (Throwable) obj2;
        return loadTemplateErrorContinuation.invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        Throwable th = this.exception;
        CoroutineSingletons coroutineSuspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        // Printed before the state is written; a null exception throws NullPointerException here,
        // and nothing is written.
        th.printStackTrace();
        // The result handler writes this same layersState, but through setValue.
        n1_2 mutableStateFlow = this.viewModel.layersState;
        // Always wraps in a new Exception, even when th already is one, so readers of the error
        // find the original as its cause.
        CutoutResult.Error error = new CutoutResult.Error(new Exception(th));
        // Null check on the flow before updating it.
        mutableStateFlow.getClass();
        mutableStateFlow.j(null, error);
        return Unit.INSTANCE;
    }
}
