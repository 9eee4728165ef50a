/*
 * Continuation for CutoutSdk.getBrabeToImageResult, which has two suspension points. result takes
 * each value the coroutine is resumed with.
 */
package cutout;

/**
 * Keeps taskId, width and height alive across getBrabeToImageResult's suspensions.
 */
@kotlin.coroutines.jvm.internal.DebugMetadata(
        c = "com.melvovan.common.cutout.CutoutSdk",
        f = "CutoutSdk.kt",
        l = {1802, 1803}, m = "getBrabeToImageResult")
public final class GetBrabeToImageResultContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {

    public final CutoutSdk sdk;

    public GetBrabeToImageResultContinuation(CutoutSdk cutoutSdk, kotlin.coroutines.jvm.internal.ContinuationImpl continuation) {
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
        // OR-ing in Integer.MIN_VALUE flags a resume while keeping the state in the low bits. So
        // label 2 becomes 0x80000002, and subtracting MIN_VALUE recovers 2.
        this.label |= Integer.MIN_VALUE;
        return sdk.getBrabeToImageResult(null, 0, this);
    }
}
