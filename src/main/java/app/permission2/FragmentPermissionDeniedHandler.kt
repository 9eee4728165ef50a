/*
 * Explains denied permissions from inside a fragment. It reads the denial tips and the confirm and
 * cancel labels from the fragment's string resources, then asks the explain scope to show its
 * reason dialog for the denied list.
 */
package app.permission2

import androidx.fragment.app.Fragment
import com.permissionx.guolindev.callback.ExplainReasonCallback
import com.permissionx.guolindev.request.ExplainScope
import com.melvovan.drararix.lib.base.R

class FragmentPermissionDeniedHandler(private val fragment: Fragment) :
    ExplainReasonCallback {
    override fun onExplainReason(scope: ExplainScope, denied: List<String>) {
        val tips = fragment.getString(R.string.key_permission_denied_tips)
        val confirm = fragment.getString(R.string.key_confirm)
        val cancel = fragment.getString(R.string.key_cancel)
        scope.showRequestReasonDialog(
            denied,
            tips,
            confirm,
            cancel
        )
    }
}
