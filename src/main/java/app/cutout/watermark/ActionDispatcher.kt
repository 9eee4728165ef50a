/*
 * Routes one callback to a target chosen by id. With id 0 it puts the received bucket list into
 * the CutoutAlbumFragment's bucket adapter and returns Unit. Any other id passes f and the
 * argument to AccountResetPwdActivity.onBioLoaded.
 */
package app.cutout.watermark

import com.dratalor.accountui.ui.activity.AccountResetPwdActivity
import user.model.BaseUserInfo
import app.photo.model.BucketItem

class ActionDispatcher(private val f: Any, private val id: Int) : Function1<Any?, Any?> {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: Any?): Any? {
        return when (id) {
            0 -> {
                // A null argument makes list!! throw NullPointerException before the adapter is
                // touched.
                val list = p1 as List<BucketItem>?
                (f as CutoutAlbumFragment).bucketAdapter.value.updateData(list!!)
                Unit
            }
            else -> AccountResetPwdActivity.onBioLoaded(f as AccountResetPwdActivity, p1 as BaseUserInfo)
        }
    }
}
