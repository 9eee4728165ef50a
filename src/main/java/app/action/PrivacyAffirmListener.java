/*
 * Tracks the privacy agreement in the shared PrivacyFlags statics and opens the privacy affirm
 * screen. Event 2 records the agreement from its state; event 3 with state 0 launches the host
 * activity.
 */
package app.action;

import android.app.Activity;

import com.dratalor.accountui.ui.activity.AccountHostActivity;

import kotlin.jvm.functions.Function2;

import kotlin.Unit;

public final class PrivacyAffirmListener implements Function2 {
    @Override
    public final Object invoke(Object event, Object state) {
        int eventValue = ((Integer) event).intValue();
        int stateValue = ((Integer) state).intValue();
        if (eventValue == 2) {
            // Only state 1 counts as agreed: (2, 0) clears agreed and both related flags, while
            // (2, 1) sets agreed and leaves the related flags as they were.
            PrivacyFlags.agreed = stateValue == 1;
            if (!PrivacyFlags.agreed) {
                PrivacyFlags.relatedAgreedFirst = false;
                PrivacyFlags.relatedAgreedSecond = false;
            }
        } else if (eventValue == 3 && stateValue == 0 && PrivacyFlags.activityRef != null) {
            Activity activity = PrivacyFlags.activityRef.get();
            if (activity != null) {
                AccountHostActivity.Launcher.INSTANCE.start(activity, "extra_privacy_affirm");
            }
        }
        return Unit.INSTANCE;
    }
}
