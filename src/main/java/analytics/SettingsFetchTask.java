/*
 * Fetches app settings for the SDK application id and rebuilds the event rule store from their
 * JSON, unless attribution info reports limited tracking. Each stage runs only while
 * ExceptionGuard.isTracked returns false, and throwables are sent to ExceptionGuard.report instead
 * of escaping.
 */
package analytics;

import com.facebook.FacebookSdk;

import org.json.JSONException;
import org.json.JSONObject;

import app.guard.ExceptionGuard;
import internal.AppSettings;
import internal.AppSettingsManager;
import internal.AttributionInfo;

public final class SettingsFetchTask implements Runnable {
    @Override
    public final void run() {
        if (!ExceptionGuard.isTracked(EventSettingsManager.class)) {
            try {
                AttributionInfo attributionInfo = AttributionInfo.Companion.fromContext(FacebookSdk.getApplicationContext());
                // A null AttributionInfo counts as not limited, so settings are still fetched.
                if (attributionInfo == null || !attributionInfo.trackingLimited) {
                    EventSettingsManager settingsManager = EventSettingsManager.INSTANCE;
                    if (!ExceptionGuard.isTracked(settingsManager)) {
                        try {
                            AppSettings settings = AppSettingsManager.querySettings(FacebookSdk.getApplicationId(), false);
                            if (settings != null && settings.settingsJson != null) {
                                try {
                                    // Clearing comes before parsing, so malformed JSON leaves the
                                    // store empty: the JSONException is caught and the old rules
                                    // are not restored.
                                    EventRuleStore.getRules().clear();
                                    EventRuleStore.Companion.load(new JSONObject(settings.settingsJson));
                                } catch (JSONException unused) {
                                }
                            }
                        } catch (Throwable throwable) {
                            ExceptionGuard.report(throwable, settingsManager);
                        }
                    }
                    // Reached even when settings are null or unparsable or the inner block threw,
                    // since those are caught above; skipped only under limited tracking, an outer
                    // guard hit or an outer throw.
                    EventSettingsManager.fetched = true;
                }
            } catch (Throwable throwable) {
                ExceptionGuard.report(throwable, EventSettingsManager.class);
            }
        }
    }
}
