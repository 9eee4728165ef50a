package app.cutout.support;

import com.dratalor.accountui.ui.activity.AccountWechatHomeActivity;
import com.melvovan.drararix.module.cutout.databinding.CutoutLayoutNewManualCutoutBinding;

import app.analytics.EventTracker;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Target must be a ManualCutoutSheet for kind 0 and an AccountWechatHomeActivity otherwise.
 */
public final class ManualCutoutResetAction implements Function0 {
   public final int kind;
   public final Object target;

   public ManualCutoutResetAction(Object target, int kind) {
      this.kind = kind;
      this.target = target;
   }

   @Override
   public final Object invoke() {
      int kind = this.kind;
      Object target = this.target;
      switch (kind) {
         // Resets the manual cutout view, then records the reset click; the view is reset even if
         // tracking fails.
         case 0:
            ((CutoutLayoutNewManualCutoutBinding)((ManualCutoutSheet)target).getBinding()).manualCutoutView.reset();
            EventTracker.provider.commonParams();
            EventTracker.trackEvent("click_Refine_Reset");
            return Unit.INSTANCE;
         default:
            // Returns whatever onPolicyAccepted returns.
            return AccountWechatHomeActivity.onPolicyAccepted((AccountWechatHomeActivity)target);
      }
   }
}
