package app.cutout.support;

import android.view.View;

/** Passes the seek value, as a fraction of 100, to the manual cutout view; {@code type}
 * 2 passes {@code false} as the second argument. */
public final class ManualCutoutSeekListener implements ProgressValueChangeListener {
    public final ManualCutoutSheet holder;

    public ManualCutoutSeekListener(ManualCutoutSheet holder) {
        this.holder = holder;
    }

    @Override
    public void onItemAction(int progress, View param, int type) {
        holder.getBinding().manualCutoutView
                .setBrushSize((float) progress / 100.0f, type != 2);
    }
}
