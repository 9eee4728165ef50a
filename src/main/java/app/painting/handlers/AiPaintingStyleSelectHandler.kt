package app.painting.handlers

import com.melvovan.drararix.module.cutout.ui.painting.AiPaintingActivity
import app.cutout.model.AiStyleData

class AiPaintingStyleSelectHandler(private val activity: AiPaintingActivity) : Function1<Any?, Unit> {
    override fun invoke(p1: Any?) {
        // A null or non-AiStyleData argument throws on the cast.
        activity.selectedStyle = p1 as AiStyleData
    }
}
