/*
 * Holds the state of the suspending decodeBitmapByGlideWithCache between suspension and
 * resumption. On resume it stores the result and calls that method again with this continuation,
 * so the method can go on from the step recorded in label.
 */
package bitmapcache;

import android.graphics.Bitmap;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

@DebugMetadata(
        c = "com.melvovan.common.cutout.util.BitmapUtils",
        f = "BitmapUtils.kt",
        l = {466},
        m = "decodeBitmapByGlideWithCache"
)
public final class DecodeBitmapCacheContinuation extends ContinuationImpl {
    // Slot that keeps a bitmap across the suspension point so the method can use it after
    // resuming.
    public Bitmap bitmap;
    public int label;
    public Object result;
    public final BitmapDecoder utils;

    public DecodeBitmapCacheContinuation(BitmapDecoder utils, ContinuationImpl uncontinuation) {
        super(uncontinuation);
        this.utils = utils;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Sign bit marks the call as a resumption of the suspended state machine.
        this.label |= Integer.MIN_VALUE;
        return utils.decodeBitmapByGlideWithCache(null, null, 0, this);
    }
}
