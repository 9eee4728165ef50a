/*
 * Continuation for CutoutSdk.getEnhanceImageInfo, which suspends twice. context, imageUri,
 * requestId, startTime, request and mode keep its locals between those points.
 */
package cutout;

import android.content.Context;
import android.net.Uri;

import bitmapcache.RetouchResult;

@kotlin.coroutines.jvm.internal.DebugMetadata(
        c = "com.melvovan.common.cutout.CutoutSdk",
        f = "CutoutSdk.kt",
        l = {1476, 1477}, m = "getEnhanceImageInfo")
public final class GetEnhanceImageInfoContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {

    public final CutoutSdk sdk;

    public GetEnhanceImageInfoContinuation(CutoutSdk cutoutSdk, kotlin.coroutines.jvm.internal.ContinuationImpl continuation) {
        super(continuation);
        this.sdk = cutoutSdk;
    }

    public Context context;
    public Uri imageUri;
    public String requestId;
    public long startTime;
    public RetouchResult request;
    public int mode;
    public java.lang.Object result;
    public int label;
    @Override
    public final java.lang.Object invokeSuspend(java.lang.Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        // getEnhanceImageInfo is static, so the SDK instance is passed as its first argument and
        // this object as its last. Label's sign bit, with 1 becoming 0x80000001, marks the call as
        // a resume.
        return CutoutSdk.getEnhanceImageInfo(sdk, null, null, 0, null, this);
    }
}
