/*
 * Invokable action whose effect depends on kind: 0 and 1 clear a field on the cast target, and any
 * other kind clicks the confirm button.
 */
package home

import account.fragment.BindEmailFragment
import com.melvovan.drararix.module.cutout.ui.edit.TorteTroActivity

class ClearOrClickAction(
    val target: Any,
    val kind: Int,
) : () -> Unit {
    override fun invoke() {
        // A target of the wrong type for its kind throws ClassCastException.
        when (kind) {
            0 -> (target as ProductStudioFragment).skeletonLoader = null
            1 -> (target as TorteTroActivity).pendingAction = null
            else -> (target as BindEmailFragment).viewBinding.tvConfirm.performClick()
        }
    }
}
