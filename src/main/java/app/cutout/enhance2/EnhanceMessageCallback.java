package app.cutout.enhance2;

import app.functional.Function1;
import app.bitmap3.ToastHelper;
import com.melvovan.drararix.module.cutout.ui.enhance.PhotoEnhanceActivity;
import kotlin.Unit;

/**
 * Shows a message as a toast on the enhance screen.
 */
public final class EnhanceMessageCallback implements Function1 {
    public final PhotoEnhanceActivity activity;


    public EnhanceMessageCallback(PhotoEnhanceActivity photoEnhanceActivity) {
        this.activity = photoEnhanceActivity;
    }

    @Override
    public final Object invoke(Object obj) {
        String str = (String) obj;
        int i = PhotoEnhanceActivity.MODE_NONE;
        // A null message becomes an empty string instead of being passed on as null.
        if (str == null) {
            str = "";
        }
        ToastHelper.showScreenshotToast(this.activity, str, 28);
        return Unit.INSTANCE;
    }
}
