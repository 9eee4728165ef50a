/*
 * Routes a view click by kind: kind 0 runs a stored no-argument lambda, and any other kind starts
 * a Facebook login from a PasswordLoginFragment's activity.
 */
package app.cutout.support

import android.view.View
import account.binding.ZipUtil
import login.FacebookLoginManager
import account.login.PasswordLoginFragment

internal class ClickActionListener(
    private val target: Any,
    private val kind: Int
) : View.OnClickListener {
    override fun onClick(v: View) {
        @Suppress("UNCHECKED_CAST")
        when (kind) {
            0 -> (target as () -> Unit).invoke()
            else -> {
                val fragment = target as PasswordLoginFragment
                // Returns early when ZipUtil.isRepeatedTap reports true for the clicked view's
                // context.
                if (ZipUtil.isRepeatedTap(v.context)) return
                val fa = fragment.activity
                // activity is null when the fragment is not attached, and then the click does
                // nothing.
                if (fa != null) {
                    FacebookLoginManager.getInstance().login(fa, null)
                }
            }
        }
    }
}
