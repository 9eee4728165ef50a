/*
 * Finishes the RalteRexRemoveActivity on every value it observes; the value itself is never read,
 * so any emission, null included, closes the screen.
 */
package ui.callbacks;

import androidx.lifecycle.Observer;

import com.melvovan.drararix.module.cutout.ui.video.RalteRexRemoveActivity;

public final class ActivityFinishObserver implements Observer {
    public final RalteRexRemoveActivity activity;

    public ActivityFinishObserver(RalteRexRemoveActivity ralteRexRemoveActivity) {
        this.activity = ralteRexRemoveActivity;
    }

    @Override
    public final void onChanged(Object value) {
        this.activity.finish();
    }
}
