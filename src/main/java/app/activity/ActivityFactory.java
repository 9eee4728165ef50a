/*
 * Builds a helper object for one of two editing screens when invoked. The kind fixed at
 * construction decides which screen type the stored activity is cast to and which helper is
 * returned.
 */
package app.activity;

import app.whitening.WhiteningFilter;

import app.functional.Function0;

import com.melvovan.drararix.lib.common.ui.BaseActivity;
import com.melvovan.drararix.module.cutout.databinding.CutoutActivityBinding;
import com.melvovan.drararix.module.cutout.ui.cutout.CutoutActivity;
import com.melvovan.drararix.module.cutout.ui.whitening.ImageWhiteningActivity;

import cutout.helper.WatermarkHelper;

public final class ActivityFactory implements Function0 {
    public final int kind;
    public final BaseActivity activity;

    public ActivityFactory(BaseActivity baseActivity, int i) {
        this.kind = i;
        this.activity = baseActivity;
    }

    @Override
    public final Object invoke() {
        int i = this.kind;
        BaseActivity baseActivity = this.activity;
        // Kind 0 yields a whitening filter. Every other kind, not only 1, takes the cutout branch.
        // A kind paired with the wrong activity type therefore throws ClassCastException at invoke
        // time, not at construction.
        switch (i) {
            case 0:
                ImageWhiteningActivity imageWhiteningActivity = (ImageWhiteningActivity) baseActivity;
                int i2 = ImageWhiteningActivity.DEFAULT_MODE;
                return new WhiteningFilter(imageWhiteningActivity);
            default:
                CutoutActivity cutoutActivity = (CutoutActivity) baseActivity;
                int i3 = CutoutActivity.DEFAULT_FROM;
                // The binding and view model are read from the activity at invoke time, not when
                // the factory is created.
                return new WatermarkHelper(cutoutActivity, (CutoutActivityBinding) cutoutActivity.getBinding(), cutoutActivity.getCutoutViewModel());
        }
    }
}
