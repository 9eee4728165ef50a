/*
 * Prints the failed preview load's stack trace, then dismisses the panel.
 */
package app.cutout.enhance3

suspend fun LoadPreviewBitmapErrorSuspend(
    error: Throwable, layout: EnhanceFilterPanel
) {
    error.printStackTrace()
    layout.dismiss(false)
}
