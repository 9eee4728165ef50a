/*
 * On click, reads the typed password from an InputPasswordDialog and forwards it to that dialog's
 * presenter only when non-empty.
 */
package login.dialog

import android.text.TextUtils
import android.view.View

class PasswordConfirmListener(private val dialog: InputPasswordDialog) : View.OnClickListener {
    override fun onClick(view: View?) {
        val password = dialog.binding!!.passwordEdit.text.toString()
        if (!TextUtils.isEmpty(password)) {
            dialog.presenter?.onMessage(password)
        }
    }
}
