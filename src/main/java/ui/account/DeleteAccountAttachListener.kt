/*
 * Sets a DeleteAccountActivity as the presenter of each ConfirmUnregisterDialog or
 * InputPasswordDialog when its fragment manager attaches it, and leaves other fragments alone.
 * Because this runs at attach time, dialogs recreated by the fragment manager receive the current
 * activity again.
 */
package ui.account

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentOnAttachListener
import com.melvovan.drararix.module.login.ui.DeleteAccountActivity
import login.dialog.ConfirmUnregisterDialog
import login.dialog.InputPasswordDialog

class DeleteAccountAttachListener(private val activity: DeleteAccountActivity) :
    FragmentOnAttachListener {
    override fun onAttachFragment(fm: FragmentManager, fragment: Fragment) {
        DeleteAccountActivity.logTag
        if (fragment is ConfirmUnregisterDialog) {
            fragment.presenter = activity
        } else if (fragment is InputPasswordDialog) {
            fragment.presenter = activity
        }
    }
}
