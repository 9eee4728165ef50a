/*
 * Observer that finishes the preview activity for any emitted SimpleEvent, whatever its content. A
 * value of another type throws ClassCastException before finish is reached.
 */
package app.cutout.callbacks;

import androidx.lifecycle.Observer;

import com.melvovan.drararix.module.cutout.ui.cutout.CutoutPreviewActivity;

import app.event.SimpleEvent;

public final class FinishObserver implements Observer {
    public final CutoutPreviewActivity activity;

    public FinishObserver(CutoutPreviewActivity cutoutPreviewActivity) {
        this.activity = cutoutPreviewActivity;
    }

    @Override
    public final void onChanged(Object event) {
        SimpleEvent simpleEvent = (SimpleEvent) event;
        this.activity.finish();
    }
}
