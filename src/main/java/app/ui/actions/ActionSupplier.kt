package app.ui.actions

import com.melvovan.drararix.module.cutout.databinding.CutoutAlbumFragmentBinding
import com.melvovan.drararix.module.cutout.ui.painting.AiPaintingActivity
import com.melvovan.drararix.module.vip.ui.NewVipActivity
import com.dratalor.accountui.ui.activity.AccountRegisterActivity
import app.vip.ui.VipPagerAdapter
import app.view.anim.ViewUtils
import app.cutout.watermark.AlbumEmptyAction
import app.cutout.watermark.CutoutAlbumFragment
import kotlin.jvm.functions.Function0

/**
 * A single reusable [Function0] for several small actions.
 *
 * The concrete behaviour is selected by [actionId]:
 *
 * | actionId | Behaviour |
 * |----------|-----------|
 * | 0 | Creates the [VipPagerAdapter] for the [NewVipActivity] |
 * | 1 | Resets the `loadingDialog` flag of [AiPaintingActivity] |
 * | 2 | Shows the empty‑state view of the album fragment |
 * | anything else | Returns the result of `AccountRegisterActivity.triggerRegisterClick(...)` |
 */
class ActionSupplier(
    val target: Any,
    val actionId: Int
) : Function0<Any> {
    /**
     * Branches 1 and 2 return Unit so every branch yields an Any. Only branch 0 and the else
     * branch produce a meaningful value.
     */
    override fun invoke(): Any = when (actionId) {
        // A new adapter is built on every invoke. A caller that needs one instance must keep the
        // result.
        0 -> VipPagerAdapter(target as NewVipActivity)

        1 -> {
            val activity = target as AiPaintingActivity
            activity.loadingDialog = false
            Unit
        }

        2 -> {
            AlbumEmptyAction(target as CutoutAlbumFragment)()
            Unit
        }

        else -> {
            val activity = target as AccountRegisterActivity
            AccountRegisterActivity.triggerRegisterClick(activity)
        }
    }
}
