/*
 * Prints a preview-loading failure and dismisses the layout as not closed by a click.
 */
package app.cutout.enhance3

suspend fun loadPreviewBitmapError(
    error: Throwable,
    layout: EnhanceImageAdjustLayout
) {
    error.printStackTrace()
    layout.dismiss(isFromCloseClick = false)
}
