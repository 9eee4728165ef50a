package action

import androidx.fragment.app.Fragment
import com.pelnemex.account.base.R
import web.PolicyTextHelper
import java.util.Locale

// "How to bind" of the bind-conflict dialog on the bind-phone screen (kind 5): the bind help page, titled and
// with the empty address that the bind-phone branches of app.callbacks2.ValueDelegateInvoker/BindDelegateInvoker give.
class FragmentAction(private val fragment: Fragment, private val kind: Int) : () -> Unit {
    override fun invoke() {
        val activity = fragment.activity ?: return
        PolicyTextHelper.openWebPage(activity, fragment.getString(R.string.account_binding_howBind), "", Locale.getDefault().language)
    }
}
