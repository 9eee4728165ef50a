/*
 * Runs a no-argument action chosen by kind. It shows the VIP unlock dialog on a HomeFragment's
 * child fragment manager, forwards to a static AccountLoginActivity handler, or builds a
 * MediaMetadataRetriever over the fragment's bundled video resource.
 */
package home

import android.media.MediaMetadataRetriever
import android.net.Uri
import com.dratalor.accountui.ui.activity.AccountLoginActivity
import ai.dialog.UnlockVipDialog
import solnonor.SolnoNorFragment

/**
 * kind picks the branch and fixes target's type: 0 expects HomeFragment, 1 AccountLoginActivity,
 * anything else SolnoNorFragment. A wrong pairing throws ClassCastException.
 */
class ActionRunner(val target: Any, val kind: Int) : () -> Any? {
    override fun invoke(): Any? = when (kind) {
        0 -> {
            val f = target as HomeFragment
            UnlockVipDialog().show(f.childFragmentManager, "")
        }
        1 -> AccountLoginActivity.V0(target as AccountLoginActivity)
        else -> {
            val v = target as SolnoNorFragment
            // Any exception from setDataSource is printed and the branch yields null, so the
            // caller gets either a retriever with its data source set or null.
            try {
                val m = MediaMetadataRetriever()
                m.setDataSource(
                    v.requireContext(),
                    Uri.parse("android.resource://" + v.context?.packageName + "/" + v.videoRes))
                m
            } catch (ex: Exception) {
                ex.printStackTrace()
                null
            }
        }
    }
}
