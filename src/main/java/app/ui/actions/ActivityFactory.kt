/*
 * Produces a value for a key chosen at construction, casting its single argument to the type that
 * key expects. Key 0 builds a VipTitleAdapter with a colour callback bound to the NewVip activity,
 * key 1 runs an album media loader for a cutout fragment, and other keys focus the register
 * screen's password field.
 */
package app.ui.actions

import app.vip.ui.VipTitleAdapter
import app.cutout.watermark.AlbumMediaLoader
import app.cutout.watermark.CutoutAlbumFragment
import com.dratalor.accountui.ui.activity.AccountRegisterActivity
import com.melvovan.drararix.module.vip.ui.NewVipActivity
import photowall.PhotoWallViewModel

class ActivityFactory : () -> Any {

    private val key: Int


    private val argument: Any?

    constructor(argument: Any?, key: Int) {
        this.key = key
        this.argument = argument
    }

    override fun invoke(): Any {
        return when (key) {
            0 -> {
                val activity = argument as NewVipActivity
                VipTitleAdapter(DefaultColorSelectCallback(activity, 0))
            }
            1 -> {
                AlbumMediaLoader(argument as CutoutAlbumFragment)()
                // Unit is returned so this branch still yields a value of type Any.
                Unit
            }
            else -> {
                AccountRegisterActivity.focusPasswordField(argument as AccountRegisterActivity)
            }
        }
    }
}
