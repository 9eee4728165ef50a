/*
 * Casts the target by action code. 0 clears a CutoutActivity's crop controller and hides its
 * menus. 1 returns the bottom sheet behavior of a PhotoEnhanceActivity's menu sheet. Any other
 * code shows the keyboard for a BindEmailFragment's password field.
 */
package app.cutout.callbacks

import account.login.BindEmailFragment
import com.melvovan.drararix.lib.base.common.behavior.ViewPagerBottomSheetBehavior
import com.melvovan.drararix.module.cutout.ui.cutout.CutoutActivity
import com.melvovan.drararix.module.cutout.ui.enhance.PhotoEnhanceActivity

/** Anonymous callback that dispatches to one of several captured actions. */
class MultiActionCallback(
    val target: Any,
    val action: Int,
) : () -> Any? {

    override fun invoke(): Any? = when (action) {
        0 -> {
            val self = target as CutoutActivity
            // The reference is cleared first, so anything hideMenus runs already sees
            // cropController as null.
            self.cropController = null
            self.hideMenus()
            Unit
        }

        1 -> {
            val self = target as PhotoEnhanceActivity
            ViewPagerBottomSheetBehavior.from(self.binding.menuSheetLayout)
        }

        else -> {
            val self = target as BindEmailFragment
            val etPassword = self.viewBinding.etPassword
            self.showKeyboard(etPassword)
            Unit
        }
    }
}
