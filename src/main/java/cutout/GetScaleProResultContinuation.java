/*
 * Continuation for CutoutSdk.getScaleProResult. It saves taskId, width, height and useCache across
 * its three suspension points, together with the resumed result.
 */
package cutout;

@kotlin.coroutines.jvm.internal.DebugMetadata(
        c = "com.melvovan.common.cutout.CutoutSdk",
        f = "CutoutSdk.kt",
        l = {1300, 1309, 1310}, m = "getScaleProResult")
public final class GetScaleProResultContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {

    public final CutoutSdk sdk;

    public GetScaleProResultContinuation(CutoutSdk cutoutSdk, kotlin.coroutines.jvm.internal.ContinuationImpl continuation) {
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
    public final java.lang.Object invokeSuspend(java.lang.Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        // The continuation goes third in this call. With the sign bit set, label 2 arrives as
        // 0x80000002, so the method resumes instead of starting over.
        return sdk.getScaleProResult(0, null, this, false);
    }
}
