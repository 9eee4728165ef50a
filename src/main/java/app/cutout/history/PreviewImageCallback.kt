package app.cutout.history

import android.graphics.drawable.Drawable
import extensions.setVisibleOnMainThread

class PreviewImageCallback(val viewHolder: HistoryAdapter.HistoryViewHolder) :
    com.bumptech.glide.request.RequestListener<Drawable> {
    /**
     * On load failure, shows the broken-image marker over the item.
     */
    override fun c(exception: com.bumptech.glide.load.engine.GlideException?, target: com.bumptech.glide.request.target.Target<Drawable>?) {
        viewHolder.binding.brokenImageIv.setVisibleOnMainThread(true)
    }

    /**
     * On success, hides the marker.
     */
    override fun e(resource: Drawable?, model: Any?, dataSource: com.bumptech.glide.load.DataSource?) {
        viewHolder.binding.brokenImageIv.setVisibleOnMainThread(false)
    }
}
