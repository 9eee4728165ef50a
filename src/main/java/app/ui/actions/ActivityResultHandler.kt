package app.ui.actions

import android.net.Uri
import com.pelnemex.payment.bean.GoodsData
import com.melvovan.drararix.module.cutout.databinding.CutoutAlbumFragmentBinding
import com.melvovan.drararix.module.vip.databinding.VipNewActivityBinding
import com.melvovan.drararix.module.vip.ui.NewVipActivity
import kotlin.jvm.functions.Function1
import app.cutout.watermark.AlbumEmptyObserver
import app.cutout.watermark.CutoutAlbumFragment
import app.view.anim.ViewUtils
import app.providers.ActivityNavigator
import app.model2.VipInfo
import app.vip.VipInfoPayObserver
import app.cutout.support.MultiSupplier
import kotlin.Unit

/**
 * A single [Function1] for several result callbacks.
 *
 * The concrete behaviour is selected by [actionId]:
 *
 * | actionId | Behaviour |
 * |----------|-----------|
 * | 0 | VIP-info update on [NewVipActivity]: finishes the activity if the user is already VIP and `startFrom` is set, otherwise resumes a pending purchase. |
 * | 1 | Shows or hides the empty-state view of the album fragment. |
 * | anything else | Invokes the [MultiSupplier] for the received [Uri]. |
 */
class ActivityResultHandler(
    val target: Any,
    val actionId: Int
) : Function1<Any?, Any?> {

    /**
     * state is cast to a different type in each branch: VipInfo, Boolean or Uri.
     */
    override fun invoke(state: Any?): Any? = when (actionId) {
        0 -> {
            VipInfoPayObserver(target as NewVipActivity).onChanged(state)
            Unit
        }

        1 -> {
            AlbumEmptyObserver(target as CutoutAlbumFragment).onChanged(state as Boolean)
            Unit
        }

        else -> {
            // state must be a Uri, or the cast throws.
            val holder = target as MultiSupplier
            (state as Uri).let { uri ->
                holder.invoke()
            }
            Unit
        }
    }
}
