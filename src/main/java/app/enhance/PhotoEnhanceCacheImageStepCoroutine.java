/*
 * Two-argument suspend lambda that puts a loading result into the photo enhance state: each run
 * passes null and a new CutoutResult.RetouchLoading to j on PhotoEnhanceViewModel.enhanceState.
 * create ignores its first argument and only carries the view model into the fresh instance, so
 * every run produces the same loading value. Between them, this lambda and the result, error and
 * empty lambdas in this package pass RetouchLoading, Success, Error and Idle values to
 * enhanceState.
 */
package app.enhance;

import app.result.CutoutResult;
import flow.n1_2;

@kotlin.coroutines.jvm.internal.DebugMetadata(c = "com.melvovan.drararix.module.cutout.ui.enhance.vm.PhotoEnhanceViewModel$startCacheImage$2", f = "PhotoEnhanceViewModel.kt", l = {}, m = "invokeSuspend")
public final class PhotoEnhanceCacheImageStepCoroutine extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2 {
    public final PhotoEnhanceViewModel viewModel;

    public PhotoEnhanceCacheImageStepCoroutine(PhotoEnhanceViewModel photoEnhanceViewModel, kotlin.coroutines.Continuation<? super PhotoEnhanceCacheImageStepCoroutine> continuation) {
        super(2, (kotlin.coroutines.Continuation) continuation);
        this.viewModel = photoEnhanceViewModel;
    }

    @Override
    public final kotlin.coroutines.Continuation<kotlin.Unit> create(Object obj, kotlin.coroutines.Continuation<?> continuation) {
        return (kotlin.coroutines.Continuation<kotlin.Unit>) (kotlin.coroutines.Continuation) new PhotoEnhanceCacheImageStepCoroutine(this.viewModel, (kotlin.coroutines.Continuation) continuation);
    }

    @Override
    public final Object invoke(Object flowCollector, Object continuation) {
        return ((PhotoEnhanceCacheImageStepCoroutine) (Object) create(flowCollector, (kotlin.coroutines.Continuation) continuation)).invokeSuspend(kotlin.Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        kotlin.coroutines.intrinsics.CoroutineSingletons suspended = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        // A failed resume result is rethrown here, so no loading value is sent.
        kotlin.ResultKt.throwOnFailure(obj);
        n1_2 mutableStateFlow = this.viewModel.enhanceState;
        CutoutResult.RetouchLoading retouchLoading = new CutoutResult.RetouchLoading(null);
        // Fails with NullPointerException on a null enhanceState.
        mutableStateFlow.getClass();
        mutableStateFlow.j(null, retouchLoading);
        return kotlin.Unit.INSTANCE;
    }
}
