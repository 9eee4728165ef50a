/*
 * Dismisses the batch apply dialog only while it is still added, allowing state loss, so a run
 * that arrives late does nothing.
 */
package cutout.dialog

class DismissRunnable(private val dialog: BatchApplyDialog): Runnable {
    override fun run() {
        if (dialog.isAdded) {
            dialog.dismissAllowingStateLoss()
        }
    }
}
