/*
 * Copies each CutoutResult it receives into the layersState of a CutoutViewModel, whether it is a
 * success or an error. create stores the value on a fresh instance, and invoke runs that instance
 * at once, returning Unit.
 */
package cutout.vm;

import app.cutout.result.CutoutResult;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

@DebugMetadata(c = "com.melvovan.drararix.module.cutout.ui.cutout.vm.CutoutViewModel$loadNewTemplate$2", f = "CutoutViewModel.kt", l = {}, m = "invokeSuspend")
public final class LoadTemplateResultContinuation extends SuspendLambda implements Function2 {
    // Holds the CutoutResult set by create; invokeSuspend reads this field instead of its own
    // parameter.
    public Object result;
    public final CutoutViewModel viewModel;

    public LoadTemplateResultContinuation(CutoutViewModel cutoutViewModel, Continuation continuation) {
        super(2, continuation);
        this.viewModel = cutoutViewModel;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        LoadTemplateResultContinuation loadTemplateResultContinuation = new LoadTemplateResultContinuation(this.viewModel, continuation);
        loadTemplateResultContinuation.result = obj;
        return loadTemplateResultContinuation;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // A first argument that is not a CutoutResult fails this cast, while null passes and is
        // stored as is.
        return ((LoadTemplateResultContinuation) create((CutoutResult) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CutoutResult cutoutResult = (CutoutResult) this.result;
        CoroutineSingletons coroutineSuspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        // This writes with setValue, not j as the error handler does, and passes the result
        // unchanged, so an Error from upstream is not rewrapped.
        this.viewModel.layersState.setValue(cutoutResult);
        return Unit.INSTANCE;
    }
}
