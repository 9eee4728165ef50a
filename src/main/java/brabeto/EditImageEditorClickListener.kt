/*
 * Click listener shared by two screens: type 0 sends 2 and the URL to the dialog's
 * onEditedCallback, if set, then dismisses it. Other types forward the click to
 * ResetPasswordSubmitListener.
 */
package brabeto

import android.view.View
import androidx.fragment.app.Fragment
import account.fragment.ResetPasswordFragment
import account.fragment.ResetPasswordSubmitListener

class EditImageEditorClickListener(private val owner: Fragment, private val type: Int) : View.OnClickListener {
    override fun onClick(v: View) {
        when (type) {
            0 -> with(owner as EditImageDialog) {
                onEditedCallback?.invoke(2, imageUrl)
                dismissAllowingStateLoss()
            }

            else -> ResetPasswordSubmitListener(owner as ResetPasswordFragment).onClick(v)
        }
    }
}
