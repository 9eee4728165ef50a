/*
 * Stores the tapped item as the activity's selected style. A non-null value that is not
 * AiStyleData throws ClassCastException.
 */
package app.painting.handlers

import com.melvovan.drararix.module.cutout.ui.painting.AiPaintingActivity
import app.cutout.model.AiStyleData

class AiPaintingStyleSelectHandler(private val activity: AiPaintingActivity) : Function1<Any?, Unit> {
    override fun invoke(style: Any?) {
        activity.selectedStyle = style as AiStyleData
    }
}
