/*
 * Registered on a FragmentManager, it links a newly attached child dialog to its host as that
 * dialog's listener. For kind 0, UnlockVipDialog is linked to ProductStudioTabFragment; for any
 * other kind, ColorInputDialog is linked to ColorPickerSheet. Other fragments are ignored.
 */
package app.studio

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentOnAttachListener
import cutout.dialog.ColorInputDialog
import color.ColorPickerSheet
import app.norlanex.UnlockVipDialog

private class FragmentAttachListener(
    private val target: Fragment,
    private val kind: Int,
) : FragmentOnAttachListener {
    override fun onAttachFragment(fragmentManager: FragmentManager, fragment: Fragment) {
        when (kind) {
            0 -> {
                val host = target as ProductStudioTabFragment
                // Because this runs on each attach, a dialog restored by the manager gets its
                // listener again as well.
                if (fragment is UnlockVipDialog) {
                    fragment.setListener(host)
                }
            }
            else -> {
                val host = target as ColorPickerSheet
                if (fragment is ColorInputDialog) {
                    fragment.setListener(host)
                }
            }
        }
    }
}
