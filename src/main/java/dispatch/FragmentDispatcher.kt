package dispatch

import androidx.fragment.app.Fragment
import com.dratalor.accountui.ui.activity.AccountBinderActivity
import com.pelnemex.account.base.R
import com.pelnemex.common.util.ToastUtil

// Confirm of the "phone bound to another account" dialog of the bind screens (kind 4 phone, 2 e-mail): leave the binder screen and report the failure.
class FragmentDispatcher(private val fragment: Fragment, private val kind: Int) : () -> Unit {
    override fun invoke() {
        (fragment.activity as? AccountBinderActivity)?.onBackPressed()
        ToastUtil.showSafe(fragment.context, R.string.account_bind_fail)
    }
}
