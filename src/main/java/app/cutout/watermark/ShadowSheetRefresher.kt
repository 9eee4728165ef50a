/*
 * Runnable that, only while the given fragment is still added, asks each of its four sheets (blur,
 * color, move, shortness) for a new layout pass and then sets every sheet's progress to 0f.
 */
package app.cutout.watermark

class ShadowSheetRefresher(
    private val fragment: ShadowAdjustFragment
) : Runnable {
    override fun run() {
        // Returning here means a late run touches no views of a fragment that is not added.
        if (!fragment.isAdded) {
            return
        }
        fragment.binding.blurSheet.let {
            it.requestLayout()
        }
        fragment.binding.colorSheet.let {
            it.requestLayout()
        }
        fragment.binding.moveSheet.let {
            it.requestLayout()
        }
        fragment.binding.shortnessSheet.let {
            it.requestLayout()
        }
        fragment.binding.blurSheet.progress = 0f
        fragment.binding.colorSheet.progress = 0f
        fragment.binding.moveSheet.progress = 0f
        fragment.binding.shortnessSheet.progress = 0f
    }
}
