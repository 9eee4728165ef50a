/*
 * Completion step for loading image info: whatever arguments it gets, it sets the view model's
 * sourceFlow to LoadResult.Empty, but only while the flow still holds null.
 */
package cutout.resize.vm;

import kotlin.coroutines.Continuation;

import kotlin.jvm.functions.Function3;

import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;

import app.cutout.model.LoadResult;

import kotlin.ResultKt;
import kotlin.Unit;

@DebugMetadata(c = "com.melvovan.drararix.module.cutout.ui.resize.vm.ModifyImageSizeViewModel$loadImageInfo$4", f = "ModifyImageSizeViewModel.kt", l = {}, m = "invokeSuspend")
public final class LoadImageInfoCompletion extends SuspendLambda implements Function3<Object, Object, Object, Object> {
    public final ModifyImageSizeViewModel viewModel;

    public LoadImageInfoCompletion(ModifyImageSizeViewModel modifyImageSizeViewModel, Continuation<? super LoadImageInfoCompletion> continuation) {
        super(3, (Continuation) continuation);
        this.viewModel = modifyImageSizeViewModel;
    }

    @Override
    public final Object invoke(Object flowCollector, Object cause, Object continuation) {
        // Only the continuation is used; the first two arguments are ignored.
        return new LoadImageInfoCompletion(this.viewModel, (Continuation) continuation).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        ResultKt.throwOnFailure(result);
        // compareAndSet leaves any existing value alone: if an earlier step stored a LoadResult or
        // LoadError, it stays, and only a null flow becomes Empty.
        this.viewModel.sourceFlow.compareAndSet(null, new LoadResult.Empty());
        return Unit.INSTANCE;
    }
}
