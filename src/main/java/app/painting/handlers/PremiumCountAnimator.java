/*
 * Animates the premium text from the number it currently shows towards the value VipManager
 * reports as expire time, each time it is invoked. It starts a 500 ms accelerate-decelerate
 * animator from 0 to 1. It gives the start value and the difference to an
 * AiPaintingCounterListener for each frame, and lets PremiumAnimationListener recolour the text at
 * the end.
 */
package app.painting.handlers;

import android.animation.ValueAnimator;
import android.view.animation.AccelerateDecelerateInterpolator;

import com.melvovan.drararix.module.cutout.ui.painting.AiPaintingActivity;

import app.vip.VipManager;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.text.StringsKt;

public final class PremiumCountAnimator implements Function1 {
    public final AiPaintingActivity activity;

    public PremiumCountAnimator(final AiPaintingActivity activity) {
        this.activity = activity;
    }

    @Override
    public final Object invoke(final Object vipInfo) {
        AiPaintingActivity activity = this.activity;
        String text = activity.getBinding().premiumTv.getText().toString();
        Integer intValue = StringsKt.toIntOrNull(text);
        // Text that does not parse as an integer counts as 0.
        int oldUsableCount = intValue != null ? intValue : 0;
        // Example: a shown 5 and a reported 12 give a delta of 7.
        long countDelta = VipManager.Companion.getInstance().getExpireTimeMillis() - oldUsableCount;
        ValueAnimator animator = ValueAnimator.ofFloat(0.0F, 1.0F);
        animator.setDuration(500L);
        animator.setInterpolator(new AccelerateDecelerateInterpolator());
        animator.addUpdateListener(new AiPaintingCounterListener(oldUsableCount, countDelta, activity));
        PremiumAnimationListener listener = new PremiumAnimationListener(activity);
        animator.addListener(listener);
        animator.start();
        return Unit.INSTANCE;
    }
}
