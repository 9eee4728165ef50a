/*
 * Moves the generator activity's scenes bottom sheet vertically to the fixed offset captured at
 * construction when run.
 */
package taltalix;

import com.melvovan.drararix.module.cutout.databinding.CutoutActivityTaltaLixGeneratorBinding;
import com.melvovan.drararix.module.cutout.ui.ai_background.TaltaLixGeneratorActivity;

public final class ScenesTranslator implements Runnable {

    public final TaltaLixGeneratorActivity activity;
    public final int translationY;

    public ScenesTranslator(TaltaLixGeneratorActivity activity, int translationY) {
        this.activity = activity;
        this.translationY = translationY;
    }

    @Override
    public final void run() {
        // setTranslationY sets an absolute offset from the int converted to float, so running this
        // twice leaves the sheet in the same place.
        int i = TaltaLixGeneratorActivity.ACTIVITY_ID;
        ((CutoutActivityTaltaLixGeneratorBinding) activity.getBinding()).scenesBottomSheet.setTranslationY(translationY);
    }
}
