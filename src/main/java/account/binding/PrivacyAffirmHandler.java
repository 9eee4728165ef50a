package account.binding;

import android.app.Activity;

import com.dratalor.accountui.ui.activity.AccountHostActivity;

import java.lang.ref.Reference;

public final class PrivacyAffirmHandler implements kotlin.jvm.functions.Function2 {
    @Override
    public final Object invoke(Object num, Object num2) {
        int intValue = (Integer) num;
        int intValue2 = (Integer) num2;
        // Event 2 sets forceHome when the flag is 1; otherwise it also clears oneKeyEnabled and
        // isBusy.
        if (intValue == 2) {
            AccountFlowHelper.forceHome = intValue2 == 1;
            if (!AccountFlowHelper.forceHome) {
                AccountFlowHelper.oneKeyEnabled = false;
                AccountFlowHelper.isBusy = false;
            }
        } else if (intValue == 3 && intValue2 == 0) {
            // Held weakly, so the activity may be gone; then nothing is started.
            Reference weakReference = AccountFlowHelper.currentActivity;
            if (weakReference != null) {
                Activity activity = (Activity) weakReference.get();
                if (activity != null) {
                    AccountHostActivity.Launcher.INSTANCE.start(activity, "extra_privacy_affirm");
                }
            }
        }
        return kotlin.Unit.INSTANCE;
    }
}
