/*
 * Observer that finishes the photo enhance screen on every SimpleEvent it receives; the event is
 * only cast, never inspected.
 */
package app.cutout.enhance2;

import androidx.lifecycle.Observer;

import app.event.SimpleEvent;
import com.melvovan.drararix.module.cutout.ui.enhance.PhotoEnhanceActivity;

public final class EnhanceFinishObserver implements Observer {
    public final PhotoEnhanceActivity activity;


    public EnhanceFinishObserver(PhotoEnhanceActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onChanged(Object obj) {
        SimpleEvent simpleEvent = (SimpleEvent) obj;
        int i = PhotoEnhanceActivity.MODE_NONE;
        this.activity.finish();
    }
}
