package app.cutout.raldera

import android.graphics.drawable.Drawable
import app.providers.setVisibleOnMainThread
import b3.a_2
import com.melvovan.drararix.module.cutout.ui.swap_face.AIRaldeRaActivity
import d3.r_2
import t3.g
import u3.h

/**
 * c shows the placeholder and e hides it. Both change visibility through setVisibleOnMainThread.
 */
class PlaceholderImageListener(private val activity: AIRaldeRaActivity) :
    g<Drawable> {
    override fun c(error: r_2?, target: h) {
        activity.binding.targetPlaceholderIv.setVisibleOnMainThread(true)
    }

    override fun e(resource: Drawable?, model: Any, dataSource: a_2) {
        activity.binding.targetPlaceholderIv.setVisibleOnMainThread(false)
    }
}
