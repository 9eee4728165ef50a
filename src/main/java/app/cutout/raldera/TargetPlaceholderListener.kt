/*
 * Switches the target placeholder view on the swap screen from a Glide request listener: e hides
 * targetPlaceholderIv, while c, which receives a GlideException, shows it again.
 */
package app.cutout.raldera

import android.graphics.drawable.Drawable
import app.ext.setVisible
import com.melvovan.drararix.module.cutout.ui.swap_face.AIRaldeRaActivity
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import app.imagetarget.i
import imageload.a_2

class TargetPlaceholderListener(
    private val activity: AIRaldeRaActivity,
) : RequestListener<Drawable> {
    override fun e(
        resource: Drawable,
        model: Any,
        dataSource: a_2
    ) {
        activity.binding.targetPlaceholderIv.setVisible(false)
    }

    override fun c(e: GlideException?, target: i<Drawable>) {
        activity.binding.targetPlaceholderIv.setVisible(true)
    }

}
