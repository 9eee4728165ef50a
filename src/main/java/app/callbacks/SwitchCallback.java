/*
 * Wraps one fragment for two callbacks: switch changes are forwarded to the ShadowAdjustFragment's
 * switchStateListener, and Map activity results are dispatched through the fragment as a
 * ResultHost MapResultTask.
 */
package app.callbacks;

import androidx.activity.result.ActivityResultCallback;
import androidx.fragment.app.Fragment;

import app.cutout.shadow.SwitchStateListener;
import app.cutout.watermark.ShadowAdjustFragment;
import com.melvovan.drararix.lib.common.view.SwitchButton;

import java.util.Map;

public final class SwitchCallback implements ActivityResultCallback, SwitchButton.OnSwitchChangeListener {

    public final Fragment fragment;

    /**
     * The fragment only has to be the type that the path actually used casts it to; a mismatch
     * throws ClassCastException when that callback fires.
     */
    public SwitchCallback(Fragment activity) {
        fragment = activity;
    }

    @Override
    public void onSwitchChanged(boolean isOn) {
        SwitchStateListener listener = ((ShadowAdjustFragment) fragment).switchStateListener;
        // With no listener attached, the switch change is dropped and nothing else happens.
        if (listener != null) {
            listener.onSwitchStateChanged(isOn);
        }
    }

    @Override
    public void onActivityResult(Object result) {
        ResultHost host = (ResultHost) fragment;
        Map map = (Map) result;
        host.dispatch(new ResultHost.MapResultTask(host, map));
    }
}
