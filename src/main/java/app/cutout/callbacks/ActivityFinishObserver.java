/*
 * Finishes the held activity whenever the observed value changes.
 */
package app.cutout.callbacks;

import androidx.lifecycle.Observer;

import com.melvovan.drararix.module.cutout.ui.cutout.CutoutActivity;

public final class ActivityFinishObserver implements Observer {
    public final CutoutActivity activity;

    public ActivityFinishObserver(final CutoutActivity activity) {
        this.activity = activity;
    }

    /**
     * Each emission, null included, calls finish, because the value itself is never read.
     */
    @Override
    public final void onChanged(final Object event) {
        this.activity.finish();
    }
}
