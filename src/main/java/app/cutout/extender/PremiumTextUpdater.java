/*
 * Refreshes the extender screen's premium label each time it is invoked with VIP info, returning
 * Unit.
 */
package app.cutout.extender;

import app.model2.VipInfo;

import app.vip.VipManager;

import kotlin.jvm.functions.Function1;

import com.melvovan.drararix.module.cutout.ui.extender.AIExtenderActivity;

import kotlin.Unit;

public final class PremiumTextUpdater implements Function1 {
    public final AIExtenderActivity activity;

    public PremiumTextUpdater(AIExtenderActivity aIExtenderActivity) {
        this.activity = aIExtenderActivity;
    }

    @Override
    public final Object invoke(Object obj) {
        VipInfo vipInfo = (VipInfo) obj;
        // The text comes from the VIP manager singleton's total duration through String.valueOf,
        // so a duration of 30 shows as "30". A non-VipInfo argument throws at the cast first.
        this.activity.getBinding().premiumTv.setText(String.valueOf(VipManager.Companion.getInstance().getTotalDuration()));
        return Unit.INSTANCE;
    }
}
