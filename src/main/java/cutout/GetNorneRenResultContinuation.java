/*
 * Continuation for CutoutSdk.getNorneRenResult and its three suspension points. result holds
 * whatever value the coroutine is resumed with.
 */
package cutout;

/**
 * Carries taskId, width and height across the suspension points of getNorneRenResult.
 */
@kotlin.coroutines.jvm.internal.DebugMetadata(
        c = "com.melvovan.common.cutout.CutoutSdk",
        f = "CutoutSdk.kt",
        l = {1866, 1876, 1877}, m = "getNorneRenResult")
public final class GetNorneRenResultContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {

    public final CutoutSdk sdk;

    public GetNorneRenResultContinuation(CutoutSdk cutoutSdk, kotlin.coroutines.jvm.internal.ContinuationImpl continuation) {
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
        // Flags label as a resume by setting its sign bit without losing the state, so 3 becomes
        // 0x80000003. It then re-enters getNorneRenResult with this object.
        this.label |= Integer.MIN_VALUE;
        return sdk.getNorneRenResult(null, 0, this);
    }
}
