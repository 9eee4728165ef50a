/*
 * Handles permissions that must be granted in settings. It loads a title and the confirm and
 * cancel labels from the activity's resources and passes them, with the denied list, to the
 * scope's show call.
 */
package app.permission2

import androidx.fragment.app.FragmentActivity
import app.callbacks.PermissionSettingScope
import permission.PermissionSettingHandler
import com.melvovan.drararix.lib.base.R

class ActivityPermissionSettingHandler(private val activity: FragmentActivity) :
    PermissionSettingHandler {
    override fun showSettingDialog(scope: PermissionSettingScope, denied: ArrayList<String>) {
        val title = activity.getString(R.string.key_permission_setting)
        val confirm = activity.getString(R.string.key_confirm)
        val cancel = activity.getString(R.string.key_cancel)

        scope.show(title, confirm, cancel, denied)
    }
}
