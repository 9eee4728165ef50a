package app.cutout.watermark

/**
 * Selects [color] in the background menu's colour page; a null colour leaves the selection.
 */
class ApplyColorTask(private val fragment: CutoutBackgroundFragment, private val color: String?) : Runnable {
    override fun run() {
        if (fragment.isBindingActive()) {
            color?.let { fragment.applyColor(it) }
        }
    }
}
