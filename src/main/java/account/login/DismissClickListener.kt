package account.login

import android.view.View
import androidx.fragment.app.DialogFragment

/**
 * The close button of the login sheets (OtherLoginSheet, OtherLoginDialog) and of both PrivacyAffirmDialogs.
 * Allowing state loss lets the dismiss go through even after the host's state is saved.
 */
class DismissClickListener(private val dialog: DialogFragment) : View.OnClickListener {
    override fun onClick(v: View) {
        dialog.dismissAllowingStateLoss()
    }
}
