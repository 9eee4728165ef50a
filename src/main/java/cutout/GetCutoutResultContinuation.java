/*
 * Continuation for CutoutSdk.getCutoutResult, which has three suspension points. taskId, useCache,
 * hasMask, width and height hold that method's locals while it is suspended.
 */
package cutout;

import app.cutout2.CutoutException;

@kotlin.coroutines.jvm.internal.DebugMetadata(
        c = "com.melvovan.common.cutout.CutoutSdk",
        f = "CutoutSdk.kt",
        l = {541, 555, 556}, m = "getCutoutResult")
public final class GetCutoutResultContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {

    public final CutoutSdk sdk;

    public GetCutoutResultContinuation(CutoutSdk cutoutSdk, kotlin.coroutines.jvm.internal.ContinuationImpl continuation) {
        super(continuation);
        this.sdk = cutoutSdk;
    }


    public String taskId;
    public boolean useCache;
    public boolean hasMask;
    public int width;
    public int height;
    public java.lang.Object result;
    public int label;
    @Override
    public final java.lang.Object invokeSuspend(java.lang.Object result) throws CutoutException {
        this.result = result;
        // Marks label as a resume (2 becomes 0x80000002), then re-enters getCutoutResult with this
        // object as its last argument so it continues from that state.
        this.label |= Integer.MIN_VALUE;
        return sdk.getCutoutResult(null, 0, false, false, this);
    }
}
