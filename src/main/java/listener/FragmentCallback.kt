package listener

import androidx.fragment.app.Fragment
import com.pelnemex.account.base.R
import com.pelnemex.common.util.ToastUtil

// Confirm of the bind-conflict dialog on the bind-phone screen (kind 1): the bind failed.
class FragmentCallback(private val fragment: Fragment, private val kind: Int) : () -> Unit {
    override fun invoke() = ToastUtil.showSafe(fragment.context, R.string.account_bind_fail)
}
