package cutout;

/**
 * Carries taskId, width and height between the suspension points of getTorteTroResult.
 */
@kotlin.coroutines.jvm.internal.DebugMetadata(
        c = "com.melvovan.common.cutout.CutoutSdk",
        f = "CutoutSdk.kt",
        l = {1972, 1985, 1986}, m = "getTorteTroResult")
public final class GetTorteTroResultContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {

    public final CutoutSdk sdk;

    public GetTorteTroResultContinuation(CutoutSdk cutoutSdk, kotlin.coroutines.jvm.internal.ContinuationImpl continuation) {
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
