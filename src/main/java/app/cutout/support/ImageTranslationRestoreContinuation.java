/*
 * Holds the suspended state of ImageTranslationView.restoreSnapshot across resumptions. Each
 * resume stores the incoming result and calls restoreSnapshot again with a null argument and this
 * object as its continuation.
 */
package app.cutout.support;

import com.melvovan.drararix.module.cutout.view.ImageTranslationView;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

@DebugMetadata(c = "com.melvovan.drararix.module.cutout.view.ImageTranslationView", f = "ImageTranslationView.kt", l = 420, m = "restoreSnapshot")
public final class ImageTranslationRestoreContinuation extends ContinuationImpl {

    public TranslationSnapshot snapshot;
    public Object result;
    public int label;
    public final ImageTranslationView view;

    public ImageTranslationRestoreContinuation(ImageTranslationView imageTranslationView, ContinuationImpl continuation) {
        super(continuation);
        this.view = imageTranslationView;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Setting the top bit of label tells restoreSnapshot that it is being resumed with this
        // object, so it reuses the stored state instead of starting fresh.
        this.label |= Integer.MIN_VALUE;
        return ImageTranslationView.restoreSnapshot(this.view, null, this);
    }
}
