/*
 * Builds a new object picked by type: an AiStyleLoader for the background preview screen, a paint
 * styled from a ProgressSliderView's settings, or a shadowed background paint from a Context. The
 * target must be the class that its branch casts to.
 */
package app.taltalix

import android.content.Context
import android.content.res.Resources
import androidx.core.content.ContextCompat
import app.cutout.cache.PaintFactory
import app.cutout.aistyle.AiStyleLoader
import app.user.UserManager
import com.melvovan.drararix.lib.base.R
import com.melvovan.drararix.module.cutout.ui.ai_background.BackgroundImagePreviewActivity
import com.melvovan.drararix.module.cutout.view.ProgressSliderView
import kotlin.reflect.KClass

class PreviewProviderFactory(
    private val target: Any,
    private val type: Int
) : () -> Any? {

    override fun invoke(): Any? {
        return when (type) {
            0 -> {
                val activity = target as BackgroundImagePreviewActivity
                // The loader gets the current user state and a BackgroundItemUpdater bound to the
                // activity.
                AiStyleLoader(
                    UserManager.getInstance().userState,
                    BackgroundItemUpdater(activity)
                )
            }
            1 -> {
                val view = target as ProgressSliderView
                PaintFactory.create(1, true).apply {
                    color = view.indicatorColorValue
                    // The slider's bottomGap serves as the shadow blur radius, together with the
                    // slider's own offsets and elevation color.
                    setShadowLayer(
                        view.bottomGap,
                        view.shadowOffsetX,
                        view.shadowOffsetY,
                        view.indicatorElevationColorValue
                    )
                }
            }
            else -> {
                val context = target as Context
                // Builds the same paint as PreviewPaintProvider's type 1, with fill colorF7F8FA
                // and zero offsets; for example, density 2.75 gives a shadow radius of 28.
                PaintFactory.create(1, true).apply {
                    color = ContextCompat.getColor(context, R.color.colorF7F8FA)
                    // 10dp in pixels, converted to the requested number type
                    val radius = Resources.getSystem().displayMetrics.density * 10 + 0.5f
                    val valueType: KClass<*> = Float::class
                    val shadowRadius: Float = when (valueType) {
                        Int::class -> radius.toInt() as Float
                        Float::class -> radius
                        else -> throw IllegalStateException("Type not support.")
                    }
                    setShadowLayer(
                        shadowRadius,
                        0f,
                        0f,
                        ContextCompat.getColor(context, R.color.color298C8B99)
                    )
                }
            }
        }
    }
}
