package app.cutout.enhance;

import android.animation.Animator;

import androidx.core.content.ContextCompat;

import com.melvovan.drararix.lib.base.R;
import com.melvovan.drararix.module.cutout.databinding.CutoutActivityAiEnhanceBinding;
import com.melvovan.drararix.module.cutout.ui.enhance.AiEnhanceActivity;

import app.vip.VipManager;

/**
 * When the animation ends, premiumTv is colored from the remaining count in VipManager. Start,
 * cancel and repeat do nothing.
 */
public final class PremiumColorAnimatorListener implements Animator.AnimatorListener {
    public final AiEnhanceActivity activity;

    public PremiumColorAnimatorListener(AiEnhanceActivity activity) {
        this.activity = activity;
    }

    public void onAnimationEnd(Animator animator) {
        int i;
        int i2 = AiEnhanceActivity.DEFAULT_FLAG;
        AiEnhanceActivity activity = this.activity;
        CutoutActivityAiEnhanceBinding binding = (CutoutActivityAiEnhanceBinding) activity.getBinding();
        // A count of zero or below selects colorE00000; any positive count selects colorPrimary.
        if (VipManager.Companion.getInstance().getRemainingCount() <= 0) {
            i = R.color.colorE00000;
        } else {
            i = R.color.colorPrimary;
        }
        // The resource id becomes a color int here because setTextColor takes a color value, not
        // an id.
        binding.premiumTv.setTextColor(ContextCompat.getColor(activity.getApplicationContext(), i));
    }

    public void onAnimationStart(Animator animator) {
    }

    public void onAnimationCancel(Animator animator) {
    }

    public void onAnimationRepeat(Animator animator) {
    }
}
