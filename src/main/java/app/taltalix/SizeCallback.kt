package app.taltalix

import ai.painting.PaintingRatioData
import app.cutout.taltalix.TaltaLixConfigFragment
import com.melvovan.drararix.module.cutout.data.CutSize
import com.melvovan.drararix.module.cutout.ui.ai_background.TaltaLixGeneratorActivity

const val DRAW_FRAME = 0

/**
 * Applies a chosen cut size to the generator, or clears the best ratio option of the config sheet.
 */
class SizeCallback(
    private val target: Any, private val tag: Int
) : (Any?) -> Any {

    /**
     * Tag DRAW_FRAME expects the generator activity and a CutSize. Other tags expect
     * TaltaLixConfigFragment and a PaintingRatioData, which is only cast.
     */
    override fun invoke(p1: Any?): Any {
        when (tag) {
            DRAW_FRAME -> OriginSizeCallback(target as TaltaLixGeneratorActivity).invoke(p1 as CutSize)
            else -> {
                val fragment = target as TaltaLixConfigFragment
                p1 as PaintingRatioData
                fragment.binding.bestRatioTv.isChecked = false
            }
        }
        // Always returns Unit.
        return Unit
    }
}
