/*
 * Callback with two uses. Kind 0 takes VipInfo and hides the editor's bottom sheet when
 * VipManager.hasQuota(0) is true. Other kinds forward a Boolean to a PasswordErrorObserver for an
 * InputPasswordDialog.
 */
package app.idphoto

import com.melvovan.drararix.module.cutout.ui.id.EditIDPhotoActivity
import app.vip2.VipInfo
import app.vip.VipManager
import login.dialog.InputPasswordDialog
import login.dialog.PasswordErrorObserver

/** Result handler with a kind-selected body (bottom sheet hiding / password error visibility). */
class ResultHandler(private val target: Any, private val kind: Int) : (Any?) -> Any? {
  override fun invoke(arg: Any?): Any? {
    return when (kind) {
      0 -> {
        val a = target as EditIDPhotoActivity
        val info = arg as VipInfo
        VipManager.getInstance()
        if (VipManager.getInstance().hasQuota(0)) {
          // The value 5 is the hidden state of BottomSheetBehavior.
          a.bottomSheetBehaviorLazy.value.setState(5)
        }
        Unit
      }
      else -> {
        PasswordErrorObserver(target as InputPasswordDialog).onChanged(arg as Boolean)
        Unit
      }
    }
  }
}
