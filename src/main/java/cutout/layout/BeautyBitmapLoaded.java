/*
 * Handles each image request delivered to the beauty layout by showing it in the layout's
 * ImageEnhanceView and caching its bitmap in the layout. The coroutine machinery calls invoke with
 * the emitted value and a continuation. invoke passes them through create into a fresh instance
 * and then runs invokeSuspend on that instance straight away, so each emission works on its own
 * copy of the field.
 */
package cutout.layout;

import android.graphics.Bitmap;

import bitmapcache.RetouchResult;

import com.melvovan.drararix.module.cutout.databinding.CutoutLayoutEnhanceBeautyBinding;
import com.melvovan.drararix.module.cutout.view.ImageEnhanceView;

import kotlin.jvm.functions.Function2;
import app.batch.BitmapRequest;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;

@DebugMetadata(c = "com.melvovan.drararix.module.cutout.ui.cutout.layout.CutoutBeautyLayout$loadImage$3", f = "CutoutBeautyLayout.kt", l = {}, m = "invokeSuspend")
public final class BeautyBitmapLoaded extends SuspendLambda implements Function2 {
    // Holds the emitted value set by create; invokeSuspend casts it to BitmapRequest, so only
    // requests may be passed in.
    public Object bitmap;
    public final CutoutBeautyLayout layout;

    public BeautyBitmapLoaded(CutoutBeautyLayout cutoutBeautyLayout, Continuation<? super BeautyBitmapLoaded> continuation) {
        super(2, (Continuation) continuation);
        this.layout = cutoutBeautyLayout;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        // A new instance per emission keeps one request from overwriting another's field.
        BeautyBitmapLoaded beautyBitmapLoaded = new BeautyBitmapLoaded(this.layout, (Continuation) continuation);
        beautyBitmapLoaded.bitmap = obj;
        return (Continuation<Unit>) (Continuation) beautyBitmapLoaded;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((BeautyBitmapLoaded) (Object) create((BitmapRequest) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        BitmapRequest request = (BitmapRequest) this.bitmap;
        // Rethrows if the resumed result carries a failure, before any view or cache is touched.
        ResultKt.throwOnFailure(obj);
        CutoutBeautyLayout cutoutBeautyLayout = this.layout;
        ImageEnhanceView imageEnhanceView = ((CutoutLayoutEnhanceBeautyBinding) cutoutBeautyLayout.getBinding()).imageEnhanceView;
        int i = request.mode;
        int i2 = ImageEnhanceView.DEFAULT_MODE;
        // Uses the request's own mode; the last argument is always false here.
        imageEnhanceView.setImageData(request, i, false);
        Bitmap bitmap = request.bitmap;
        // Only a request carrying a bitmap is cached; it goes under key -1 with the request key,
        // replacing any earlier entry under -1.
        if (bitmap != null) {
            cutoutBeautyLayout.cacheMap.put(new Integer(-1), new RetouchResult(bitmap, request.key));
        }
        return Unit.INSTANCE;
    }
}
