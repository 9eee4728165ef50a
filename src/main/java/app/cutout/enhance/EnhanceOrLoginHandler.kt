/*
 * An invokable handler whose constructor type selects its behaviour. Type 0 copies the chosen
 * style from an AiStyleData into the AI enhance activity's image type. Any other type reacts to a
 * login State for a LessPwdLoginFragment. Loading shows the host's loading dialog, and an error
 * hides it and passes the state to the error dialog helper for the login action. Any other state,
 * null included, only hides the dialog.
 */
package app.cutout.enhance

import account.fragment.LessPwdLoginFragment
import app.account.login.ErrorDialogHelper
import app.cutout.model.AiStyleData
import com.dratalor.accountui.ui.activity.AccountLoginActivity
import com.melvovan.drararix.module.cutout.ui.enhance.AiEnhanceActivity
import com.zhy.http.okhttp.model.State

class EnhanceOrLoginHandler(private val target: Any, private val type: Int) : (Any?) -> Unit {
    override fun invoke(`object`: Any?) {
        when (type) {
            0 -> {
                val aiEnhanceActivity: AiEnhanceActivity = target as AiEnhanceActivity
                val aiStyleData: AiStyleData = `object` as AiStyleData
                aiEnhanceActivity.imageType = aiStyleData.style
            }
            else -> {
                val lessPwdLoginFragment: LessPwdLoginFragment = target as LessPwdLoginFragment
                val state: State? = `object` as State?
                val activity = lessPwdLoginFragment.activity
                // If the fragment is detached or is hosted by a different activity type, the state
                // is ignored.
                val loginActivity: AccountLoginActivity? = activity as? AccountLoginActivity
                if (loginActivity != null) {
                    if (state is State.Loading) {
                        loginActivity.showLoadingDialog("", false)
                    } else if (state is State.Error) {
                        loginActivity.hideLoadingDialog()
                        ErrorDialogHelper.handleError(loginActivity, state, ErrorDialogHelper.ErrorAction.LOGIN, 8)
                    } else {
                        loginActivity.hideLoadingDialog()
                    }
                }
            }
        }
    }
}
