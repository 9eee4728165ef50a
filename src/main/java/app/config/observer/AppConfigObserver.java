/*
 * Copies three boolean flags from a configuration Bundle into global state: two static RegionFlags
 * fields and the debug setting of the shared EnvFlags instance.
 */
package app.config.observer;

import android.os.Bundle;

import androidx.lifecycle.Observer;

import app.util.RegionFlags;
import appcontext.AppContextHolder;

public final class AppConfigObserver implements Observer {
    @Override
    public final void onChanged(Object obj) {
        AppContextHolder.EnvFlags holder = AppContextHolder.EnvFlags.getInstance();
        Bundle config = (Bundle) obj;
        // Missing keys fall back to defaults: test mode follows the app config's debug flag, egg
        // control is false and CN is true.
        boolean isTest = config.getBoolean("isTest", com.pelnemex.common.business.api.AppConfig.meta().isDebug());
        boolean isEggControl = config.getBoolean("isEggControl", false);
        boolean isCn = config.getBoolean("isCN", true);
        RegionFlags.isEggControl = isEggControl;
        RegionFlags.isCn = isCn;
        holder.setDebug(isTest);
    }
}
