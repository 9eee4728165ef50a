/*
 * Builds a new LayerHost for the cutout activity, passing the activity twice together with a flag
 * that is true when the VIP manager reports no quota for code 0.
 */
package app.cutout.callbacks;

import app.cutout.LayerHost;
import app.vip.VipManager;
import com.melvovan.drararix.module.cutout.ui.cutout.CutoutActivity;

import kotlin.jvm.functions.Function0;

public final class PresenterProvider implements Function0 {
    public final CutoutActivity activity;

    public PresenterProvider(CutoutActivity cutoutActivity) {
        this.activity = cutoutActivity;
    }

    @Override
    public final Object invoke() {
        int i = CutoutActivity.DEFAULT_FROM;
        // Starts false and flips only when hasQuota(0) returns false, so it always equals the
        // negation of that call.
        boolean noQuota = false;
        if (!VipManager.holder.getInstance().hasQuota(0)) {
            noQuota = true;
        }
        CutoutActivity cutoutActivity = this.activity;
        return new LayerHost(cutoutActivity, 0, noQuota, cutoutActivity, 2);
    }
}
