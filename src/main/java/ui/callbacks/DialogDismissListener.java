/*
 * Clears the activity's dialog field when the box-selection dialog is dismissed, so the activity
 * no longer holds the dismissed dialog.
 */
package ui.callbacks;

import boxselection.OnDismissListener;

import com.melvovan.drararix.module.cutout.ui.video.RalteRexRemoveActivity;

public final class DialogDismissListener implements OnDismissListener {
    public final RalteRexRemoveActivity activity;

    public DialogDismissListener(RalteRexRemoveActivity ralteRexRemoveActivity) {
        this.activity = ralteRexRemoveActivity;
    }

    @Override
    public final void onDismissed() {
        this.activity.dialog = null;
    }
}
