/*
 * Deferred OutlineSheet step: if its binding exists, collapses the color panel and opens the width
 * panel.
 */
package app.cutout.dialog

class WidthSheetRunnable(private val owner: OutlineSheet) : Runnable {
    override fun run() {
        if (!owner.isBindingAvailable()) return
        owner.binding.colorSheet.collapse()
        owner.selectSheet(owner.binding.widthSheet, owner.binding.widthButton)
    }
}
