/*
 * Continuation for CutoutSdk.getImageExpandResult. It holds taskId, width, height, the resumed
 * result and the state label across three suspension points.
 */
package cutout;

@kotlin.coroutines.jvm.internal.DebugMetadata(
        c = "com.melvovan.common.cutout.CutoutSdk",
        f = "CutoutSdk.kt",
        l = {2000, 2014, 2015}, m = "getImageExpandResult")
public final class GetImageExpandResultContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {

    public final CutoutSdk sdk;

    public GetImageExpandResultContinuation(CutoutSdk cutoutSdk, kotlin.coroutines.jvm.internal.ContinuationImpl continuation) {
        super(continuation);
        this.sdk = cutoutSdk;
    }

    public String taskId;
    public int width;
    public int height;
    public java.lang.Object result;
    public int label;
    @Override
    public final java.lang.Object invokeSuspend(java.lang.Object result) {
        this.result = result;
        // With the sign bit set, label 2 reads 0x80000002, and re-entering getImageExpandResult
        // with this object continues from that state.
        this.label |= Integer.MIN_VALUE;
        return sdk.getImageExpandResult(null, 0, this);
    }
}
