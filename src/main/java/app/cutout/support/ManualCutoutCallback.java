/*
 * Relays the manual cutout view's state callbacks to the ManualCutoutSheet. Each report enables or
 * disables buttons through the sheet's binding.
 */
package app.cutout.support;

import cutout.ui.ManualCutoutMenu;
import cutout.ui.ManualCutoutMenuAdapter;

/** Updates the manual cutout panel's revoke/restore and polygon buttons and the first
 * menu item from the cutout view's state. */
public final class ManualCutoutCallback implements TouchStateListener {
    public final ManualCutoutSheet holder;

    public ManualCutoutCallback(ManualCutoutSheet holder) {
        this.holder = holder;
    }

    @Override
    public void setInteractionState(boolean canUndo, boolean canBoost) {
        // Polygon mode has its own revoke and apply buttons, which are separate from the revoke
        // and restore icons set in setZoomState.
        holder.getBinding().polygonRevokeBtn.setEnabled(canUndo);
        holder.getBinding().polygonApplyBtn.setEnabled(canBoost);
    }

    @Override
    public void setZoomState(boolean canUndo, boolean canBoost) {
        holder.getBinding().revokeIv.setEnabled(canUndo);
        holder.getBinding().restoreIv.setEnabled(canBoost);
        ManualCutoutMenuAdapter menuAdapter = holder.menuAdapter.getValue();
        boolean isMaskVisible = holder.getBinding().manualCutoutView.maskVisible;
        // getOrNull returns null for an empty item list, so the first item is only touched when it
        // exists; it is then enabled exactly when the mask is visible.
        ManualCutoutMenu v = kotlin.collections.CollectionsKt.getOrNull(menuAdapter.getItems(), 0);
        if (v != null) {
            v.setEnable(isMaskVisible);
        }
        // Notifying position 0 makes the adapter rebind the first row, so its new enabled state is
        // drawn.
        menuAdapter.notifyItemChanged(0);
    }
}
