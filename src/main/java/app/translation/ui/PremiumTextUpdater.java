/*
 * Refreshes the premium text on the translation screen when invoked, showing the VipManager
 * singleton's total duration as a decimal string.
 */
package app.translation.ui;

import com.melvovan.drararix.module.cutout.ui.translation.ImageTranslationActivity;

import app.model2.VipInfo;
import app.vip.VipManager;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class PremiumTextUpdater implements Function1<VipInfo, Unit> {

    public final ImageTranslationActivity activity;

    public PremiumTextUpdater(ImageTranslationActivity activity) {
        this.activity = activity;
    }

    @Override
    public Unit invoke(VipInfo vipInfo) {
        int index = ImageTranslationActivity.DEFAULT_INDEX;
        // The shown value comes from the singleton, not from the vipInfo argument, which is never
        // read.
        activity.getBinding().premiumTv
                .setText(String.valueOf(VipManager.singletonHolder.getInstance().getTotalDuration()));
        return Unit.INSTANCE;
    }
}
