/*
 * Coroutine step that takes one loaded preview bitmap and shows it in the image-adjust layout's GL
 * view. invoke calls create to build a new instance that holds the bitmap, then runs invokeSuspend
 * on it at once. invokeSuspend only rethrows a failed resumption result and sets the image, so it
 * never suspends.
 */
package app.cutout.enhance2;

import android.graphics.Bitmap;

import com.melvovan.drararix.module.cutout.databinding.CutoutEnhanceImageAdjustBinding;

import kotlin.jvm.functions.Function2;

import kotlin.ResultKt;
import kotlin.Unit;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;

@DebugMetadata(c = "com.melvovan.drararix.module.cutout.ui.enhance.layout.EnhanceImageAdjustLayout$loadPreviewBitmap$3", f = "EnhanceImageAdjustLayout.kt", l = {}, m = "invokeSuspend")
public final class AdjustPreviewBitmapCollector extends SuspendLambda implements Function2 {
    public final EnhanceImageAdjustLayout layout;
    // Holds the value passed to create; invokeSuspend reads it back as a Bitmap.
    public Object bitmap;

    public AdjustPreviewBitmapCollector(EnhanceImageAdjustLayout enhanceImageAdjustLayout, Continuation<? super AdjustPreviewBitmapCollector> continuation) {
        super(2, continuation);
        this.layout = enhanceImageAdjustLayout;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        AdjustPreviewBitmapCollector adjustPreviewBitmapCollector = new AdjustPreviewBitmapCollector(this.layout, continuation);
        adjustPreviewBitmapCollector.bitmap = obj;
        return adjustPreviewBitmapCollector;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Each call runs on a new instance, so the bitmap field of this instance is never
        // overwritten by a later emission.
        return ((AdjustPreviewBitmapCollector) create((Bitmap) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        Bitmap bitmap = (Bitmap) this.bitmap;
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // A failed resumption result is rethrown here, before the view is touched.
        ResultKt.throwOnFailure(obj);
        ((CutoutEnhanceImageAdjustBinding) this.layout.getBinding()).glSurfaceView.setImageBitmap(bitmap);
        return Unit.INSTANCE;
    }
}
