/*
 * Runs when a VipInfo value arrives on the generator screen. It reads the number shown in
 * premiumTv, then starts a 500 ms eased animation from 0 to 1. Its update listener,
 * GeneratorCounterUpdater, receives that starting number, the gap up to the VIP expiry value, and
 * the activity.
 */
package app.taltalix;

import android.animation.ValueAnimator;
import android.view.animation.AccelerateDecelerateInterpolator;

import com.melvovan.drararix.module.cutout.databinding.CutoutActivityTaltaLixGeneratorBinding;
import com.melvovan.drararix.module.cutout.ui.ai_background.TaltaLixGeneratorActivity;

import kotlin.jvm.functions.Function1;

import kotlin.text.StringsKt;
import kotlin.Unit;
import userinfo.VipInfo;
import app.vip.VipManager;

public final class GeneratorPremiumAnimator implements Function1 {
    public final TaltaLixGeneratorActivity activity;

    public GeneratorPremiumAnimator(TaltaLixGeneratorActivity activity) {
        this.activity = activity;
    }

    @Override
    public final Object invoke(Object obj) {
        // The cast checks the argument's type. Nothing else in the VipInfo is read.
        VipInfo vipInfo = (VipInfo) obj;
        int i = TaltaLixGeneratorActivity.STABLE;
        TaltaLixGeneratorActivity activity = this.activity;

        String text = ((CutoutActivityTaltaLixGeneratorBinding) activity.getBinding()).premiumTv.getText().toString();
        // toLongOrNull gives null for blank or non-numeric text, such as an empty label or
        // "1,200", and the start value then falls back to 0.
        Long parsed = StringsKt.toLongOrNull(text);
        long remaining = parsed != null ? parsed.longValue() : 0L;

        // Example: an expiry value of 1000 and a shown number of 400 give 600, which is passed as
        // the updater's second argument.
        long duration = VipManager.holder.getInstance().getExpireTimeMillis() - remaining;
        ValueAnimator animator = ValueAnimator.ofFloat(0.0f, 1.0f);
        animator.setDuration(500L);
        // AccelerateDecelerateInterpolator makes the fraction change slowly at the start and end
        // and fastest in the middle.
        animator.setInterpolator(new AccelerateDecelerateInterpolator());
        animator.addUpdateListener(new GeneratorCounterUpdater(remaining, duration, activity));
        animator.start();
        return Unit.INSTANCE;
    }
}
