/*
 * Single-argument suspend lambda that caches the captured Bitmap with
 * BitmapCacheHelper.cacheBitmap on the helper's provider instance. Whatever that call returns
 * becomes the lambda's result. LorroVexViewModel.cacheBgBitmap launches it, with
 * IgnoreStringAction discarding the result and CacheBgBitmapErrorLogger handling errors.
 */
package cutout.vm;

import android.graphics.Bitmap;

import app.cutout.cache.BitmapCacheHelper;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function1;
import kotlin.ResultKt;
import kotlin.Unit;

@DebugMetadata(c = "com.melvovan.drararix.module.cutout.ui.cutout.vm.LorroVexViewModel$cacheBgBitmap$1", f = "LorroVexViewModel.kt", l = {}, m = "invokeSuspend")
public final class BatchCacheBgBitmapCoroutine extends SuspendLambda implements Function1 {
    public final Bitmap bitmap;

    public BatchCacheBgBitmapCoroutine(Bitmap bitmap, Continuation continuation) {
        super(1, continuation);
        this.bitmap = bitmap;
    }

    @Override
    public final Continuation create(Continuation continuation) {
        // Only the bitmap is carried over, and the new instance is bound to the continuation it is
        // given.
        return new BatchCacheBgBitmapCoroutine(this.bitmap, continuation);
    }

    @Override
    public final Object invoke(Object obj) {
        return ((BatchCacheBgBitmapCoroutine) create((Continuation) obj)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        ResultKt.throwOnFailure(obj);
        // The false flag and 14 are passed through unchanged. The returned value is handed back as
        // the coroutine's result.
        return BitmapCacheHelper.cacheBitmap(BitmapCacheHelper.provider.getInstance(), this.bitmap, false, 14);
    }
}
