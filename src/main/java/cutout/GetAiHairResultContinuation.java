/*
 * Continuation for CutoutSdk.getAiHairResult, which has three suspension points. taskId, width,
 * height and style keep that method's locals alive between them.
 */
package cutout;

import app.cutout2.CutoutException;

@kotlin.coroutines.jvm.internal.DebugMetadata(
        c = "com.melvovan.common.cutout.CutoutSdk",
        f = "CutoutSdk.kt",
        l = {167, 179, 180}, m = "getAiHairResult")
public final class GetAiHairResultContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {

    public final CutoutSdk sdk;

    public GetAiHairResultContinuation(CutoutSdk cutoutSdk, kotlin.coroutines.jvm.internal.ContinuationImpl continuation) {
        super(continuation);
        this.sdk = cutoutSdk;
    }

    public String taskId;
    public int width;
    public int height;
    public java.lang.Object result;
    public int label;
    public int style;
    @Override
    public final java.lang.Object invokeSuspend(java.lang.Object result) throws CutoutException {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        // Re-enters getAiHairResult with this object after setting label's sign bit, so label 2
        // arrives as 0x80000002. Any CutoutException from that call propagates to the caller.
        return sdk.getAiHairResult(null, 0, 0, this);
    }

}
