/*
 * Two-argument callback shared by the repair and retouch screens. The Boolean argument sets
 * whether that screen's image view shows its AI text. A nonzero Integer code then saves or exports
 * the image.
 */
package app.repair;

import com.melvovan.drararix.lib.common.ui.BaseActivity;
import com.melvovan.drararix.module.cutout.databinding.CutoutActivityNorneRenBinding;
import com.melvovan.drararix.module.cutout.databinding.CutoutImageRetouchActivityBinding;
import com.melvovan.drararix.module.cutout.ui.repair.NorneRenActivity;
import com.melvovan.drararix.module.cutout.ui.retouch.ImageRetouchActivity;

import app.functional.Function2;
import common.Unit;

/**
 * kind 0 drives NorneRenActivity and any other kind drives ImageRetouchActivity, so the
 * activity passed in must match its kind.
 */
public final class ShowAiTextAction implements Function2 {
    public final BaseActivity activity;
    public final int kind;

    public ShowAiTextAction(BaseActivity baseActivity, int i) {
        this.kind = i;
        this.activity = baseActivity;
    }

    @Override // app.functional.Function2
    public final Object invoke(Object obj, Object obj2) {
        // A mismatched pair, such as kind 1 with a NorneRenActivity, throws ClassCastException at
        // the activity cast.
        switch (this.kind) {
            case 0:
                NorneRenActivity norneRenActivity = (NorneRenActivity) this.activity;
                int intValue = ((Integer) obj).intValue();
                boolean booleanValue = ((Boolean) obj2).booleanValue();
                int i = NorneRenActivity.defaultFlag;
                ((CutoutActivityNorneRenBinding) norneRenActivity.getBinding()).torteTroImageView.setShowAIText(booleanValue);
                if (intValue == 0) {
                    return Unit.INSTANCE;
                }
                norneRenActivity.saveImage();
                return Unit.INSTANCE;
            default:
                ImageRetouchActivity imageRetouchActivity = (ImageRetouchActivity) this.activity;
                int intValue2 = ((Integer) obj).intValue();
                boolean booleanValue2 = ((Boolean) obj2).booleanValue();
                int i2 = ImageRetouchActivity.ZERO;
                ((CutoutImageRetouchActivityBinding) imageRetouchActivity.getBinding()).fixImageView.setShowAIText(booleanValue2);
                if (intValue2 == 0) {
                    return Unit.INSTANCE;
                }
                imageRetouchActivity.exportImage();
                return Unit.INSTANCE;
        }
    }
}
