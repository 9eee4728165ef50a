package dispatch

import account.login.BindPhoneFragment
import com.dratalor.accountui.ui.activity.AccountBinderActivity
import com.pelnemex.account.base.R
import com.pelnemex.common.util.ToastUtil

// Confirm of the "phone bound to another account" dialog (kind 4): leave the binder screen and report the failure.
class FragmentDispatcher(private val fragment: BindPhoneFragment, private val kind: Int) : () -> Unit {
    override fun invoke() {
        (fragment.activity as? AccountBinderActivity)?.onBackPressed()
        ToastUtil.showSafe(fragment.context, R.string.account_bind_fail)
    }
}
