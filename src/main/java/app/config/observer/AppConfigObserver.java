package app.config.observer;

import android.os.Bundle;

import androidx.lifecycle.Observer;

import app.util.RegionFlags;
import appcontext.AppContextHolder;

public final class AppConfigObserver implements Observer {
    @Override
    public final void onChanged(Object obj) {
        AppContextHolder.EnvFlags holder = AppContextHolder.EnvFlags.getInstance();
        Bundle it = (Bundle) obj;
        boolean isTest = it.getBoolean("isTest", com.pelnemex.common.business.api.AppConfig.meta().isDebug());
        boolean z = it.getBoolean("isEggControl", false);
        boolean z2 = it.getBoolean("isCN", true);
        RegionFlags.isEggControl = z;
        RegionFlags.isCn = z2;
        holder.setDebug(isTest);
    }
}
