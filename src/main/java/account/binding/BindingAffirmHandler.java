/*
 * Reacts to a two-integer callback where only the pair (3, 0) has an effect: it opens the account
 * host screen in its binding privacy-affirm mode from the activity that AccountFlowHelper
 * currently holds.
 */
package account.binding;

import android.app.Activity;

import com.dratalor.accountui.ui.activity.AccountHostActivity;

import java.lang.ref.Reference;

public final class BindingAffirmHandler implements kotlin.jvm.functions.Function2 {
    @Override
    public final Object invoke(Object event, Object value) {
        int eventCode = (Integer) event;
        int flag = (Integer) value;
        if (eventCode == 3 && flag == 0) {
            // The activity sits behind a Reference that may be unset or already cleared; in both
            // cases the launch is skipped without any error.
            Reference weakReference = AccountFlowHelper.currentActivity;
            if (weakReference != null) {
                Activity activity = (Activity) weakReference.get();
                if (activity != null) {
                    AccountHostActivity.Launcher.INSTANCE.start(activity, "extra_method_privacy_affirm_binding");
                }
            }
        }
        return kotlin.Unit.INSTANCE;
    }
}
