/*
 * Per-value step for loading image info: each LoadResult it receives becomes the current value of
 * the view model's sourceFlow. invoke builds a new instance through create, which keeps the value
 * in result, then runs invokeSuspend once with no suspension.
 */
package cutout.resize.vm;

import kotlin.coroutines.Continuation;

import kotlin.jvm.functions.Function2;

import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;

import app.cutout.model.LoadResult;

import kotlin.ResultKt;
import kotlin.Unit;

@DebugMetadata(c = "com.melvovan.drararix.module.cutout.ui.resize.vm.ModifyImageSizeViewModel$loadImageInfo$3", f = "ModifyImageSizeViewModel.kt", l = {}, m = "invokeSuspend")
public final class LoadImageInfoUpdater extends SuspendLambda implements Function2<Object, Object, Object> {
    // Holds the received value between create and invokeSuspend.
    public Object result;
    public final ModifyImageSizeViewModel viewModel;

    public LoadImageInfoUpdater(ModifyImageSizeViewModel modifyImageSizeViewModel, Continuation<? super LoadImageInfoUpdater> continuation) {
        super(2, (Continuation) continuation);
        this.viewModel = modifyImageSizeViewModel;
    }

    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> continuation) {
        LoadImageInfoUpdater loadImageInfoUpdater = new LoadImageInfoUpdater(this.viewModel, (Continuation) continuation);
        loadImageInfoUpdater.result = value;
        return (Continuation<Unit>) (Continuation) loadImageInfoUpdater;
    }

    @Override
    public final Object invoke(Object value, Object continuation) {
        return ((LoadImageInfoUpdater) (Object) create((LoadResult) value, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object resumeResult) {
        // The Unit passed by invoke never trips this check.
        ResultKt.throwOnFailure(resumeResult);
        // This is an unconditional write, so a later emission overwrites an earlier one.
        this.viewModel.sourceFlow.setValue((LoadResult) this.result);
        return Unit.INSTANCE;
    }
}
