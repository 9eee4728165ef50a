package app.permission2

import androidx.fragment.app.Fragment
import app.callbacks.PermissionSettingScope
import permission.PermissionSettingHandler
import com.melvovan.drararix.lib.base.R

class FragmentPermissionSettingHandler(private val fragment: Fragment) : PermissionSettingHandler {
    /**
     * Fragment.getString needs the fragment attached to a context, otherwise it throws before any
     * dialog is shown.
     */
    override fun showSettingDialog(scope: PermissionSettingScope, denied: ArrayList<String>) {
        val title = fragment.getString(R.string.key_permission_setting)
        val confirm = fragment.getString(R.string.key_confirm)
        val cancel = fragment.getString(R.string.key_cancel)

        scope.show(title, confirm, cancel, denied)
    }
}
