/*
 * A zero-argument counterpart to ActionHandler, where mode chooses what happens for the owning
 * fragment and the result is always Unit. Mode 0 forwards a home action to MainActivity. Mode 1
 * opens a PhotoWallSheet as a child of the retouch sheet. Any other mode runs
 * PasswordKeyboardAction with the uncast owner.
 */
package app.studio

import androidx.fragment.app.Fragment
import com.melvovan.drararix.module.main.ui.main.MainActivity
import cutout.retouch.RetouchImageSheet
import retouch.BatchImageAdapter
import app.photowall.PhotoWallSheet
import account.login.PasswordKeyboardAction

class ActionSupplier(
    private val owner: Fragment,
    private val mode: Int,
) : () -> Any?
{
    override operator fun invoke(): Any? {
        when (mode) {
            0 -> {
                val fragment = owner as NewHomeFragment
                (fragment.activity as? MainActivity)?.onHomeActionClick()
                return Unit
            }
            1 -> {
                val retouchImageSheet = owner as RetouchImageSheet
                // The fourth argument is 30 minus the items already in the batch adapter: 12 items
                // give 18, and 30 or more give zero or a negative number.
                PhotoWallSheet.newInstance(
                    true,
                    0,
                    true,
                    30 - (retouchImageSheet.adapter.value as BatchImageAdapter).items.size,
                    false,
                    50
                ).show(retouchImageSheet.childFragmentManager, "")

                return Unit
            }
            else -> {
                PasswordKeyboardAction(owner).invoke()
                return Unit
            }
        }
    }
}
