/*
 * Callback run with fetched VIP info: stores it on the VIP manager, notifies the manager's
 * listeners, then requests the free-trial point.
 */
package app.vip2;

import app.model2.VipInfo;
import app.user.FreeTrialManager;
import app.vip.VipManager;

import kotlin.jvm.functions.Function1;

import kotlin.Unit;

public final class VipInfoCallback implements Function1 {

    public final VipManager manager;

    public VipInfoCallback(VipManager manager) {
        this.manager = manager;
    }

    @Override
    public final Object invoke(Object result) {
        VipInfo info = (VipInfo) result;
        // Stored before notifying so that listeners read the new info.
        this.manager.setVipInfo(info);
        this.manager.notifyListeners();
        FreeTrialManager.Companion.getInstance().requestFreeTrialPoint();
        return Unit.INSTANCE;
    }
}
