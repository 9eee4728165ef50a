/*
 * Prints the error's stack trace, then dismisses the owning controller.
 */
package app.cutout.support

class LoadCropImageErrorHandler(
    val error: Throwable,
    val owner: CutoutCropController
) {

    fun handle() {
        error.printStackTrace()
        owner.dismiss()
    }
}
