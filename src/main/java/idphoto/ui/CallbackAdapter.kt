package idphoto.ui

import android.content.res.Resources
import android.graphics.Bitmap
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.melvovan.common.cutout.data.FilterInfo
import com.melvovan.drararix.module.cutout.ui.enhance.PhotoEnhanceActivity

/**
 * One callback for two screens, chosen by idx. 0 handles a color pick in ColorFragment, and any
 * other value applies a filter in PhotoEnhanceActivity. ctx and both arguments must match the
 * branch or the casts throw.
 */
class CallbackAdapter(
    val ctx: Any,
    val idx: Int
) : Function2<Any?, Any?, Any> {
    override fun invoke(p1: Any?, p2: Any?): Any {
        when (idx) {
            0 -> ColorPickCallback(ctx as ColorFragment).invoke(p1, p2)
            else -> {
                val originalBitmap: Bitmap = p1 as Bitmap
                val filter: FilterInfo = p2 as FilterInfo
                val ac: PhotoEnhanceActivity = ctx as PhotoEnhanceActivity
                val currentEnhanceMode = PhotoEnhanceActivity.MODE_NONE
                // With no selected image the callback does nothing.
                val selectedImageInfo = ac.getSelectedImageInfo() ?: return Unit
                val currentImageInfo = selectedImageInfo.copy(filterInfo = filter)
                ac.binding.enhanceView.setImageInfo(
                    currentImageInfo,
                    4
                )
            }
        }
        return Unit
    }
}
