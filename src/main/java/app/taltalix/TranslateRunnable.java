/*
 * Runnable that shifts the generator activity's scenes bottom sheet vertically, applying the
 * offset captured at construction as a translation in pixels when run.
 */
package app.taltalix;

import com.melvovan.drararix.module.cutout.databinding.CutoutActivityTaltaLixGeneratorBinding;
import com.melvovan.drararix.module.cutout.ui.ai_background.TaltaLixGeneratorActivity;

public final class TranslateRunnable implements Runnable {
    public final TaltaLixGeneratorActivity activity;
    public final int offsetY;

    public TranslateRunnable(TaltaLixGeneratorActivity activity, int offsetY) {
        this.activity = activity;
        this.offsetY = offsetY;
    }

    /**
     * The translation replaces any earlier value instead of adding to it.
     */
    @Override
    public final void run() {
        int zero = TaltaLixGeneratorActivity.DEFAULT_ZERO;
        ((CutoutActivityTaltaLixGeneratorBinding)activity.getBinding()).scenesBottomSheet.setTranslationY((float)offsetY);
    }
}
