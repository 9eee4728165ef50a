/*
 * Handles the confirm tap of InputPasswordDialog. An empty password is ignored with no feedback,
 * and any other text goes to the dialog's presenter.
 */
package dialog.ui

import android.text.TextUtils
import android.view.View

internal class PasswordConfirmClickListener(
    private val dialog: InputPasswordDialog
) : View.OnClickListener {
    override fun onClick(view: View?) {
        val password = dialog.binding!!.passwordEdit.text.toString()
        if (TextUtils.isEmpty(password)) {
            return
        }

        dialog.presenter?.showMessage(password)
    }
}
