/*
 * Continuation for CutoutSdk.getRetouchResult over its two suspension points. It keeps taskId,
 * width, height and useAlpha along with the resumed result.
 */
package cutout;

@kotlin.coroutines.jvm.internal.DebugMetadata(
        c = "com.melvovan.common.cutout.CutoutSdk",
        f = "CutoutSdk.kt",
        l = {1000, 1001}, m = "getRetouchResult")
public final class GetRetouchResultContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {

    public final CutoutSdk sdk;

    public GetRetouchResultContinuation(CutoutSdk cutoutSdk, kotlin.coroutines.jvm.internal.ContinuationImpl continuation) {
        super(continuation);
        this.sdk = cutoutSdk;
    }

    public String taskId;
    public int width;
    public int height;
    public boolean useAlpha;
    public java.lang.Object result;
    public int label;
    @Override
    public final java.lang.Object invokeSuspend(java.lang.Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        // getRetouchResult receives this object as its third argument. The sign bit just set,
        // shown as label 1 becoming 0x80000001, marks the call as a resume.
        return sdk.getRetouchResult(0, null, this, false);
    }

}
