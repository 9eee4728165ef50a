/*
 * Continuation for CutoutSdk.getColorizeResult. It carries taskId, width, height and useCache
 * between its three suspension points, along with the resumed result and label.
 */
package cutout;

import app.cutout2.CutoutException;

@kotlin.coroutines.jvm.internal.DebugMetadata(
        c = "com.melvovan.common.cutout.CutoutSdk",
        f = "CutoutSdk.kt",
        l = {249, 261, 262}, m = "getColorizeResult")
public final class GetColorizeResultContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {

    public final CutoutSdk sdk;

    public GetColorizeResultContinuation(CutoutSdk cutoutSdk, kotlin.coroutines.jvm.internal.ContinuationImpl continuation) {
        super(continuation);
        this.sdk = cutoutSdk;
    }

    public String taskId;
    public int width;
    public int height;
    public boolean useCache;
    public java.lang.Object result;
    public int label;
    @Override
    public final java.lang.Object invokeSuspend(java.lang.Object result) throws CutoutException {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        // Here the continuation is the third argument, not the last. Re-entry comes after label's
        // sign bit is set, turning 1 into 0x80000001.
        return sdk.getColorizeResult(0, null, this, false);
    }
}
