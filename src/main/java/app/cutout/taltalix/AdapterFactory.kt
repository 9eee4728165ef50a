package app.cutout.taltalix

import android.content.res.Resources
import ai.painting.AiPaintingRatioAdapter
import app.taltalix.SizeCallback
import app.cutout.BgColorAdapter
import app.cutout.callbacks.PreviewTransformCallback
import com.melvovan.drararix.module.cutout.ui.cutout.CutoutPreviewActivity

/**
 * Lazy initializer. Type 0 builds the ratio adapter for TaltaLixConfigFragment; any other type
 * builds the colour adapter for CutoutPreviewActivity. If target does not match type, the cast
 * throws.
 */
class AdapterFactory(
    private val target: Any,
    private val type: Int
) : () -> Any {
    override fun invoke(): Any {
        return when (type) {
            0 -> {
                val fragment = target as TaltaLixConfigFragment
                AiPaintingRatioAdapter(1, fragment.requireContext(), SizeCallback(fragment, 1))
            }
            else -> {
                val activity = target as CutoutPreviewActivity
                // 8dp in pixels
                val itemSpace = (Resources.getSystem().displayMetrics.density * 8 + 0.5f).toInt()
                BgColorAdapter(itemSpace, PreviewTransformCallback(activity), 1)
            }
        }
    }
}
