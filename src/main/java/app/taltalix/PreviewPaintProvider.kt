/*
 * Does one of four jobs picked by type: saving the preview image, building a shadowed background
 * paint from a Context, clearing an enhance flag, or scheduling a delayed task on a view. Branches
 * with only side effects return Unit.
 */
package app.taltalix

import android.content.Context
import android.content.res.Resources
import androidx.core.content.ContextCompat
import app.cutout.cache.PaintFactory
import com.melvovan.drararix.lib.base.R
import com.melvovan.drararix.module.cutout.ui.ai_background.BackgroundImagePreviewActivity
import com.melvovan.drararix.module.cutout.ui.enhance.AiEnhanceResultActivity
import view.helper.ActionCallback
import kotlin.reflect.KClass

class PreviewPaintProvider(private val target: Any, private val type: Int) : () -> Any? {

    override fun invoke(): Any? {
        return when (type) {
            0 -> {
                val activity = target as BackgroundImagePreviewActivity
                activity.saveCurrentImage()
                Unit
            }
            1 -> {
                val context = target as Context
                PaintFactory.create(1, true).apply {
                    color = ContextCompat.getColor(context, R.color.colorF7F8FA)
                    // 10dp in pixels, converted to the requested number type
                    val radius = Resources.getSystem().displayMetrics.density * 10 + 0.5f
                    // The type is fixed to Float, so the Float branch always runs and the radius
                    // is used as is; for example, density 3 gives 30.5 pixels.
                    val valueType: KClass<*> = Float::class
                    val shadowRadius: Float = when (valueType) {
                        Int::class -> radius.toInt() as Float
                        Float::class -> radius
                        else -> throw IllegalStateException("Type not support.")
                    }
                    // Zero offsets spread the shadow evenly on every side of what the paint draws.
                    setShadowLayer(
                        shadowRadius,
                        0f,
                        0f,
                        ContextCompat.getColor(context, R.color.color298C8B99)
                    )
                }
            }
            2 -> {
                val activity = target as AiEnhanceResultActivity
                activity.IS_ENHANCE_FLAG = false
                Unit
            }
            else -> {
                val controller = target as ActionCallback
                // Posts the task built from the controller to run one second later on the view's
                // thread; the boolean result of postDelayed is ignored.
                controller.binding.root.postDelayed(androidx.profileinstaller.f_2(controller, 1), 1000)
                Unit
            }
        }
    }
}
