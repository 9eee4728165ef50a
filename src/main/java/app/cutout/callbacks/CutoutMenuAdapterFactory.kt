package app.cutout.callbacks

import com.melvovan.drararix.module.cutout.ui.cutout.CutoutActivity
import cutout.ui.CutoutMenuAdapter

/**
 * An editor menu whose taps go to the activity: the main menu (1: background, add, canvas size,
 * text and watermark) or a picture layer's menu (0).
 */
class CutoutMenuAdapterFactory(
    private val activity: CutoutActivity,
    private val menuType: Int = 1
) : () -> CutoutMenuAdapter {
    override fun invoke(): CutoutMenuAdapter {
        return CutoutMenuAdapter(activity, menuType, onItemClick = activity)
    }
}
