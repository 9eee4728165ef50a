/*
 * Click listener shared by two screens: type 0 dismisses its EditImageDialog owner, and any other
 * type forwards the click to ResetPasswordVisibilityListener. The owner must match the type, or
 * the cast throws.
 */
package brabeto

import android.view.View
import androidx.fragment.app.Fragment
import account.fragment.ResetPasswordFragment
import account.fragment.ResetPasswordVisibilityListener

class EditImageCancelClickListener(private val owner: Fragment, private val type: Int) : View.OnClickListener {
    override fun onClick(v: View) {
        when (type) {
            0 -> (owner as EditImageDialog).dismissAllowingStateLoss()

            else -> ResetPasswordVisibilityListener(owner as ResetPasswordFragment).onClick(v)
        }
    }
}
