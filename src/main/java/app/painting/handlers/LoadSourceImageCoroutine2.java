/*
 * Kotlin suspend lambda that takes a bitmap and sets it as the source bitmap of the result image
 * view on the face portrait result activity. invoke builds a fresh instance through create, which
 * stores the bitmap in that copy, and then runs invokeSuspend on it. Each call therefore works on
 * its own field value. The body makes no suspending calls and completes in a single step.
 */
package app.painting.handlers;

import android.graphics.Bitmap;

import com.melvovan.drararix.module.cutout.ui.painting.AiFacePortraitResultActivity;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

@DebugMetadata(
        c = "com.melvovan.drararix.module.cutout.ui.painting.AiFacePortraitResultActivity$loadSourceImage$2",
        f = "AiFacePortraitResultActivity.kt",
        l = {},
        m = "invokeSuspend"
)
public final class LoadSourceImageCoroutine2 extends SuspendLambda implements Function2<Object, Object, Object> {
    public Object bitmap;
    public final AiFacePortraitResultActivity activity;

    public LoadSourceImageCoroutine2(final AiFacePortraitResultActivity activity, final Continuation continuation) {
        // Arity 2 matches the bitmap parameter plus the continuation.
        super(2, continuation);
        this.activity = activity;
    }

    @Override
    public final Continuation<Unit> create(final Object value, final Continuation<?> continuation) {
        LoadSourceImageCoroutine2 copy = new LoadSourceImageCoroutine2(this.activity, (Continuation) continuation);
        copy.bitmap = value;
        return (Continuation<Unit>) (Continuation) copy;
    }

    @Override
    public final Object invoke(final Object bitmap, final Object continuation) {
        return ((LoadSourceImageCoroutine2) (Object) this.create((Bitmap) bitmap, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(final Object result) {
        Bitmap bitmap = (Bitmap) this.bitmap;
        // A failed resume result is rethrown here, before any view is touched.
        ResultKt.throwOnFailure(result);
        this.activity.getBinding().resultImageIv.setSourceBitmap(bitmap);
        return Unit.INSTANCE;
    }
}
