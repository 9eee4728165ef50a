/*
 * Two-argument suspend lambda that wraps each BitmapRequest it receives in a CutoutResult.Success,
 * then passes null and that Success to j on PhotoEnhanceViewModel.enhanceState. create stores the
 * argument in result on a fresh instance bound to the given continuation, and invoke chains create
 * and invokeSuspend with Unit. invokeSuspend casts the stored value before checking for a failed
 * resume.
 */
package app.enhance;

import app.batch.BitmapRequest;
import app.result.CutoutResult;
import flow.n1_2;

@kotlin.coroutines.jvm.internal.DebugMetadata(c = "com.melvovan.drararix.module.cutout.ui.enhance.vm.PhotoEnhanceViewModel$startCacheImage$4", f = "PhotoEnhanceViewModel.kt", l = {}, m = "invokeSuspend")
public final class PhotoEnhanceCacheResultCoroutine extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2 {
    // Holds the argument from create; a value that is not a BitmapRequest throws
    // ClassCastException in invokeSuspend.
    public Object result;
    public final PhotoEnhanceViewModel viewModel;

    public PhotoEnhanceCacheResultCoroutine(PhotoEnhanceViewModel photoEnhanceViewModel, kotlin.coroutines.Continuation<? super PhotoEnhanceCacheResultCoroutine> continuation) {
        super(2, (kotlin.coroutines.Continuation) continuation);
        this.viewModel = photoEnhanceViewModel;
    }

    @Override
    public final kotlin.coroutines.Continuation<kotlin.Unit> create(Object obj, kotlin.coroutines.Continuation<?> continuation) {
        PhotoEnhanceCacheResultCoroutine photoEnhanceCacheResultCoroutine = new PhotoEnhanceCacheResultCoroutine(this.viewModel, (kotlin.coroutines.Continuation) continuation);
        photoEnhanceCacheResultCoroutine.result = obj;
        return (kotlin.coroutines.Continuation<kotlin.Unit>) (kotlin.coroutines.Continuation) photoEnhanceCacheResultCoroutine;
    }

    @Override
    public final Object invoke(Object bitmapRequest, Object continuation) {
        return ((PhotoEnhanceCacheResultCoroutine) (Object) create(bitmapRequest, (kotlin.coroutines.Continuation) continuation)).invokeSuspend(kotlin.Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // The cast comes before throwOnFailure, so a wrong type fails even when the resume result
        // is a failure.
        BitmapRequest bitmapRequest = (BitmapRequest) this.result;
        kotlin.coroutines.intrinsics.CoroutineSingletons suspended = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        kotlin.ResultKt.throwOnFailure(obj);
        n1_2 mutableStateFlow = this.viewModel.enhanceState;
        CutoutResult.Success success = new CutoutResult.Success(bitmapRequest);
        mutableStateFlow.getClass();
        mutableStateFlow.j(null, success);
        return kotlin.Unit.INSTANCE;
    }
}
