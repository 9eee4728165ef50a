/*
 * Follows the same throttled flow as PlatformLoginClickListener but starts OtherPlatformAuth2, and
 * does nothing while the fragment has no activity.
 */
package account.fragment

import android.view.View
import account.platform.OtherPlatformAuth2
import app.action.ClickThrottle

class PlatformLoginClickListenerAlt(private val fragment: LoginPwdFragment) : View.OnClickListener {
    override fun onClick(v: View) {
        if (!ClickThrottle.isDoubleClick(v.context)) {
            fragment.activity?.let { OtherPlatformAuth2.startAuth(it, null) }
        }
    }
}
