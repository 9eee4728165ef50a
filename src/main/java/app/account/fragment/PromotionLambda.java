/*
 * Deferred action whose type field picks the work. Type 0 reads the promotion type from a
 * VipPromotionDialog's arguments. Any other type clicks the tvVerify view of a safety-verify
 * binding. Each case casts target to its own class, so target must match type.
 */
package app.account.fragment;

import android.os.BaseBundle;

import com.dratalor.account.main.databinding.WxaccountFragmentSafetyVerifyBinding;

import app.functional.Function0;

import kotlin.Unit;

public final class PromotionLambda implements Function0 {
   public final int type;
   public final Object target;

   public PromotionLambda(Object target, int type) {
      this.type = type;
      this.target = target;
   }

   @Override
   public final Object invoke() {
      switch (type) {
         case 0:
            VipPromotionDialog dialog = (VipPromotionDialog)this.target;
            BaseBundle arguments = dialog.getArguments();
            if (arguments != null) {
               // 127 is returned both when there is no arguments bundle and when the bundle lacks
               // the promotion_type key.
               return arguments.getInt("promotion_type", 127);
            } else {
               return 127;
            }
        default:
            WxaccountFragmentSafetyVerifyBinding binding = (WxaccountFragmentSafetyVerifyBinding)this.target;
            binding.tvVerify.performClick();
            return Unit.INSTANCE;
      }
   }
}
