/*
 * Observer that closes the AI enhance screen whenever a painting-finish event arrives; the event
 * is only cast, not read, so any emission ends the screen.
 */
package app.cutout.enhance2;

import androidx.lifecycle.Observer;

import com.melvovan.drararix.module.cutout.ui.enhance.AiEnhanceActivity;
import painting.PaintingFinishEvent;

public final class AiEnhanceFinishObserver implements Observer {
    public final AiEnhanceActivity activity;


    public AiEnhanceFinishObserver(AiEnhanceActivity aiEnhanceActivity) {
        this.activity = aiEnhanceActivity;
    }

    @Override
    public final void onChanged(Object obj) {
        PaintingFinishEvent paintingFinishEvent = (PaintingFinishEvent) obj;
        int i = AiEnhanceActivity.DEFAULT_INDEX;
        this.activity.finish();
    }
}
