package app.cutout.enhance3

suspend fun LoadPreviewBitmapErrorSuspend(
    it: Throwable, layout: EnhanceFilterPanel
) {
    // Any preview load failure closes the panel; the stack trace is only printed.
    it.printStackTrace()
    layout.dismiss(false)
}
