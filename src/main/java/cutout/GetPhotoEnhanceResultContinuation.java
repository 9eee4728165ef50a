/*
 * Continuation for CutoutSdk.getPhotoEnhanceResult, which has three suspension points. taskId,
 * useFallback, mode, params and attempt carry that method's locals while it waits.
 */
package cutout;

import java.util.Map;

@kotlin.coroutines.jvm.internal.DebugMetadata(
        c = "com.melvovan.common.cutout.CutoutSdk",
        f = "CutoutSdk.kt",
        l = {1442, 1452, 1453}, m = "getPhotoEnhanceResult")
public final class GetPhotoEnhanceResultContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {

    public final CutoutSdk sdk;
    public String taskId;
    public boolean useFallback;
    public int mode;
    public Map params;
    public int attempt;

    public GetPhotoEnhanceResultContinuation(CutoutSdk cutoutSdk, kotlin.coroutines.jvm.internal.ContinuationImpl continuation) {
        super(continuation);
        this.sdk = cutoutSdk;
    }
    public java.lang.Object result;
    public int label;
    @Override
    public final java.lang.Object invokeSuspend(java.lang.Object result) {
        this.result = result;
        // Marks the call as a resume, with label 1 becoming 0x80000001, so getPhotoEnhanceResult,
        // re-entered with this object, can continue from the saved state.
        this.label |= Integer.MIN_VALUE;
        return sdk.getPhotoEnhanceResult(null, 0, false, null, this);
    }
}
