/*
 * Continuation for CutoutSdk.processEnhance across five suspension points. Its fields hold that
 * method's context, taskId, input image, mode, scale, quality, width and height, two Function3
 * callbacks and a LinkedBlockingQueue.
 */
package cutout;

import android.content.Context;

import app.batch.TempBatchData;

import java.util.concurrent.LinkedBlockingQueue;

@kotlin.coroutines.jvm.internal.DebugMetadata(
        c = "com.melvovan.common.cutout.CutoutSdk",
        f = "CutoutSdk.kt",
        l = {1101, 1103, 1105, 1107, 1109}, m = "processEnhance")
public final class ProcessEnhanceContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {

    public final CutoutSdk sdk;

    public ProcessEnhanceContinuation(CutoutSdk cutoutSdk, kotlin.coroutines.jvm.internal.ContinuationImpl continuation) {
        super(continuation);
        this.sdk = cutoutSdk;
    }

    public Context context;
    public String taskId;
    public boolean useCache;

    public kotlin.jvm.functions.Function3 onProgress;
    public kotlin.jvm.functions.Function3 onComplete;
    public TempBatchData inputImage;
    public int mode;
    public int scale;
    public int quality;
    public int width;
    public int height;

    public LinkedBlockingQueue queue;
    public java.lang.Object result;
    public int label;
    @Override
    public final java.lang.Object invokeSuspend(java.lang.Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        // processEnhance takes twelve arguments with the continuation last. The sign bit just set,
        // as with label 3 becoming 0x80000003, lets it resume from that state rather than start
        // afresh.
        return sdk.processEnhance(null, 0, 0, 0, 0, 0, null, null, false, null, null, this);
    }
}
