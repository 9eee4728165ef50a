/*
 * Builds the password login screen: it inflates the binding, observes login and error state, and
 * wires click handlers and text watchers onto the input, reset, register and social views. A
 * pending phone from the activity-scoped view model prefills the account field. A pending provider
 * of "facebook" or "google" starts that login at once. The label for the provider used last is
 * then shown.
 */
package account.fragment

import android.graphics.Typeface
import android.os.Build
import android.os.Bundle
import android.text.InputType
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import com.pelnemex.common.DeviceUtil
import com.pelnemex.mvvmframework.BaseFragment
import com.dratalor.account.main.R
import com.dratalor.account.main.databinding.WxaccountLayoutAccountLoginPwdBinding
import account.captcha.BaseAccountViewModel
import account.captcha.LoginViewModel2
import app.action.AccountInputUtil
import app.action.ClickThrottle
import app.taltalix.ClickActionSupplier
import app.taltalix.ResetOrFocusAction
import appcontext.AppContextHolder
import app.reset.ReadMoreOrResetClickListener
import app.ui.dialog.DialogActionListener
import app.ui.dialog.DialogButtonListener
import config.AccountConstants
import login.LastLogin
import login.FacebookLoginManager
import login.GoogleLoginManager

class LoginPwdFragment : BaseFragment() {

    lateinit var viewBinding: WxaccountLayoutAccountLoginPwdBinding

    /**
     * Scoped to this fragment; it supplies the loginState and errorState observed in onCreateView.
     */
    private val accountViewModel by viewModels<LoginViewModel2>()
    /**
     * Scoped to the host activity, so its pendingPhone and pendingEmail are shared with other
     * fragments of that activity.
     */
    private val accountInfoViewModel by activityViewModels<BaseAccountViewModel>()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        super.onCreateView(inflater, container, savedInstanceState)
        viewBinding = WxaccountLayoutAccountLoginPwdBinding.inflate(inflater)

        // Observers are bound to viewLifecycleOwner, so they stop when this view is destroyed
        // rather than when the fragment is.
        accountViewModel.loginState.observe(viewLifecycleOwner, LoginStateHandler())
        accountViewModel.errorState.observe(viewLifecycleOwner, androidx.lifecycle.u_2(this, 3))

        viewBinding.layoutAccountAuth.rlLoginGoogle.setOnClickListener(GoogleLoginClickListener(this))
        viewBinding.layoutAccountAuth.rlLoginFacebook.setOnClickListener(FacebookLoginClickListener(this))
        viewBinding.tvResetPsd.setOnClickListener(ReadMoreOrResetClickListener(this, 1))
        // The register entry is forced visible in code regardless of its layout default.
        viewBinding.llRegister.visibility = View.VISIBLE
        viewBinding.llRegister.setOnClickListener(RegisterClickListener())

        viewBinding.tvLogin.setOnClickListener(ClickActionSupplier(this, 2))
        viewBinding.etPassword.typeface = Typeface.DEFAULT
        if (DeviceUtil.isEMUI() && Build.VERSION.SDK_INT >= Build.VERSION_CODES.O_MR1) {
            //华为 EMUI 且 API 27 及以上时，密码框改用普通文本输入类型
            viewBinding.etPassword.inputType=InputType.TYPE_CLASS_TEXT
            // configurePassword is applied only on this EMUI path; elsewhere the password field
            // keeps its layout settings.
            AccountInputUtil.configurePassword(viewBinding.etPassword)
        }

        viewBinding.etAccount.typeface = Typeface.DEFAULT
        AccountInputUtil.configureAccount(viewBinding.etAccount)
        viewBinding.ivSetPwdIcon.setOnClickListener(ResetOrFocusAction(this, 2))
        viewBinding.ivSetPwdIcon.isSelected = false
        AccountInputUtil.bindTextWatcher(viewBinding.etAccount, DialogActionListener(this, 1))
        AccountInputUtil.bindTextWatcher(viewBinding.etPassword, DialogButtonListener(this, 4))

        viewBinding.etAccount.setHintTextColor(resources.getColor(R.color.account__gray_8C8B99_50))
        viewBinding.etPassword.setHintTextColor(resources.getColor(R.color.account__gray_8C8B99_50))
        // Prefills the account field from the shared view model; a null pendingPhone leaves the
        // field empty.
        viewBinding.etAccount.setText(accountInfoViewModel.pendingPhone)
        // Only "facebook" and "google" act here; any other value, null included, skips the
        // automatic login.
        when (accountInfoViewModel.pendingEmail) {
            "facebook" -> {
                // isDoubleClick guards against starting the same login twice in quick succession;
                // the login also needs a live activity.
                if (!ClickThrottle.isDoubleClick(viewBinding.root.context)) {
                    activity?.let {
                        FacebookLoginManager.instance.login(it, null)
                    }
                }
            }

            "google" -> {
                if (!ClickThrottle.isDoubleClick(viewBinding.root.context)) {
                    activity?.let {
                        GoogleLoginManager.instance.login(it, null)
                    }
                }
            }
        }
        // The Facebook option is shown only when AccountConstants.facebookLoginEnabled is true;
        // Google has no such switch here.
        viewBinding.layoutAccountAuth.rlLoginFacebookWrap.visibility =
            if (AccountConstants.facebookLoginEnabled) View.VISIBLE else View.GONE
        // Both last-used labels start hidden, and at most one is shown, for lastInitLoginType
        // "google" or "facebook"; any other value keeps both hidden.
        viewBinding.layoutAccountAuth.tvLastTimeGoogle.visibility = View.GONE
        viewBinding.layoutAccountAuth.tvLastTimeFacebook.visibility = View.GONE
        val lastLoginType: String? = LastLogin.lastInitLoginType
        AppContextHolder.instance
        val loginType: String? = LastLogin.lastInitLoginType
        if (loginType == "google") {
            viewBinding.layoutAccountAuth.tvLastTimeGoogle.visibility = View.VISIBLE
        } else if (loginType == "facebook") {
            viewBinding.layoutAccountAuth.tvLastTimeFacebook.visibility = View.VISIBLE
        }
        return viewBinding.root
    }
}
