package app.cutout.raldera

import android.graphics.drawable.Drawable
import app.providers.setVisibleOnMainThread
import com.bumptech.glide.load.DataSource
import com.melvovan.drararix.module.cutout.ui.swap_face.AIRaldeRaActivity
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target

/**
 * A failed load shows the face placeholder and a loaded picture hides it, through setVisibleOnMainThread. Both return
 * false so Glide still sets the target.
 */
class PlaceholderImageListener(private val activity: AIRaldeRaActivity) :
    RequestListener<Drawable> {
    override fun onLoadFailed(
        e: GlideException?,
        model: Any?,
        target: Target<Drawable>,
        isFirstResource: Boolean
    ): Boolean {
        activity.binding.targetPlaceholderIv.setVisibleOnMainThread(true)
        return false
    }

    override fun onResourceReady(
        resource: Drawable,
        model: Any,
        target: Target<Drawable>?,
        dataSource: DataSource,
        isFirstResource: Boolean
    ): Boolean {
        activity.binding.targetPlaceholderIv.setVisibleOnMainThread(false)
        return false
    }
}
