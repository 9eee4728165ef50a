/*
 * Shows each bitmap loaded for the filter layout in its glSurfaceView. invoke receives the emitted
 * bitmap and a continuation, stores the bitmap through create in a fresh instance and runs
 * invokeSuspend on it directly. Each emission therefore has its own instance, and the bitmap
 * reaches the view unchanged.
 */
package cutout.layout;

import android.graphics.Bitmap;

import com.melvovan.drararix.module.cutout.databinding.CutoutImageFilterBinding;

import kotlin.jvm.functions.Function2;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;

@DebugMetadata(c = "com.melvovan.drararix.module.cutout.ui.cutout.layout.CutoutImageFilterLayout$loadImage$3", f = "CutoutImageFilterLayout.kt", l = {}, m = "invokeSuspend")
public final class FilterBitmapLoaded extends SuspendLambda implements Function2 {
    // Set by create to the emitted value; invokeSuspend casts it to Bitmap.
    public Object bitmap;
    public final CutoutImageFilterLayout layout;

    public FilterBitmapLoaded(CutoutImageFilterLayout cutoutImageFilterLayout, Continuation<? super FilterBitmapLoaded> continuation) {
        super(2, (Continuation) continuation);
        this.layout = cutoutImageFilterLayout;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        FilterBitmapLoaded filterBitmapLoaded = new FilterBitmapLoaded(this.layout, (Continuation) continuation);
        filterBitmapLoaded.bitmap = obj;
        return (Continuation<Unit>) (Continuation) filterBitmapLoaded;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((FilterBitmapLoaded) (Object) create((Bitmap) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        Bitmap bitmap = (Bitmap) this.bitmap;
        // Rethrows a failed result before the view is updated, so a failure never reaches
        // setImageBitmap.
        ResultKt.throwOnFailure(obj);
        ((CutoutImageFilterBinding) this.layout.getBinding()).glSurfaceView.setImageBitmap(bitmap);
        return Unit.INSTANCE;
    }
}
