package app.cutout.enhance;

import androidx.lifecycle.Observer;

import com.melvovan.drararix.module.cutout.ui.enhance.PhotoEnhanceActivity;

/**
 * Finishes the enhance activity on any emitted value, ignoring the value.
 */
public final class EnhanceFinishObserver implements Observer {
    public final PhotoEnhanceActivity activity;

    public EnhanceFinishObserver(PhotoEnhanceActivity activity) {
        this.activity = activity;
    }

    public void onChanged(Object event) {
        this.activity.finish();
    }
}
