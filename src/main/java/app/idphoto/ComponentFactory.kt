/*
 * Function object whose kind picks the product: a PickerOpenAction run for an IDPhotoSizeActivity
 * (kind 0), Handshake.a applied to a function target (kind 1), or a FilterConfig built from an
 * EnhanceImageAdjustLayout.
 */
package app.idphoto

import app.cutout.enhance2.EnhanceImageAdjustLayout
import app.filter.FilterConfig
import com.melvovan.drararix.module.cutout.ui.id.IDPhotoSizeActivity
import okhttp3.Handshake

/** Component/factory builders, dispatched by a kind tag. */
class ComponentFactory(private val target: Any, private val kind: Int) : () -> Any {
  override fun invoke(): Any {
    return when (kind) {
      0 -> PickerOpenAction(target as IDPhotoSizeActivity).invoke()
      1 -> Handshake.a(target as () -> Any?)
      else -> {
      val layout = target as EnhanceImageAdjustLayout
        FilterConfig(layout.activity, layout.viewModel.filterData)
      }
    }
  }
}
