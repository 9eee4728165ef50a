/*
 * Routes one callback to a target chosen by id. With id 0 it shows a bucket in the fragment's
 * photo adapter, with id 1 it calls DiskLruCache.a, and with any other id it passes a SkuDetails
 * list to a BillingErrorAction.
 */
package app.cutout.watermark

import app.payment.logic.BillingErrorAction
import app.photo.model.BucketItem
import com.android.billingclient.api.SkuDetails
import java.io.IOException
import okhttp3.internal.cache.DiskLruCache

class CallbackDispatcher(private val f: Any, private val id: Int) : Function1<Any?, Any?> {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: Any?): Any? {
        return when (id) {
            0 -> {
                val it = p1 as BucketItem
                (f as CutoutAlbumFragment).photoAdapter.updateImages(it.images, it.selected)
                Unit
            }
            // This branch returns the call's own result, not Unit.
            1 -> DiskLruCache.a(f as DiskLruCache, p1 as IOException)
            else -> {
                (f as BillingErrorAction).invoke(p1 as List<SkuDetails>)
                Unit
            }
        }
    }
}
