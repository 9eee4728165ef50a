/*
 * When a child fragment attaches, it sets that dialog's callback. Kind 0 makes the photo picker
 * sheet the callback of an attached AiMaterialConfirmDialog, and any other kind makes the host the
 * listener of a SingleButtonConfirmDialog.
 */
package app.dialog2

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentOnAttachListener
import app.bootstrap.ContentClickListener
import ai.dialog.AiMaterialConfirmDialog
import ai.dialog.SingleButtonConfirmDialog
import app.photowall.PhotoWallSheet

class FragmentAttachListener(
    val fragment: Fragment,
    val kind: Int
) : FragmentOnAttachListener {
    override fun onAttachFragment(manager: FragmentManager, attached: Fragment) {
        when (kind) {
            0 -> {
                val picker = fragment as PhotoWallSheet
                // Other fragment types are ignored, but the host cast above still runs first and
                // throws on a mismatch.
                if (attached is AiMaterialConfirmDialog) {
                    attached.callback = picker
                }
            }
            else -> {
                val clickListener = fragment as ContentClickListener
                if (attached is SingleButtonConfirmDialog) {
                    attached.listener = clickListener
                }
            }
        }
    }
}
