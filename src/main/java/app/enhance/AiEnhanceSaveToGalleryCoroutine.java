package app.enhance;

import android.graphics.Bitmap;

import com.melvovan.drararix.module.cutout.ui.enhance.AiEnhanceResultActivity;

import imageutil.BitmapUtils;

@zl.e_2(c = "com.melvovan.drararix.module.cutout.ui.enhance.vm.AiEnhanceViewModel$saveImageToGallery$1", f = "AiEnhanceViewModel.kt", l = {}, m = "invokeSuspend")
public final class AiEnhanceSaveToGalleryCoroutine extends zl.i implements hm.l_2 {
    public final AiEnhanceResultActivity activity;
    public final Bitmap bitmap;

    public AiEnhanceSaveToGalleryCoroutine(AiEnhanceResultActivity aiEnhanceResultActivity, Bitmap bitmap, xl.f_2 continuation) {
        super(1, continuation);
        this.activity = aiEnhanceResultActivity;
        this.bitmap = bitmap;
    }

    @Override
    public final xl.f_2<sl.x_2> create(xl.f_2<?> continuation) {
        return (xl.f_2<sl.x_2>) (xl.f_2) new AiEnhanceSaveToGalleryCoroutine(this.activity, this.bitmap, continuation);
    }

    @Override
    public final Object invoke(Object continuation) {
        return ((AiEnhanceSaveToGalleryCoroutine) (Object) create((xl.f_2) continuation)).invokeSuspend(sl.x_2.a);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        yl.a_2 suspended = yl.a_2.COROUTINE_SUSPENDED;
        sl.j_2.b(obj);
        // Whatever saveImageToGallery returns becomes this body's result, so callers get it
        // unchanged.
        return BitmapUtils.saveImageToGallery(this.activity, this.bitmap, true, true, null);
    }
}
