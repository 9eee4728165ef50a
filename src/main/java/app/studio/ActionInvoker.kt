/*
 * Runs one of three no-argument actions on a stored target, chosen by an integer kind: a template
 * usability check, showing an unlock dialog, or a color lookup. Each branch casts the target to
 * its own type, so a mismatched pairing throws ClassCastException.
 */
package app.studio

import android.content.Context
import androidx.core.content.ContextCompat
import com.melvovan.drararix.lib.base.R
import com.melvovan.drararix.module.main.export.data.CutoutTemplate
import com.melvovan.drararix.module.main.ui.main.ui.TemplateListActivity
import app.norlanex.UnlockVipDialog
import app.vip.VipManager

private class ActionInvoker(
    private val target: Any,
    private val kind: Int,
) : () -> Any? {
    override fun invoke(): Any? = when (kind) {
        0 -> {
            // A vipTag of 1 defers to VipManager. Any other tag, including 0, yields true.
            when ((target as CutoutTemplate).vipTag) {
                1 -> VipManager.getInstance().canUseCutoutTemplateFeature(0)
                else -> true
            }
        }
        1 -> {
            UnlockVipDialog().show((target as TemplateListActivity).supportFragmentManager, "")
        }
        else -> {
            ContextCompat.getColor(target as Context, R.color.color52B4FE)
        }
    }
}
