/*
 * Holds the suspended state of ImageEnhanceView.getResultBitmap between resumptions. When resumed,
 * invokeSuspend stores the result, sets the top bit of label and calls getResultBitmap again with
 * this object. The set bit lets that method tell a resumption apart from a fresh call and continue
 * from its saved step.
 */
package app.cutout.support;

import com.melvovan.drararix.module.cutout.view.ImageEnhanceView;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

/**
 * Continuation state of {@code ImageEnhanceView.getResultBitmap}.
 */
@DebugMetadata(c = "com.melvovan.drararix.module.cutout.view.ImageEnhanceView", f = "ImageEnhanceView.kt", l = {1069}, m = "getResultBitmap")
public final class ResultBitmapContinuation extends ContinuationImpl {

    public Object result;
    public boolean Z$0;
    public int label;
    public final ImageEnhanceView this$0;

    public ResultBitmapContinuation(ImageEnhanceView imageEnhanceView, ContinuationImpl completion) {
        super(completion);
        this.this$0 = imageEnhanceView;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // 0x80000000 is the sign bit of the int; OR-ing it in leaves the lower bits, which hold
        // the step number, unchanged.
        this.label |= 0x80000000;
        return this.this$0.getResultBitmap(false, this);
    }
}
