/*
 * Hands a newly attached child fragment its listener, with kind choosing the pair. Kind 0 makes a
 * FreeTrialFragment the button click listener of a SingleButtonDialog, and any other kind gives a
 * PhotoWallSheet a RetouchImageSheet as its result listener.
 */
package vip.purchase

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentOnAttachListener
import app.norlanex.SingleButtonDialog
import cutout.retouch.RetouchImageSheet
import app.photowall.PhotoWallSheet
import ui.FreeTrialFragment

class AttachListener(private val target: Fragment, private val kind: Int) : FragmentOnAttachListener {
    override fun onAttachFragment(fm: FragmentManager, fragment: Fragment) {
        // The host cast runs on every attach, even for unrelated fragments, so target must match
        // kind or the first attach throws ClassCastException.
        if (kind == 0) {
            val host = target as FreeTrialFragment
            if (fragment is SingleButtonDialog) {
                fragment.onButtonClickListener = host
            }
        } else {
            val host = target as RetouchImageSheet
            if (fragment is PhotoWallSheet) {
                fragment.setResultListener(host)
            }
        }
    }
}
