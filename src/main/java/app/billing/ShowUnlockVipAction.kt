/*
 * Shows an UnlockVipDialog with an empty tag; target must be a FragmentActivity or the cast
 * throws.
 */
package app.billing

import ai.dialog.UnlockVipDialog
import androidx.fragment.app.FragmentActivity

class ShowUnlockVipAction(private val target: Any, private val kind: Int) : () -> Unit {
    override fun invoke() = UnlockVipDialog().show((target as FragmentActivity).supportFragmentManager, "")
}
