/*
 * Prints a failed beauty load's stack trace, then dismisses the layout.
 */
package app.cutout.layout

class BeautyLoadErrorHandler(private val exception: Throwable, private val layout: CutoutBeautyLayout) {
    fun handle() {
        exception.printStackTrace()
        layout.dismiss(false)
    }
}
