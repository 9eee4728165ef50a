/*
 * Pauses playback of a RalteRexRemoveActivity and shows the selection box again.
 */
package ui.callbacks;

import com.melvovan.drararix.module.cutout.databinding.CutoutActivityRalteRexRemoveBinding;
import com.melvovan.drararix.module.cutout.ui.video.RalteRexRemoveActivity;

public final class PausePlaybackRunnable implements Runnable {
    public final RalteRexRemoveActivity activity;

    public PausePlaybackRunnable(RalteRexRemoveActivity ralteRexRemoveActivity) {
        this.activity = ralteRexRemoveActivity;
    }

    @Override
    public final void run() {
        RalteRexRemoveActivity ralteRexRemoveActivity = this.activity;
        // Skipped after destruction, so a delayed post cannot touch a destroyed activity's player
        // or views.
        if (ralteRexRemoveActivity.isDestroyed()) {
            return;
        }
        ralteRexRemoveActivity.getPlayer().pause();
        // Removing seekRunnable from the root view cancels the delayed post that SeekBarListener
        // makes on the same view.
        ralteRexRemoveActivity.getBinding().getRoot().removeCallbacks(ralteRexRemoveActivity.seekRunnable);
        ((CutoutActivityRalteRexRemoveBinding) ralteRexRemoveActivity.getBinding()).boxSelectionView.setShowBox(true);
    }
}
