/*
 * Produces one of three values chosen by kind, casting owner for each branch. Kind 0 wraps
 * NewHomeFragment's menuAdapter in a HomeStickyAdapter whose title, check, create and bind lambdas
 * call back into the fragment. Kind 1 builds a DesignerModelAdapter that routes selections to
 * BrabeToModelFragment. Any other kind shows the bind-failure toast on AccountHostBindActivity.
 */
package app.studio

import app.home.adapter.HomeStickyAdapter
import brabeto.BrabeToModelFragment
import com.pelnemex.account.base.R
import com.pelnemex.common.util.ToastUtil
import com.dratalor.accountui.ui.activity.AccountHostBindActivity
import designer.DesignerModelAdapter

class LazyInitializer(
    val owner: Any,
    val kind: Int,
) : () -> Any {

    override fun invoke(): Any {
        return when (kind) {
            0 -> HomeStickyAdapter(
                adapter = (owner as NewHomeFragment).menuAdapter,
                title = { pos -> owner.obtainStickyTitle(pos) },
                check = { pos -> owner.isStickyHeader(pos) },
                create = { parent, type -> owner.createStickyViewHolder(parent, type) },
                bind = { vh, pos -> owner.bindStickyHeader(vh, pos) },
            )
            1 -> {
                val fragment = owner as BrabeToModelFragment
                DesignerModelAdapter(fragment.requireContext()) { model ->
                    fragment.onModelSelected(model)
                }
            }
            else -> {
                ToastUtil.showSafe(owner as AccountHostBindActivity, R.string.account_bind_fail)
                // The toast branch builds nothing, so Unit satisfies the Any return type.
                Unit
            }
        }
    }
}
