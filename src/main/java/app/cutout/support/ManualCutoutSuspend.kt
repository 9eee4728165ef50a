package app.cutout.support

class ManualCutoutSuspend(
    private val target: ManualCutoutSheet,
) : suspend (ManualCutoutInfo) -> Unit {
    override suspend fun invoke(info: ManualCutoutInfo) {
        // The loading dialog is closed before onConfirm, and the panel is dismissed last. Allowing
        // state loss avoids an exception if state was already saved.
        target.loadingDialog?.dismissAllowingStateLoss()
        target.onConfirm(
            info.cutoutBitmap,
            info.maskCachePath,
            info.x,
            info.y,
            info.cutoutCachePath
        )
        target.dismiss()
    }
}
