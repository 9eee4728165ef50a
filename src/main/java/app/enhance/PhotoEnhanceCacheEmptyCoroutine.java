/*
 * Three-argument suspend lambda that, when run, passes null and a new CutoutResult.Idle to j on
 * PhotoEnhanceViewModel.enhanceState. invoke ignores the collector and throwable arguments and
 * runs a fresh instance at once, so the outcome never depends on them. The CutoutResult used here
 * comes from app.result, not the result package the AiEnhance coroutines use.
 */
package app.enhance;

import app.result.CutoutResult;
import flow.n1_2;

@kotlin.coroutines.jvm.internal.DebugMetadata(c = "com.melvovan.drararix.module.cutout.ui.enhance.vm.PhotoEnhanceViewModel$startCacheImage$5", f = "PhotoEnhanceViewModel.kt", l = {}, m = "invokeSuspend")
public final class PhotoEnhanceCacheEmptyCoroutine extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function3 {
    public final PhotoEnhanceViewModel viewModel;

    public PhotoEnhanceCacheEmptyCoroutine(PhotoEnhanceViewModel photoEnhanceViewModel, kotlin.coroutines.Continuation<? super PhotoEnhanceCacheEmptyCoroutine> continuation) {
        super(3, (kotlin.coroutines.Continuation) continuation);
        this.viewModel = photoEnhanceViewModel;
    }

    @Override
    public final Object invoke(Object flowCollector, Object throwable, Object continuation) {
        return new PhotoEnhanceCacheEmptyCoroutine(this.viewModel, (kotlin.coroutines.Continuation) continuation).invokeSuspend(kotlin.Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        kotlin.coroutines.intrinsics.CoroutineSingletons suspended = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        kotlin.ResultKt.throwOnFailure(obj);
        n1_2 mutableStateFlow = this.viewModel.enhanceState;
        CutoutResult.Idle idle = new CutoutResult.Idle(null);
        // getClass throws NullPointerException if enhanceState is null, before j is reached.
        mutableStateFlow.getClass();
        mutableStateFlow.j(null, idle);
        return kotlin.Unit.INSTANCE;
    }
}
