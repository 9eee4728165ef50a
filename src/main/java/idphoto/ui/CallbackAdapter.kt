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
            0 -> {
                val view: View? = p1 as View?
                val option: app.cutout4.IDPhotoBgColor = p2 as app.cutout4.IDPhotoBgColor
                val fr: ColorFragment = ctx as ColorFragment
                fr.presenter?.onColorSelected(option.startColor, option.endColor, option.isRadialGradient)
                view?.let {
                    val position = fr.binding.colorRecycler.getChildLayoutPosition(view)
                    val parentCenterX = fr.binding.colorRecycler.getWidth() / 2
                    val itemWidth = view.getWidth()
                    // Scrolls the tapped item to the center, less 10 dp rounded to pixels. For
                    // example, a 1080 px list, a 200 px item and density 3 give 540 - 100 - 30 =
                    // 410.
                    val offset = parentCenterX - itemWidth / 2 - (10 * Resources.getSystem().getDisplayMetrics().density + 0.5f).toInt()
                    val layoutManager = fr.binding.colorRecycler.getLayoutManager() as? LinearLayoutManager
                    if (layoutManager != null) {
                        layoutManager.scrollToPositionWithOffset(position, offset)
                    }
                }
            }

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
