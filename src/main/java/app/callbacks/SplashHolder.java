/*
 * Serves two callbacks from one holder, cast differently by each: as an activity-result callback
 * it treats holder as a ResultHost and dispatches the Boolean in a FirstBooleanResultTask, and as
 * a splash keep-on-screen condition it treats holder as a SplashActivity.
 */
package app.callbacks;

import androidx.activity.result.ActivityResultCallback;
import androidx.core.splashscreen.SplashScreen;

import com.melvovan.drararix.module.main.ui.splash.SplashActivity;

public final class SplashHolder implements ActivityResultCallback, SplashScreen.KeepOnScreenCondition {
    public final Object holder;

    public SplashHolder(Object holder) {
        this.holder = holder;
    }

    @Override
    public void onActivityResult(Object granted) {
        ResultHost host = (ResultHost) holder;
        Boolean value = (Boolean) granted;
        host.dispatch(new ResultHost.FirstBooleanResultTask(host, value));
    }

    @Override
    public boolean shouldKeepOnScreen() {
        // While splashDelayDone is false this returns true and the splash stays up; once it is
        // set, the splash may go.
        return !((SplashActivity) this.holder).splashDelayDone.get();
    }
}
