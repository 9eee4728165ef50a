/*
 * Continuation for CutoutSdk.getBeautyResult across its three suspension points. It saves taskId,
 * width and height along with the resumed result and the state label.
 */
package cutout;

import app.cutout2.CutoutException;

@kotlin.coroutines.jvm.internal.DebugMetadata(
        c = "com.melvovan.common.cutout.CutoutSdk",
        f = "CutoutSdk.kt",
        l = {1604, 1614, 1615}, m = "getBeautyResult")
public final class GetBeautyResultContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {

    public final CutoutSdk sdk;

    public GetBeautyResultContinuation(CutoutSdk cutoutSdk, kotlin.coroutines.jvm.internal.ContinuationImpl continuation) {
        super(continuation);
        this.sdk = cutoutSdk;
    }

    public String taskId;
    public int width;
    public int height;
    public java.lang.Object result;
    public int label;
    @Override
    public final java.lang.Object invokeSuspend(java.lang.Object result) throws CutoutException {
        this.result = result;
        // The sign bit tells a resume apart from a first call: label 1 becomes 0x80000001, and
        // getBeautyResult is then re-entered with this object.
        this.label |= Integer.MIN_VALUE;
        return sdk.getBeautyResult(null, 0, this);
    }
}
