/*
 * Deferred computation chosen by kind. Kind 0 treats the value as a Context and decodes a
 * background drawable at reduced resolution. Any other kind treats the value as a save dialog
 * fragment and returns what a SavePointsGate built on it produces.
 */
package cutout.ui;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.BitmapFactory;

import com.melvovan.drararix.module.cutout.R;

import app.cutout.enhance.SaveDialogFragment;
import app.cutout.enhance.SavePointsGate;
import kotlin.jvm.functions.Function0;

public final class DeferredAction implements Function0<Object> {
    public final int kind;
    public final Object value;

    public DeferredAction(Object value, int kind) {

        this.kind = kind;
        this.value = value;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0: {
                Context context = (Context) value;
                Resources resources = context.getResources();
                int cutout_bg = R.drawable.cutout_bg;
                BitmapFactory.Options options = new BitmapFactory.Options();
                // A sample size of 2 halves the width and height, so a 1080x1920 image decodes as
                // 540x960 and uses a quarter of the pixel memory.
                options.inSampleSize = 2;
                kotlin.Unit unit = kotlin.Unit.INSTANCE;
                return BitmapFactory.decodeResource(resources, cutout_bg, options);
            }
            default: {
                // The cast throws ClassCastException if the value is not that fragment type.
                return new SavePointsGate((SaveDialogFragment) value).invoke();
            }
        }
    }
}
