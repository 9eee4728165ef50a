package app.cutout.enhance2;

import app.bitmap3.ToastHelper;
import app.cutout.support.EnhanceAiEraserLayout;
import com.melvovan.drararix.module.cutout.ui.enhance.PhotoEnhanceActivity;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Shows a message as a toast on the enhance screen, once the AI eraser panel (when open) is released from its
 * request.
 */
public final class EnhanceMessageCallback implements Function1 {
    public final PhotoEnhanceActivity activity;


    public EnhanceMessageCallback(PhotoEnhanceActivity photoEnhanceActivity) {
        this.activity = photoEnhanceActivity;
    }

    @Override
    public final Object invoke(Object value) {
        String message = (String) value;
        EnhanceAiEraserLayout eraserLayout = this.activity.getAiEraserLayout();
        if (eraserLayout != null) {
            eraserLayout.setProcessing(false);
            eraserLayout.getBinding().fixImageView.setLoading(false);
        }
        // A null message becomes an empty string instead of being passed on as null.
        if (message == null) {
            message = "";
        }
        ToastHelper.INSTANCE.showScreenshotToast(this.activity, message, 28);
        return Unit.INSTANCE;
    }
}
