/*
 * Loads each bitmap delivered to the retouch layout into its fixImageView, together with the
 * layout's filterId. invoke receives the bitmap and a continuation, stores the bitmap through
 * create in a fresh instance and runs invokeSuspend on it directly. filterId is read when each
 * bitmap arrives, so it reflects the layout's value at that moment rather than at construction.
 */
package cutout.layout;

import android.graphics.Bitmap;

import com.melvovan.drararix.module.cutout.databinding.CutoutLayoutImageRetouchBinding;

import kotlin.jvm.functions.Function2;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;

@DebugMetadata(c = "com.melvovan.drararix.module.cutout.ui.cutout.layout.CutoutImageRetouchLayout$loadImage$5", f = "CutoutImageRetouchLayout.kt", l = {}, m = "invokeSuspend")
public final class RetouchBitmapLoaded extends SuspendLambda implements Function2 {
    // Set by create to the emitted value; invokeSuspend casts it to Bitmap.
    public Object bitmap;
    public final CutoutImageRetouchLayout layout;

    public RetouchBitmapLoaded(CutoutImageRetouchLayout cutoutImageRetouchLayout, Continuation<? super RetouchBitmapLoaded> continuation) {
        super(2, (Continuation) continuation);
        this.layout = cutoutImageRetouchLayout;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        RetouchBitmapLoaded retouchBitmapLoaded = new RetouchBitmapLoaded(this.layout, (Continuation) continuation);
        retouchBitmapLoaded.bitmap = obj;
        return (Continuation<Unit>) (Continuation) retouchBitmapLoaded;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((RetouchBitmapLoaded) (Object) create((Bitmap) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        Bitmap bitmap = (Bitmap) this.bitmap;
        // Rethrows a failed result before fixImageView is touched.
        ResultKt.throwOnFailure(obj);
        CutoutImageRetouchLayout cutoutImageRetouchLayout = this.layout;
        ((CutoutLayoutImageRetouchBinding) cutoutImageRetouchLayout.getBinding()).fixImageView.loadBitmap(bitmap, cutoutImageRetouchLayout.filterId, false);
        return Unit.INSTANCE;
    }
}
