/*
 * Handles a two-integer event callback that updates AccountFlowHelper's shared static state or
 * opens the privacy-affirm screen.
 */
package account.binding;

import android.app.Activity;

import com.dratalor.accountui.ui.activity.AccountHostActivity;

import java.lang.ref.Reference;

public final class PrivacyAffirmHandler implements kotlin.jvm.functions.Function2 {
    @Override
    public final Object invoke(Object event, Object value) {
        int eventCode = (Integer) event;
        int flag = (Integer) value;
        // Event 2 sets forceHome from the flag: 1 turns it on, and any other value turns it off
        // and also clears oneKeyEnabled and isBusy. For example, (2, 0) leaves all three false.
        if (eventCode == 2) {
            AccountFlowHelper.forceHome = flag == 1;
            if (!AccountFlowHelper.forceHome) {
                AccountFlowHelper.oneKeyEnabled = false;
                AccountFlowHelper.isBusy = false;
            }
        } else if (eventCode == 3 && flag == 0) {
            // Event 3 with flag 0 opens the host screen in privacy-affirm mode, but only if the
            // held activity is still reachable; every other pair is ignored.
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
