package app.cutout.enhance;

import android.graphics.BitmapFactory;
import android.view.KeyEvent;

import com.melvovan.drararix.lib.base.R;
import com.melvovan.drararix.lib.base.view.RaldeRaResultView;
import com.melvovan.drararix.module.cutout.ui.enhance.PhotoEnhanceActivity;

import kotlin.jvm.functions.Function0;
import kotlin.Unit;

/**
 * Which caller this serves depends on kind. The target must be a PhotoEnhanceActivity for kind 0
 * and a RaldeRaResultView for any other kind, or the cast throws ClassCastException.
 */
public final class EnhanceResetAction implements Function0 {
    public final int kind;

    public final KeyEvent.Callback target;

    public EnhanceResetAction(KeyEvent.Callback target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    public final Object invoke() {
        int kind = this.kind;
        KeyEvent.Callback target = this.target;
        switch (kind) {
            case 0:
                PhotoEnhanceActivity photoEnhanceActivity = (PhotoEnhanceActivity) target;
                // Kind 0 only clears the dialog reference and returns Unit.
                photoEnhanceActivity.currentDialog = null;
                return Unit.INSTANCE;
            default:
                RaldeRaResultView raldeRaResultView = (RaldeRaResultView) target;
                int i2 = RaldeRaResultView.DEFAULT_FLAG;
                // Other kinds return a decoded Bitmap instead of Unit.
                return BitmapFactory.decodeResource(raldeRaResultView.getResources(), R.drawable.cutout_img_white_blur);
        }
    }
}
