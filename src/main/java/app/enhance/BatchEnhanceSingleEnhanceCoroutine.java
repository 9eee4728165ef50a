/*
 * Two-argument suspend lambda that reacts to one CutoutResult for a single batch item. An Error
 * calls item with whether its exception is a FileValidationException. A Success whose data is a
 * BitmapRequest with both sourceBitmap and resultBitmap set passes callback a Pair of the source
 * transformed by enhanceType and the untouched result bitmap. Any other result, null data or a
 * missing bitmap ends the run with no call at all. create copies item, enhanceType and callback
 * into a fresh instance that holds the incoming result.
 */
package app.enhance;

import android.graphics.Bitmap;

import app.batch.BitmapRequest;
import app.cutout.enhance.BitmapPairConsumer;
import app.cutout.enhance.ImageInvalidHandler;
import app.cutout2.FileValidationException;
import app.result.CutoutResult;
import imageutil.BitmapUtils;
import kotlin.Pair;

@kotlin.coroutines.jvm.internal.DebugMetadata(c = "com.melvovan.drararix.module.cutout.ui.enhance.vm.BatchEnhanceViewModel$singleEnhance$1", f = "BatchEnhanceViewModel.kt", l = {}, m = "invokeSuspend")
public final class BatchEnhanceSingleEnhanceCoroutine extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2 {
    public Object result;
    public final BitmapPairConsumer callback;
    // Only used as the first argument to BitmapUtils.transformBitmap.
    public final int enhanceType;
    public final ImageInvalidHandler item;

    public BatchEnhanceSingleEnhanceCoroutine(ImageInvalidHandler bitmapPair, int i, BitmapPairConsumer bitmapPairConsumer, kotlin.coroutines.Continuation continuation) {
        super(2, continuation);
        this.item = bitmapPair;
        this.enhanceType = i;
        this.callback = bitmapPairConsumer;
    }

    @Override
    public final kotlin.coroutines.Continuation<kotlin.Unit> create(Object obj, kotlin.coroutines.Continuation<?> continuation) {
        BatchEnhanceSingleEnhanceCoroutine batchEnhanceSingleEnhanceCoroutine = new BatchEnhanceSingleEnhanceCoroutine(this.item, this.enhanceType, this.callback, continuation);
        batchEnhanceSingleEnhanceCoroutine.result = obj;
        return (kotlin.coroutines.Continuation<kotlin.Unit>) (kotlin.coroutines.Continuation) batchEnhanceSingleEnhanceCoroutine;
    }

    @Override
    public final Object invoke(Object cutoutResult, Object continuation) {
        return ((BatchEnhanceSingleEnhanceCoroutine) (Object) create(cutoutResult, (kotlin.coroutines.Continuation) continuation)).invokeSuspend(kotlin.Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        BitmapRequest bitmapRequest;
        CutoutResult cutoutResult = (CutoutResult) this.result;
        kotlin.coroutines.intrinsics.CoroutineSingletons suspended = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        kotlin.ResultKt.throwOnFailure(obj);
        boolean isError = cutoutResult instanceof CutoutResult.Error;
        ImageInvalidHandler imageInvalidHandler = this.item;
        if (isError) {
            // For example, an Error wrapping a FileValidationException calls item.invoke(true),
            // and any other exception calls item.invoke(false).
            imageInvalidHandler.invoke(((CutoutResult.Error) cutoutResult).exception instanceof FileValidationException);
        } else if ((cutoutResult instanceof CutoutResult.Success) && (bitmapRequest = (BitmapRequest) ((CutoutResult.Success) cutoutResult).data) != null) {
            Bitmap bitmap = bitmapRequest.sourceBitmap;
            // Both bitmaps must be present. If either is null, for example a source with no result
            // bitmap, the run returns Unit and callback is never called.
            if (bitmap == null) {
                return kotlin.Unit.INSTANCE;
            }
            Bitmap bitmap2 = bitmapRequest.resultBitmap;
            if (bitmap2 == null) {
                return kotlin.Unit.INSTANCE;
            }
            // Only the source bitmap goes through transformBitmap; the result bitmap is passed on
            // as received.
            Pair pair = new Pair(BitmapUtils.transformBitmap(this.enhanceType, bitmap), bitmap2);
            this.callback.invoke(pair);
        }
        return kotlin.Unit.INSTANCE;
    }
}
