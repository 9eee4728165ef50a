/*
 * Fits each bitmap emitted by the preview-image loading flow into the PhotoEnhanceLoadingOverlay's
 * image layout. invoke calls create, which builds a new instance bound to the same overlay and
 * stores the bitmap in L$0, and then runs invokeSuspend on that instance. invokeSuspend returns
 * Unit without suspending. It calls fitImageToLayout directly when the layout already has a size,
 * and otherwise defers the call through the root view.
 */
package app.cutout.support;

import android.graphics.Bitmap;

import com.melvovan.drararix.module.cutout.databinding.CutoutPhotoEnhanceLoadingLayoutBinding;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

/**
 * Receives the loaded preview bitmap and fits it into the {@link PhotoEnhanceLoadingOverlay}'s
 * image layout, once that layout has been measured.
 */
@DebugMetadata(c = "com.melvovan.drararix.module.cutout.view.PhotoEnhanceLoadingLayout$loadPreviewImage$3", f = "PhotoEnhanceLoadingLayout.kt", l = {}, m = "invokeSuspend")
public final class PreviewBitmapContinuation extends SuspendLambda implements Function2 {

    // Holds the bitmap for this run; create sets it and invokeSuspend reads it back.
    public Object L$0;
    public final PhotoEnhanceLoadingOverlay holder;

    public PreviewBitmapContinuation(PhotoEnhanceLoadingOverlay photoEnhanceLoadingOverlay, Continuation<? super PreviewBitmapContinuation> continuation) {
        super(2, (Continuation) continuation);
        this.holder = photoEnhanceLoadingOverlay;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        PreviewBitmapContinuation photoEnhanceLoadingLayout$loadPreviewImage$3 = new PreviewBitmapContinuation(holder, (Continuation) continuation);
        photoEnhanceLoadingLayout$loadPreviewImage$3.L$0 = obj;
        return (Continuation) photoEnhanceLoadingLayout$loadPreviewImage$3;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // create returns a fresh instance for each emission, so one run's L$0 is never shared with
        // another.
        return ((PreviewBitmapContinuation) (Object) create((Bitmap) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        Bitmap bitmap = (Bitmap) L$0;
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        PhotoEnhanceLoadingOverlay businessLogic = holder;
        CutoutPhotoEnhanceLoadingLayoutBinding cutoutPhotoEnhanceLoadingLayoutBinding = businessLogic.binding;
        // A zero measured width or height means the layout has not been measured yet. For example,
        // before the first layout pass a width of 0 sends the fit through post, while a layout
        // already measured at 1080 by 720 is fitted directly.
        if (cutoutPhotoEnhanceLoadingLayoutBinding.imageLayout.getMeasuredWidth() == 0 || cutoutPhotoEnhanceLoadingLayoutBinding.imageLayout.getMeasuredHeight() == 0) {
            // The lambda captures the overlay and bitmap locals, so it does not read this
            // instance's fields when it runs later from the root view's message queue.
            cutoutPhotoEnhanceLoadingLayoutBinding.getRoot().post(() -> PhotoEnhanceLoadingOverlay.fitImageToLayout(businessLogic, bitmap));
        } else {
            PhotoEnhanceLoadingOverlay.fitImageToLayout(businessLogic, bitmap);
        }
        return Unit.INSTANCE;
    }
}
