/*
 * When a QuitAppDialog attaches, makes the AccountInfoActivity its quitListener so the dialog
 * reports back to that activity; other fragments are ignored.
 */
package app.observers

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentOnAttachListener
import com.melvovan.drararix.module.main.ui.setting.AccountInfoActivity
import ui.dialog.QuitAppDialog

class AccountInfoAttachListener(private val activity: AccountInfoActivity) : FragmentOnAttachListener {
    override fun onAttachFragment(fm: FragmentManager, fragment: Fragment) {
        if (fragment is QuitAppDialog) {
            fragment.quitListener = activity
        }
    }
}
