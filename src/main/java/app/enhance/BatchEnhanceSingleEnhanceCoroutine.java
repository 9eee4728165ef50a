package app.enhance;

import android.graphics.Bitmap;

import app.batch.BitmapRequest;
import app.cutout.enhance.BitmapPairConsumer;
import app.cutout.enhance.ImageInvalidHandler;
import app.cutout2.FileValidationException;
import app.result.CutoutResult;
import imageutil.BitmapUtils;
import kotlin.Pair;

@zl.e_2(c = "com.melvovan.drararix.module.cutout.ui.enhance.vm.BatchEnhanceViewModel$singleEnhance$1", f = "BatchEnhanceViewModel.kt", l = {}, m = "invokeSuspend")
public final class BatchEnhanceSingleEnhanceCoroutine extends zl.i implements hm.p_2 {
    public Object result;
    public final BitmapPairConsumer callback;
    public final int enhanceType;
    public final ImageInvalidHandler item;

    public BatchEnhanceSingleEnhanceCoroutine(ImageInvalidHandler bitmapPair, int i, BitmapPairConsumer bitmapPairConsumer, xl.f_2 continuation) {
        super(2, continuation);
        this.item = bitmapPair;
        this.enhanceType = i;
        this.callback = bitmapPairConsumer;
    }

    @Override
    public final xl.f_2<sl.x_2> create(Object obj, xl.f_2<?> continuation) {
        BatchEnhanceSingleEnhanceCoroutine batchEnhanceSingleEnhanceCoroutine = new BatchEnhanceSingleEnhanceCoroutine(this.item, this.enhanceType, this.callback, continuation);
        batchEnhanceSingleEnhanceCoroutine.result = obj;
        return (xl.f_2<sl.x_2>) (xl.f_2) batchEnhanceSingleEnhanceCoroutine;
    }

    @Override
    public final Object invoke(Object cutoutResult, Object continuation) {
        return ((BatchEnhanceSingleEnhanceCoroutine) (Object) create(cutoutResult, (xl.f_2) continuation)).invokeSuspend(sl.x_2.a);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        BitmapRequest bitmapRequest;
        CutoutResult cutoutResult = (CutoutResult) this.result;
        yl.a_2 suspended = yl.a_2.COROUTINE_SUSPENDED;
        sl.j_2.b(obj);
        // Item learns only whether the failure was a FileValidationException; every other
        // exception passes false.
        boolean isError = cutoutResult instanceof CutoutResult.Error;
        ImageInvalidHandler imageInvalidHandler = this.item;
        if (isError) {
            imageInvalidHandler.invoke(((CutoutResult.Error) cutoutResult).exception instanceof FileValidationException);
        } else if ((cutoutResult instanceof CutoutResult.Success) && (bitmapRequest = (BitmapRequest) ((CutoutResult.Success) cutoutResult).data) != null) {
            Bitmap bitmap = bitmapRequest.sourceBitmap;
            // A missing source or result bitmap ends the run silently, since the pair needs both.
            if (bitmap == null) {
                return sl.x_2.a;
            }
            Bitmap bitmap2 = bitmapRequest.resultBitmap;
            if (bitmap2 == null) {
                return sl.x_2.a;
            }
            // Only the source bitmap is transformed by enhanceType; the result bitmap goes in
            // unchanged as the second element.
            Pair pair = new Pair(BitmapUtils.transformBitmap(this.enhanceType, bitmap), bitmap2);
            this.callback.invoke(pair);
        }
        return sl.x_2.a;
    }
}
