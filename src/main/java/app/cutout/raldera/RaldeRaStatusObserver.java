/*
 * Observer of activity-result events that hands the activity to ActivityNavigator.navigate when an
 * event with result code 1 arrives.
 */
package app.cutout.raldera;

import androidx.lifecycle.Observer;

import com.melvovan.drararix.module.cutout.ui.swap_face.AIRaldeRaActivity;

import event.ActivityResultEvent;
import app.providers.ActivityNavigator;

public final class RaldeRaStatusObserver implements Observer<ActivityResultEvent> {
    public final AIRaldeRaActivity activity;

    public RaldeRaStatusObserver(AIRaldeRaActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onChanged(ActivityResultEvent activityResultEvent) {
        // Events with any other result code are ignored.
        if (activityResultEvent.resultCode == 1) {
            ActivityNavigator.navigate(this.activity);
        }
    }
}
