/*
 * Three-argument suspend lambda that handles a failure. invoke records the throwable on a fresh
 * instance. invokeSuspend prints its stack trace, wraps it in a new Exception, and passes null and
 * that CutoutResult.Error to j on PhotoEnhanceViewModel.enhanceState.
 */
package app.enhance;

import app.result.CutoutResult;
import flow.n1_2;

@kotlin.coroutines.jvm.internal.DebugMetadata(c = "com.melvovan.drararix.module.cutout.ui.enhance.vm.PhotoEnhanceViewModel$startCacheImage$3", f = "PhotoEnhanceViewModel.kt", l = {}, m = "invokeSuspend")
public final class PhotoEnhanceCacheErrorCoroutine extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function3 {
    // Assigned by invoke; a null here would make printStackTrace throw NullPointerException.
    public Throwable error;
    public final PhotoEnhanceViewModel viewModel;

    public PhotoEnhanceCacheErrorCoroutine(PhotoEnhanceViewModel photoEnhanceViewModel, kotlin.coroutines.Continuation<? super PhotoEnhanceCacheErrorCoroutine> continuation) {
        super(3, (kotlin.coroutines.Continuation) continuation);
        this.viewModel = photoEnhanceViewModel;
    }

    @Override
    public final Object invoke(Object flowCollector, Object throwable, Object continuation) {
        PhotoEnhanceCacheErrorCoroutine photoEnhanceCacheErrorCoroutine = new PhotoEnhanceCacheErrorCoroutine(this.viewModel, (kotlin.coroutines.Continuation) continuation);
        photoEnhanceCacheErrorCoroutine.error = (Throwable) throwable;
        return photoEnhanceCacheErrorCoroutine.invokeSuspend(kotlin.Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        Throwable throwable = this.error;
        kotlin.coroutines.intrinsics.CoroutineSingletons suspended = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        kotlin.ResultKt.throwOnFailure(obj);
        // Printing happens before the state call, so the trace is written even if j throws.
        throwable.printStackTrace();
        n1_2 mutableStateFlow = this.viewModel.enhanceState;
        // Wrapping keeps the original throwable as the cause of the new Exception.
        CutoutResult.Error error = new CutoutResult.Error(new Exception(throwable));
        mutableStateFlow.getClass();
        mutableStateFlow.j(null, error);
        return kotlin.Unit.INSTANCE;
    }
}
