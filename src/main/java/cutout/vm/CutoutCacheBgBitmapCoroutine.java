/*
 * Single-argument suspend lambda that caches the captured Bitmap on the BitmapCacheHelper provider
 * instance and returns cacheBitmap's result as its own. DecodeCutoutBitmapHandler launches it
 * after the decoded bitmap has been given to its callback. IgnoreStringHandler discards the result
 * and CutoutCacheBgBitmapErrorLogger handles errors.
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

@DebugMetadata(c = "com.melvovan.drararix.module.cutout.ui.cutout.vm.CutoutViewModel$cacheBgBitmap$1", f = "CutoutViewModel.kt", l = {}, m = "invokeSuspend")
public final class CutoutCacheBgBitmapCoroutine extends SuspendLambda implements Function1 {
    public final Bitmap bitmap;

    public CutoutCacheBgBitmapCoroutine(Bitmap bitmap, Continuation continuation) {
        super(1, continuation);
        this.bitmap = bitmap;
    }

    @Override
    public final Continuation create(Continuation continuation) {
        // The copy shares the same Bitmap reference and is bound to the given continuation.
        return new CutoutCacheBgBitmapCoroutine(this.bitmap, continuation);
    }

    @Override
    public final Object invoke(Object obj) {
        return ((CutoutCacheBgBitmapCoroutine) create((Continuation) obj)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        ResultKt.throwOnFailure(obj);
        // The arguments false and 14 are passed through unchanged, and the return value is the
        // coroutine's result.
        return BitmapCacheHelper.cacheBitmap(BitmapCacheHelper.provider.getInstance(), this.bitmap, false, 14);
    }
}
