/*
 * Returns a no-argument callback whose effect depends on mode. Mode 0 builds a watermark material
 * adapter for a ClearMaterialActivity. Any other mode reloads a PhotoWallSheet's media and returns
 * Unit.
 */
package app.cutout.callbacks

import app.photowall.PhotoWallSheet
import cutout.ui.WatermarkMaterialAdapter
import com.melvovan.drararix.module.cutout.ui.cutout.ClearMaterialActivity
import photowall.PhotoWallViewModel

class ClearMaterialAction(
    private val holder: Any,
    private val mode: Int,
) : () -> Any? {
    // mode selects which kind of holder this action serves
    override fun invoke(): Any? = when (mode) {
        0 -> {
            val activity = holder as ClearMaterialActivity
            WatermarkMaterialAdapter(ClearMaterialResultCallback(activity))
        }
        else -> {
            // If holder or the view model value has a different type, these casts throw
            // ClassCastException.
            val sheet = holder as PhotoWallSheet
            val vm = sheet.viewModel.value as PhotoWallViewModel
            val context = sheet.requireContext()
            vm.loadMedias(context, sheet.isVideo)
            Unit
        }
    }
}
