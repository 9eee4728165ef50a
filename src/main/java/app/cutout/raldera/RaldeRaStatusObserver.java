package app.cutout.raldera;

import androidx.lifecycle.Observer;

import com.melvovan.drararix.module.cutout.ui.swap_face.AIRaldeRaActivity;

import app.events.ActivityResultEvent;
import app.providers.ActivityNavigator;

public final class RaldeRaStatusObserver implements Observer {
    public final AIRaldeRaActivity activity;

    public RaldeRaStatusObserver(AIRaldeRaActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onChanged(Object obj) {
        ActivityResultEvent activityResultEvent = (ActivityResultEvent) obj;
        int defaultPosition = AIRaldeRaActivity.DEFAULT_POSITION;
        // Only a result code of exactly 1 navigates. Any other code is ignored.
        if (activityResultEvent.resultCode == 1) {
            ActivityNavigator.navigate(this.activity);
        }
    }
}
