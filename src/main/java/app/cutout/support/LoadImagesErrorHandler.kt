/*
 * Prints the stack trace of a load failure, then dismisses the owning sheet.
 */
package app.cutout.support

class LoadImagesErrorHandler(private val owner: ManualCutoutSheet, private val error: Throwable) {
    fun handle() {
        error.printStackTrace()
        owner.dismiss()
    }
}
