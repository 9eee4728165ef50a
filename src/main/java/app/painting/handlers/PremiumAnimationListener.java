/*
 * Sets the AI painting screen's premium text colour when its animation ends. The colour is
 * colorE00000 if VipManager reports an expire time of zero or less, and colorPrimary otherwise.
 * PremiumCountAnimator attaches this listener to its count animation, so the colour is applied
 * after the number finishes changing.
 */
package app.painting.handlers;

import android.animation.Animator;
import android.content.Context;

import androidx.core.content.ContextCompat;

import com.melvovan.drararix.lib.base.R;
import com.melvovan.drararix.module.cutout.databinding.CutoutActivityAiPaintingBinding;
import com.melvovan.drararix.module.cutout.ui.painting.AiPaintingActivity;

import app.vip.VipManager;

public final class PremiumAnimationListener implements Animator.AnimatorListener {
    public final AiPaintingActivity activity;

    public PremiumAnimationListener(final AiPaintingActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onAnimationCancel(final Animator animator) {
    }

    @Override
    public final void onAnimationEnd(final Animator animator) {
        int colorRes;
        AiPaintingActivity activity = this.activity;
        CutoutActivityAiPaintingBinding binding = activity.getBinding();
        Context context = activity.getApplicationContext();
        // Exactly 0 takes the colorE00000 branch, the same as negative values.
        if (VipManager.Companion.getInstance().getExpireTimeMillis() <= 0L) {
            colorRes = R.color.colorE00000;
        } else {
            colorRes = R.color.colorPrimary;
        }
        binding.premiumTv.setTextColor(ContextCompat.getColor(context, colorRes));
    }

    @Override
    public final void onAnimationRepeat(final Animator animator) {
    }

    @Override
    public final void onAnimationStart(final Animator animator) {
    }
}
