/*
 * Opens the account host screen with the binding privacy extra, but only for event 3 with state 0
 * and only while PrivacyFlags holds an activity reference.
 */
package app.action;

import android.app.Activity;

import com.dratalor.accountui.ui.activity.AccountHostActivity;

import kotlin.jvm.functions.Function2;

import kotlin.Unit;

public final class BindingPrivacyListener implements Function2 {
    @Override
    public final Object invoke(Object event, Object state) {
        int eventValue = ((Integer) event).intValue();
        int stateValue = ((Integer) state).intValue();
        if (eventValue == 3 && stateValue == 0 && PrivacyFlags.activityRef != null) {
            // The reference can be present yet return null once the activity is gone, hence this
            // second check.
            Activity activity = PrivacyFlags.activityRef.get();
            if (activity != null) {
                AccountHostActivity.Launcher.INSTANCE.start(activity, "extra_method_privacy_affirm_binding");
            }
        }
        return Unit.INSTANCE;
    }
}
