package account.binding;

import android.app.Activity;

import com.dratalor.accountui.ui.activity.AccountHostActivity;

import java.lang.ref.Reference;

public final class BindingAffirmHandler implements kotlin.jvm.functions.Function2 {
    @Override
    public final Object invoke(Object num, Object num2) {
        // Both arguments must be Integers; other types throw ClassCastException.
        int intValue = (Integer) num;
        int intValue2 = (Integer) num2;
        // Only event 3 with flag 0 acts, and only while the weakly held activity is still alive.
        if (intValue == 3 && intValue2 == 0) {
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
