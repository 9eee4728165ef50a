/*
 * Continuation for CutoutSdk.getAiRaldeRaResult, which suspends at three points. taskId, width,
 * height and faceIndex preserve its locals, and result receives each resumed value.
 */
package cutout;

@kotlin.coroutines.jvm.internal.DebugMetadata(
        c = "com.melvovan.common.cutout.CutoutSdk",
        f = "CutoutSdk.kt",
        l = {598, 610, 611}, m = "getAiRaldeRaResult")
public final class GetAiRaldeRaResultContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {

    public final CutoutSdk sdk;

    public GetAiRaldeRaResultContinuation(CutoutSdk cutoutSdk, kotlin.coroutines.jvm.internal.ContinuationImpl continuation) {
        super(continuation);
        this.sdk = cutoutSdk;
    }

    public String taskId;
    public int width;
    public int height;
    public int faceIndex;
    public java.lang.Object result;
    public int label;
    @Override
    public final java.lang.Object invokeSuspend(java.lang.Object result) {
        this.result = result;
        // The sign bit marks this as a resume and not a fresh getAiRaldeRaResult call.
        this.label |= Integer.MIN_VALUE;
        // Passing this object as the continuation lets getAiRaldeRaResult continue from the state
        // in label. For example, label 3 is stored as 0x80000003.
        return sdk.getAiRaldeRaResult(null, 0, 0, this);
    }
}
