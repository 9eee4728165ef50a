/*
 * Suspending callback that publishes each BatchImageResult it receives to the view model's
 * imageInfoFlow. invoke builds a fresh copy through create, which stores the argument in result,
 * then runs invokeSuspend once; the body has no suspension point, so it finishes in that single
 * call.
 */
package cutout.resize.vm;

import kotlin.coroutines.Continuation;

import kotlin.jvm.functions.Function2;

import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;

import app.cutout.model.BatchImageResult;

import kotlin.ResultKt;
import kotlin.Unit;

@DebugMetadata(c = "com.melvovan.drararix.module.cutout.ui.resize.vm.ModifyImageSizeViewModel$loadBatchImages$3", f = "ModifyImageSizeViewModel.kt", l = {}, m = "invokeSuspend")
public final class BatchImagesUpdater extends SuspendLambda implements Function2 {
    // Argument captured by create; invokeSuspend casts it to BatchImageResult.
    public Object result;
    public final ModifyImageSizeViewModel viewModel;

    public BatchImagesUpdater(ModifyImageSizeViewModel modifyImageSizeViewModel, Continuation<? super BatchImagesUpdater> continuation) {
        super(2, (Continuation) continuation);
        this.viewModel = modifyImageSizeViewModel;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        BatchImagesUpdater batchImagesUpdater = new BatchImagesUpdater(this.viewModel, (Continuation) continuation);
        batchImagesUpdater.result = obj;
        return (Continuation<Unit>) (Continuation) batchImagesUpdater;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((BatchImagesUpdater) (Object) create((BatchImageResult) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // Rethrows if the resume value is a failed Result; invoke passes Unit, which never fails.
        ResultKt.throwOnFailure(obj);
        // setValue replaces the previous value, so the most recent result is the one observers
        // see.
        this.viewModel.imageInfoFlow.setValue((BatchImageResult) this.result);
        return Unit.INSTANCE;
    }
}
