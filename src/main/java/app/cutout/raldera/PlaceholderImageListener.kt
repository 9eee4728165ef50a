package app.cutout.raldera

import android.graphics.drawable.Drawable
import app.providers.setVisibleOnMainThread
import com.bumptech.glide.load.DataSource
import com.melvovan.drararix.module.cutout.ui.swap_face.AIRaldeRaActivity
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target

/**
 * c shows the placeholder and e hides it. Both change visibility through setVisibleOnMainThread.
 */
class PlaceholderImageListener(private val activity: AIRaldeRaActivity) :
    RequestListener<Drawable> {
    override fun c(error: GlideException?, target: Target) {
        activity.binding.targetPlaceholderIv.setVisibleOnMainThread(true)
    }

    override fun e(resource: Drawable?, model: Any, dataSource: DataSource) {
        activity.binding.targetPlaceholderIv.setVisibleOnMainThread(false)
    }
}
