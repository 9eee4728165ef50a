package account.fragment

import android.view.View

/** The close button of OtherLoginDialog. */
class CloseClickListener(private val dialog: OtherLoginDialog) : View.OnClickListener {
    override fun onClick(v: View) {
        dialog.dismissAllowingStateLoss()
    }
}
