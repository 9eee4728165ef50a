package app.norlanex

import android.view.View
import account.login.BindPhoneFragment

/** The bind-phone screen's confirm button (kind 1): submits the bind; Done on the code field clicks it too. */
class BindPhoneClickListener(private val target: Any, private val kind: Int) : View.OnClickListener {
    override fun onClick(v: View) = (target as BindPhoneFragment).submitBind()
}
