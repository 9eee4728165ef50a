/*
 * Mirrors the manual cutout editor's state onto its controls. Anchor changes toggle the polygon
 * revoke and apply buttons. General state changes toggle revokeIv and restoreIv, and enable the
 * first menu item from canContinueEdit.
 */
package app.cutout.support

internal class ManualCutoutControlsCallback(private val controller: ManualCutoutController) : ManualCutoutCallback {

    override fun onAnchorStateChanged(canRevoke: Boolean, canApply: Boolean) {
        controller.binding.polygonRevokeBtn.isEnabled = canRevoke
        controller.binding.polygonApplyBtn.isEnabled = canApply
    }

    override fun onStateChanged(canRecover: Boolean, canRestore: Boolean) {
        controller.binding.revokeIv.isEnabled = canRecover
        controller.binding.restoreIv.isEnabled = canRestore
        val adapter = controller.menuAdapter.value
        val canContinueEdit = controller.binding.manualCutoutView.canContinueEdit
        // getOrNull skips an empty item list, but notifyItemChanged(0) still runs.
        adapter.items.getOrNull(0)?.isEnabled = canContinueEdit
        adapter.notifyItemChanged(0)
    }
}
