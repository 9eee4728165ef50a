/*
 * Runs one of three deferred actions, chosen by `type`, on a target object cast to the type that
 * action expects. Type 0 runs a dialog reset on the editor activity. Type 1 reloads the product
 * studio's menus. Any other type opens the keyboard on the bind-email password field. A target of
 * the wrong class throws `ClassCastException`.
 */
package app.cutout.callbacks

import account.fragment.BindEmailFragment
import com.melvovan.drararix.module.cutout.ui.cutout.CutoutActivity
import common.ViewUtils
import home.ProductStudioFragment

internal class ThunkAction(
    private val target: Any?,
    private val type: Int,
) : () -> Any? {
    override fun invoke(): Any? {
        when (type) {
            0 -> {
                ActiveDialogReset(target as CutoutActivity).invoke()
                return Unit
            }

            1 -> {
                val fragment = target as ProductStudioFragment
                val emptyState = fragment.emptyState
                // The empty-state view is hidden only if it exists. The menu and template reload
                // runs either way.
                if (emptyState != null) {
                    ViewUtils.hide(emptyState, false, 3)
                }
                fragment.viewModel.loadFuncMenuAndTemplates()
                return Unit
            }

            else -> {
                val fragment = target as BindEmailFragment
                fragment.showKeyboard(fragment.viewBinding.etPassword)
                return Unit
            }
        }
    }

}
