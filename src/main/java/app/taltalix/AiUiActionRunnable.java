/*
 * A Kotlin no-argument function whose action is picked by the type code, with target cast to
 * match. Type 0 clears a list screen's loading tip. Type 1 marks an enhance result as saved and
 * shows its tips popup. Any other value clicks a login button.
 */
package app.taltalix;

import com.dratalor.account.main.databinding.WxaccountLayoutAccountLoginLessPwdCnBinding;
import com.melvovan.drararix.module.cutout.ui.ai_background.TaltaLixListActivity;
import com.melvovan.drararix.module.cutout.ui.enhance.AiEnhanceResultActivity;

import kotlin.jvm.functions.Function0;

import kotlin.Unit;

public final class AiUiActionRunnable implements Function0 {
    public final Object target;
    public final int type;

    public AiUiActionRunnable(Object target, int type) {
        this.type = type;
        this.target = target;
    }

    @Override
    public final Object invoke() {
        switch (type) {
            // Type and target must agree. A mismatched pair fails the cast with ClassCastException
            // when the function is invoked.
            case 0:
                ((TaltaLixListActivity) target).loadingTip = null;
                return Unit.INSTANCE;

            case 1:
                AiEnhanceResultActivity activity = (AiEnhanceResultActivity) target;
                activity.isSaved = true;
                activity.showSaveTipsPopup();
                return Unit.INSTANCE;

            default:
                WxaccountLayoutAccountLoginLessPwdCnBinding binding = (WxaccountLayoutAccountLoginLessPwdCnBinding) target;
                // performClick runs the button's own click listener, so this reuses whatever the
                // login button does on a tap.
                binding.tvLogin.performClick();
                return Unit.INSTANCE;
        }
    }
}
