/*
 * Handles permissions that can only be granted in system settings. It reads a title and the
 * confirm and cancel labels from the fragment's resources, then asks the forward scope to show its
 * go-to-settings dialog for the denied list.
 */
package app.permission2

import androidx.fragment.app.Fragment
import com.permissionx.guolindev.callback.ForwardToSettingsCallback
import com.permissionx.guolindev.request.ForwardScope
import com.melvovan.drararix.lib.base.R

class FragmentPermissionSettingHandler(private val fragment: Fragment) : ForwardToSettingsCallback {
    override fun onForwardToSettings(scope: ForwardScope, denied: List<String>) {
        val title = fragment.getString(R.string.key_permission_setting)
        val confirm = fragment.getString(R.string.key_confirm)
        val cancel = fragment.getString(R.string.key_cancel)

        scope.showForwardToSettingsDialog(denied, title, confirm, cancel)
    }
}
