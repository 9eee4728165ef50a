package app.cutout.enhance;

import android.animation.Animator;

import androidx.core.content.ContextCompat;

import com.melvovan.drararix.lib.base.R;
import com.melvovan.drararix.module.cutout.databinding.CutoutActivityAiEnhanceResultBinding;
import com.melvovan.drararix.module.cutout.ui.enhance.AiEnhanceResultActivity;

import app.vip.VipManager;

/**
 * When the animation ends, the result screen's premiumTv is recolored from VipManager's remaining
 * count. Other animator callbacks are empty.
 */
public final class ResultPremiumColorListener implements Animator.AnimatorListener {
    public final AiEnhanceResultActivity activity;

    public ResultPremiumColorListener(AiEnhanceResultActivity activity) {
        this.activity = activity;
    }

    public void onAnimationEnd(Animator animator) {
        int i;
        int i2 = AiEnhanceResultActivity.DEFAULT_FLAG;
        AiEnhanceResultActivity activity = this.activity;
        CutoutActivityAiEnhanceResultBinding binding = (CutoutActivityAiEnhanceResultBinding) activity.getBinding();
        // A remaining count of zero or less picks colorE00000; positive counts pick colorPrimary.
        if (VipManager.Companion.getInstance().getRemainingCount() <= 0) {
            i = R.color.colorE00000;
        } else {
            i = R.color.colorPrimary;
        }
        // getColor resolves the resource id to the color int that setTextColor expects.
        binding.premiumTv.setTextColor(ContextCompat.getColor(activity.getApplicationContext(), i));
    }

    public void onAnimationStart(Animator animator) {
    }

    public void onAnimationCancel(Animator animator) {
    }

    public void onAnimationRepeat(Animator animator) {
    }
}
