/*
 * Continuation for CutoutSdk.getAIRetouchResult. It holds taskId, width and height, the resumed
 * result and the state label across two suspension points.
 */
package cutout;

@kotlin.coroutines.jvm.internal.DebugMetadata(
        c = "com.melvovan.common.cutout.CutoutSdk",
        f = "CutoutSdk.kt",
        l = {1705, 1706}, m = "getAIRetouchResult")
public final class GetAIRetouchResultContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {

    public final CutoutSdk sdk;

    public GetAIRetouchResultContinuation(CutoutSdk cutoutSdk, kotlin.coroutines.jvm.internal.ContinuationImpl continuation) {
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
        // The sign bit marks a resume, so label 1 becomes 0x80000001 before getAIRetouchResult is
        // re-entered with this object.
        this.label |= Integer.MIN_VALUE;
        return sdk.getAIRetouchResult(null, 0, this);
    }
}
