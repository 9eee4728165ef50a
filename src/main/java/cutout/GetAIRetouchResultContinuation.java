package cutout;

/**
 * Holds taskId, width and height for getAIRetouchResult while it is suspended.
 */
@zl.e_2(
        c = "com.melvovan.common.cutout.CutoutSdk",
        f = "CutoutSdk.kt",
        l = {1705, 1706}, m = "getAIRetouchResult")
public final class GetAIRetouchResultContinuation extends zl.c_2 {

    public final CutoutSdk sdk;

    public GetAIRetouchResultContinuation(CutoutSdk cutoutSdk, zl.c_2 continuation) {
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
        // The sign bit tells getAIRetouchResult to resume this frame.
        this.label |= Integer.MIN_VALUE;
        return sdk.getAIRetouchResult(null, 0, this);
    }
}
