/*
 * Runnable that turns on the Facebook SDK's IntegrityManager and sets its sampling flag from the
 * FBSDKFeatureIntegritySample gatekeeper for the current application id, defaulting to false.
 * CrashShieldHandler guards it at two levels. The task does nothing while ModelRepository is
 * flagged as crashing, and it skips the IntegrityManager step while that class is flagged. Any
 * Throwable is passed to the handler under the class whose block raised it.
 */
package app.sdk.model;

import com.facebook.FacebookSdk;
import com.facebook.appevents.integrity.IntegrityManager;
import com.facebook.internal.FetchedAppGateKeepersManager;
import com.facebook.internal.instrument.crashshield.CrashShieldHandler;

public final class FeatureIntegrityTask implements Runnable {
    @Override // java.lang.Runnable
    public final void run() {
        if (CrashShieldHandler.isObjectCrashing(ModelRepository.class)) {
            return;
        }
        try {
            if (!CrashShieldHandler.isObjectCrashing(IntegrityManager.class)) {
                try {
                    // enabled is set before the gatekeeper lookup, so a throw in that lookup
                    // leaves enabled true and isSampleEnabled unchanged.
                    IntegrityManager.enabled = true;
                    IntegrityManager.isSampleEnabled = FetchedAppGateKeepersManager.getGateKeeperForKey("FBSDKFeatureIntegritySample", FacebookSdk.getApplicationId(), false);
                } catch (Throwable e) {
                    CrashShieldHandler.handleThrowable(e, IntegrityManager.class);
                }
            }
        } catch (Throwable e) {
            CrashShieldHandler.handleThrowable(e, ModelRepository.class);
        }
    }
}
