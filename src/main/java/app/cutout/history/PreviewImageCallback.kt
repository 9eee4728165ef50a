/*
 * Glide request listener for HistoryAdapter cells. It shows the broken-image icon when a load
 * fails and hides it when a load succeeds.
 */
package app.cutout.history

import android.graphics.drawable.Drawable
import app.providers.setVisibleOnMainThread
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target

class PreviewImageCallback(val viewHolder: HistoryAdapter.HistoryViewHolder) :
    RequestListener<Drawable> {
    override fun onLoadFailed(
        exception: GlideException?,
        model: Any?,
        target: Target<Drawable>,
        isFirstResource: Boolean
    ): Boolean {
        viewHolder.binding.brokenImageIv.setVisibleOnMainThread(true)
        // Returning false leaves Glide's normal handling in place, so the target still gets the
        // error or the drawable.
        return false
    }

    override fun onResourceReady(
        resource: Drawable,
        model: Any,
        target: Target<Drawable>?,
        dataSource: DataSource,
        isFirstResource: Boolean
    ): Boolean {
        viewHolder.binding.brokenImageIv.setVisibleOnMainThread(false)
        return false
    }
}
