package cutout;

import app.cutout2.CutoutException;

/**
 * Frame for getBeautyResult that keeps taskId, width and height between suspensions.
 */
@zl.e_2(
        c = "com.melvovan.common.cutout.CutoutSdk",
        f = "CutoutSdk.kt",
        l = {1604, 1614, 1615}, m = "getBeautyResult")
public final class GetBeautyResultContinuation extends zl.c_2 {

    public final CutoutSdk sdk;

    public GetBeautyResultContinuation(CutoutSdk cutoutSdk, zl.c_2 continuation) {
        super(continuation);
        this.sdk = cutoutSdk;
    }

    public String taskId;
    public int width;
    public int height;
    public java.lang.Object result;
    public int label;
    @Override
    public final java.lang.Object invokeSuspend(java.lang.Object result) throws CutoutException {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        return sdk.getBeautyResult(null, 0, this);
    }
}
