/*
 * Error step for loading image info: turns the received Throwable into a LoadResult.LoadError and
 * stores it in the view model's sourceFlow, replacing whatever was there. invoke makes a new
 * instance holding that call's error, then runs invokeSuspend once.
 */
package cutout.resize.vm;

import kotlin.coroutines.Continuation;

import kotlinx.coroutines.flow.MutableStateFlow;

import kotlin.jvm.functions.Function3;

import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;

import app.cutout.model.LoadResult;

import kotlin.ResultKt;
import kotlin.Unit;

@DebugMetadata(c = "com.melvovan.drararix.module.cutout.ui.resize.vm.ModifyImageSizeViewModel$loadImageInfo$2", f = "ModifyImageSizeViewModel.kt", l = {}, m = "invokeSuspend")
public final class LoadImageInfoErrorHandler extends SuspendLambda implements Function3<Object, Object, Object, Object> {
    // Set by invoke from its second argument before invokeSuspend reads it.
    public Throwable error;
    public final ModifyImageSizeViewModel viewModel;

    public LoadImageInfoErrorHandler(ModifyImageSizeViewModel modifyImageSizeViewModel, Continuation<? super LoadImageInfoErrorHandler> continuation) {
        super(3, (Continuation) continuation);
        this.viewModel = modifyImageSizeViewModel;
    }

    @Override
    public final Object invoke(Object flowCollector, Object error, Object continuation) {
        LoadImageInfoErrorHandler loadImageInfoErrorHandler = new LoadImageInfoErrorHandler(this.viewModel, (Continuation) continuation);
        loadImageInfoErrorHandler.error = (Throwable) error;
        return loadImageInfoErrorHandler.invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        ResultKt.throwOnFailure(result);
        Throwable error = this.error;
        MutableStateFlow mutableStateFlow = this.viewModel.sourceFlow;
        // An Exception passes through unchanged; any other Throwable becomes the cause of a new
        // Exception, so an IOException is stored as is while an OutOfMemoryError is wrapped.
        Exception exception = error instanceof Exception ? (Exception) error : null;
        if (exception == null) {
            exception = new Exception(error);
        }
        mutableStateFlow.setValue(new LoadResult.LoadError(exception));
        return Unit.INSTANCE;
    }
}
