/*
 * A click listener that starts OtherPlatformAuth with the fragment's host activity, unless
 * ClickThrottle flags a double click or the fragment is detached.
 */
package account.fragment

import android.view.View
import account.platform.OtherPlatformAuth
import app.action.ClickThrottle

class PlatformLoginClickListener(private val fragment: LoginPwdFragment) : View.OnClickListener {
    override fun onClick(v: View) {
        if (!ClickThrottle.isDoubleClick(v.context)) {
            fragment.activity?.let { OtherPlatformAuth.startAuth(it, null) }
        }
    }
}
