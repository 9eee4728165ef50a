package app.cutout.support

class ManualCutoutSuspend(
    private val target: ManualCutoutPanel,
) : suspend (ManualCutoutPanel.ManualCutoutInfo) -> Unit {
    override suspend fun invoke(info: ManualCutoutPanel.ManualCutoutInfo) {
        // The loading dialog is closed before onSave, and the panel is dismissed last. Allowing
        // state loss avoids an exception if state was already saved.
        target.loadingDialog?.dismissAllowingStateLoss()
        target.onSave(
            info.cutoutBitmap,
            info.maskCachePath,
            info.width,
            info.height,
            info.cutoutCachePath
        )
        target.dismiss()
    }
}
