/*
 * Continuation for CutoutSdk.getVerifyTextResult. It keeps text, width and height alive across its
 * three suspension points, along with the resumed result.
 */
package cutout;

@kotlin.coroutines.jvm.internal.DebugMetadata(
        c = "com.melvovan.common.cutout.CutoutSdk",
        f = "CutoutSdk.kt",
        l = {1650, 1658, 1659}, m = "getVerifyTextResult")
public final class GetVerifyTextResultContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {

    public final CutoutSdk sdk;

    public GetVerifyTextResultContinuation(CutoutSdk cutoutSdk, kotlin.coroutines.jvm.internal.ContinuationImpl continuation) {
        super(continuation);
        this.sdk = cutoutSdk;
    }

    public String text;
    public int width;
    public int height;
    public java.lang.Object result;
    public int label;
    @Override
    public final java.lang.Object invokeSuspend(java.lang.Object result) {
        this.result = result;
        // OR-ing in Integer.MIN_VALUE, turning label 2 into 0x80000002, marks a resume before
        // getVerifyTextResult is re-entered with this object.
        this.label |= Integer.MIN_VALUE;
        return sdk.getVerifyTextResult(null, 0, this);
    }

}
