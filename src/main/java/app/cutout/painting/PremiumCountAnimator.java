/*
 * Counts the number in premiumTv up or down to the VipManager total over 500 ms. A 0-to-1
 * ValueAnimator with accelerate-decelerate easing drives PremiumCountListener, which gets the
 * start value and the delta, while FacePremiumColorListener receives the animator's start and end
 * events.
 */
package app.cutout.painting;

import android.animation.ValueAnimator;
import android.view.animation.AccelerateDecelerateInterpolator;

import app.vip.VipManager;
import com.melvovan.drararix.module.cutout.ui.painting.AiFacePortraitResultActivity;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.text.StringsKt;

public final class PremiumCountAnimator implements Function1<Object, Unit> {

    public final AiFacePortraitResultActivity activity;

    public PremiumCountAnimator(final AiFacePortraitResultActivity activity) {
        this.activity = activity;
    }

    @Override
    public final Unit invoke(final Object vipInfo) {
        AiFacePortraitResultActivity aiFacePortraitResultActivity = this.activity;
        // Text that doesn't parse as an integer gives null, so the count then starts from 0.
        Integer shownCount = StringsKt.toIntOrNull(aiFacePortraitResultActivity.getBinding().premiumTv.getText().toString());
        int startCount;
        if (shownCount != null) {
            startCount = shownCount;
        } else {
            startCount = 0;
        }
        // Difference between the current premium count and the value shown in premiumTv.
        long countDelta = VipManager.Companion.getInstance().getTotalDuration() - startCount;
        // For example, shown text 5 and a total of 12 give a start of 5 and a delta of 7, which
        // the update listener scales by the animated fraction.
        ValueAnimator animator = ValueAnimator.ofFloat(0.0F, 1.0F);
        animator.setDuration(500L);
        animator.setInterpolator(new AccelerateDecelerateInterpolator());
        animator.addUpdateListener(new PremiumCountListener(startCount, countDelta, aiFacePortraitResultActivity));
        FacePremiumColorListener animatorListener = new FacePremiumColorListener(aiFacePortraitResultActivity);
        animator.addListener(animatorListener);
        animator.start();
        return Unit.INSTANCE;
    }
}
