package app.permission2

import app.base.ui.BaseBottomSheetDialogFragment
import app.callbacks.PermissionDeniedScope
import permission.PermissionDeniedHandler
import com.melvovan.drararix.lib.base.R

class FragmentPermissionDeniedHandler(private val fragment: BaseBottomSheetDialogFragment) :
    PermissionDeniedHandler {
    /**
     * This is the same dialog as the activity variant. The strings come from the fragment, so it
     * must be attached when this runs.
     */
    override fun showDeniedTips(scope: PermissionDeniedScope, denied: List<String>) {
        val tips = fragment.getString(R.string.key_permission_denied_tips)
        val confirm = fragment.getString(R.string.key_confirm)
        val cancel = fragment.getString(R.string.key_cancel)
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
