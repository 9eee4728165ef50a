/*
 * One-argument Kotlin suspend lambda that saves the held bitmap to the gallery through
 * BitmapUtils.saveImageToGallery, with the held activity as the first argument. invoke calls
 * create to get a fresh instance bound to the caller's continuation, then runs its invokeSuspend
 * with Unit. The body has no suspension point, so it finishes in that one call and returns
 * whatever saveImageToGallery returns.
 */
package app.enhance;

import android.graphics.Bitmap;

import com.melvovan.drararix.module.cutout.ui.enhance.AiEnhanceResultActivity;

import imageutil.BitmapUtils;

@kotlin.coroutines.jvm.internal.DebugMetadata(c = "com.melvovan.drararix.module.cutout.ui.enhance.vm.AiEnhanceViewModel$saveImageToGallery$1", f = "AiEnhanceViewModel.kt", l = {}, m = "invokeSuspend")
public final class AiEnhanceSaveToGalleryCoroutine extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function1 {
    public final AiEnhanceResultActivity activity;
    public final Bitmap bitmap;

    public AiEnhanceSaveToGalleryCoroutine(AiEnhanceResultActivity aiEnhanceResultActivity, Bitmap bitmap, kotlin.coroutines.Continuation continuation) {
        // Arity 1 matches Function1, because the continuation is the only argument.
        super(1, continuation);
        this.activity = aiEnhanceResultActivity;
        this.bitmap = bitmap;
    }

    @Override
    public final kotlin.coroutines.Continuation<kotlin.Unit> create(kotlin.coroutines.Continuation<?> continuation) {
        return (kotlin.coroutines.Continuation<kotlin.Unit>) (kotlin.coroutines.Continuation) new AiEnhanceSaveToGalleryCoroutine(this.activity, this.bitmap, continuation);
    }

    @Override
    public final Object invoke(Object continuation) {
        return ((AiEnhanceSaveToGalleryCoroutine) (Object) create((kotlin.coroutines.Continuation) continuation)).invokeSuspend(kotlin.Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        kotlin.coroutines.intrinsics.CoroutineSingletons suspended = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows if the value resumed with is a failed Result, so the save never runs after a
        // failure.
        kotlin.ResultKt.throwOnFailure(obj);
        return BitmapUtils.saveImageToGallery(this.activity, this.bitmap, true, true, null);
    }
}
