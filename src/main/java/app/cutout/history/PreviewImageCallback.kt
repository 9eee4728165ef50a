package app.cutout.history

import android.graphics.drawable.Drawable
import extensions.setVisibleOnMainThread

class PreviewImageCallback(val viewHolder: HistoryAdapter.HistoryViewHolder) :
    t3.g<Drawable> {
    /**
     * On load failure, shows the broken-image marker over the item.
     */
    override fun c(exception: d3.r_2?, target: u3.h<Drawable>?) {
        viewHolder.binding.brokenImageIv.setVisibleOnMainThread(true)
    }

    /**
     * On success, hides the marker.
     */
    override fun e(resource: Drawable?, model: Any?, dataSource: b3.a_2?) {
        viewHolder.binding.brokenImageIv.setVisibleOnMainThread(false)
    }
}
