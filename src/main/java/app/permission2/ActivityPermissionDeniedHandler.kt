/*
 * Handles denied permissions for an activity. It loads the denial tips and the confirm and cancel
 * labels from the activity's string resources. It passes them, with the denied list, the scope's
 * target and a true flag, to the scope's dialog.
 */
package app.permission2

import androidx.fragment.app.FragmentActivity
import app.callbacks.PermissionDeniedScope
import permission.PermissionDeniedHandler
import com.melvovan.drararix.lib.base.R

class ActivityPermissionDeniedHandler(private val activity: FragmentActivity) :
    PermissionDeniedHandler {
    override fun showDeniedTips(scope: PermissionDeniedScope, denied: List<String>) {
        val tips = activity.getString(R.string.key_permission_denied_tips)
        val confirm = activity.getString(R.string.key_confirm)
        val cancel = activity.getString(R.string.key_cancel)
        scope.dialog.showDialog(
            scope.target,
            true,
            denied,
            tips,
            confirm,
            cancel
        )

    }
}
