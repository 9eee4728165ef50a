/*
 * Kind 0 runs a new ResetActionProvider on a ManualCutoutSheet and returns Unit. Any other kind
 * returns AccountWechatHomeActivity.onPolicyAccepted for the target activity.
 */
package app.cutout.support;

import com.dratalor.accountui.ui.activity.AccountWechatHomeActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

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
         case 0:
            // A new provider is made for each call, so nothing is carried over between resets.
            new ResetActionProvider((ManualCutoutSheet) target).invoke();
            return Unit.INSTANCE;
         default:
            return AccountWechatHomeActivity.onPolicyAccepted((AccountWechatHomeActivity)target);
      }
   }
}
