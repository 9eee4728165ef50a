/*
 * Builds one of three objects on demand, picked by arity: a tint filter, a crop-ratio adapter or
 * an image renderer. Each is built from ref cast to the type that branch needs.
 */
package app.cutout.support

import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter
import app.cutout.CropRatioAdapter
import app.cutout.ui.ActionLambda
import app.cutout.ui.CutoutCropFragment
import com.melvovan.libopengl.ImageRenderer
import com.melvovan.libopengl.OpenGLTextureView
import com.melvovan.drararix.module.cutout.view.WatermarkMaterialView

class ProviderLambda(private val ref: Any, private val arity: Int) : Function0<Any?> {
  override fun invoke(): Any? {
    // Any arity other than 0 or 1 builds the renderer; a ref of the wrong type makes the cast
    // throw.
    when (arity) {
      // SRC_IN keeps the source alpha and paints it in tintColor.
      0 -> return with(ref as WatermarkMaterialView) { PorterDuffColorFilter(tintColor, PorterDuff.Mode.SRC_IN) }
      1 -> return with(ref as CutoutCropFragment) { CropRatioAdapter(requireContext(), freeCropEnabled, ActionLambda(this, 0)) }
      else -> return with(ref as OpenGLTextureView) { ImageRenderer(renderConfig) }
    }
  }
}
