/*
 * Watches the bound user and, once at least one second has passed since startTime, shows the
 * success toast and closes the one-key activity.
 */
package account.binding

import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.Observer
import app.login.OneKeyHelper
import com.pelnemex.account.base.R
import com.pelnemex.common.util.ToastUtil
import user.model.BaseUserInfo

class BindSuccessObserver(
    private val startTime: Long,
    private val activity: FragmentActivity
) : Observer<BaseUserInfo> {
    override fun onChanged(value:BaseUserInfo) {
        // A value at startTime + 999 is ignored and one at startTime + 1000 is handled.
        if (System.currentTimeMillis() - startTime < 1000) {
            return
        }

        ToastUtil.showSafe(activity, R.string.account_bind_success)
        OneKeyHelper.finishOneKeyActivity()
    }
}
