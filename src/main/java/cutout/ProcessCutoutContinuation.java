/*
 * Continuation for CutoutSdk.processCutout, which has six suspension points. Its fields keep that
 * method's inputs and working values: the context and image, the onSuccess, onError and onProgress
 * callbacks, a LinkedBlockingQueue and a Size.
 */
package cutout;

import android.content.Context;
import android.util.Size;

import app.batch.TempBatchData;

import java.util.concurrent.LinkedBlockingQueue;

@kotlin.coroutines.jvm.internal.DebugMetadata(
        c = "com.melvovan.common.cutout.CutoutSdk",
        f = "CutoutSdk.kt",
        l = {819, 821, 825, 827, 829, 831}, m = "processCutout")
public final class ProcessCutoutContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {

    public final CutoutSdk sdk;

    public ProcessCutoutContinuation(CutoutSdk cutoutSdk, kotlin.coroutines.jvm.internal.ContinuationImpl continuation) {
        super(continuation);
        this.sdk = cutoutSdk;
    }

    public Context context;
    public boolean isHd;
    public TempBatchData inputImage;
    public boolean hasMask;
    public hm.s_2 onSuccess;
    public hm.r_2 onError;
    public kotlin.jvm.functions.Function3 onProgress;
    public LinkedBlockingQueue queue;
    public Size size;
    public java.lang.Object result;
    public int label;
    @Override
    public final java.lang.Object invokeSuspend(java.lang.Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        // Setting the sign bit, as with label 4 becoming 0x80000004, marks a resume. processCutout
        // is then re-entered with this object as the last of its eight arguments.
        return sdk.processCutout(null, null, false, false, null, null, null, this);
    }
}
