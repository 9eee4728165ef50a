package cutout;

/**
 * Carries taskId, width and height between the suspension points of getTorteTroResult.
 */
@zl.e_2(
        c = "com.melvovan.common.cutout.CutoutSdk",
        f = "CutoutSdk.kt",
        l = {1972, 1985, 1986}, m = "getTorteTroResult")
public final class GetTorteTroResultContinuation extends zl.c_2 {

    public final CutoutSdk sdk;

    public GetTorteTroResultContinuation(CutoutSdk cutoutSdk, zl.c_2 continuation) {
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
        // With the sign bit set, getTorteTroResult treats the call as a resume.
        this.label |= Integer.MIN_VALUE;
        return sdk.getTorteTroResult(null, 0, this);
    }
}
