/*
 * When VIP info arrives, animates the premium count shown in the list activity toward the
 * VipManager's premium count. It converts the displayed text to a start value, computes the
 * difference, and runs a 500 ms accelerate-decelerate animator from 0 to 1 whose frames go to a
 * PremiumCountUpdater holding the start, delta and activity.
 */
package taltalix;

import android.animation.ValueAnimator;
import android.view.animation.AccelerateDecelerateInterpolator;

import app.model2.VipInfo;
import app.vip.VipManager;
import com.melvovan.drararix.module.cutout.databinding.CutoutActivityTaltaLixListBinding;
import com.melvovan.drararix.module.cutout.ui.ai_background.TaltaLixListActivity;

import java.util.ArrayList;

public final class PremiumCountAnimator implements cm.l_2 {
    public final TaltaLixListActivity activity;

    public PremiumCountAnimator(TaltaLixListActivity activity) {
        this.activity = activity;
    }

    @Override
    public final Object invoke(Object vipInfo) {
        VipInfo vipInfo2 = (VipInfo) vipInfo;
        ArrayList arrayList = TaltaLixListActivity.dataList;
        TaltaLixListActivity activity = this.activity;
        Long coins = lm.m_2.j(((CutoutActivityTaltaLixListBinding) activity.getBinding()).premiumTv.getText().toString());
        // A null from the conversion is treated as 0: if the manager then reports 120,
        // premiumValue is 0 and deltaValue is 120.
        long premiumValue = coins != null ? coins.longValue() : 0L;
        // The delta is negative when the manager's count is below the displayed one, for example
        // 50 shown and 30 held gives -20.
        long deltaValue = VipManager.singletonHolder.getInstance().getPremiumCount() - premiumValue;

        ValueAnimator animator = ValueAnimator.ofFloat(0.0f, 1.0f);
        animator.setDuration(500);
        animator.setInterpolator(new AccelerateDecelerateInterpolator());

        animator.addUpdateListener(new PremiumCountUpdater(premiumValue, deltaValue, activity));
        animator.start();

        return kotlin.Unit.INSTANCE;
    }
}
