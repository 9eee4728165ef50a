/*
 * Builds the password login screen: account and password fields, a show/hide toggle for the
 * password, and buttons for login, Google, Facebook, reset and register. The login button and the
 * password field's done action both hand the two fields to AccountLoginViewModel.checkVerify. The
 * answer comes back through its resultLiveData and stateLiveData, which are observed in
 * onCreateView. The activity-scoped OauthBindViewModel supplies the phone number to prefill and an
 * oauthId that can start a provider login as soon as the view is built. Each click listener checks
 * ZipUtil.isRepeatedTap first and does nothing when it returns true.
 */
package account.login

import android.graphics.Typeface
import android.os.Build
import android.os.Bundle
import android.text.InputType
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import auth.AuthConstants
import com.pelnemex.common.DeviceUtil
import com.pelnemex.mvvmframework.BaseFragment
import com.dratalor.account.main.R
import com.dratalor.account.main.databinding.WxaccountLayoutAccountLoginPwdBinding
import accountconfig.CaptchaConfig
import login.FacebookLoginManager
import login.GoogleLoginManager
import app.privacy.PrivacyManager
import account.binding.EditTextUtils
import account.binding.ZipUtil
import app.account.AccountLoginViewModel
import app.account.OauthBindViewModel
import app.bitmap3.AppUtils
import app.login.callback.OpenWebViewAction
import com.pelnemex.common.safeStartActivity
import com.pelnemex.common.util.ToastUtil
import com.zhy.http.okhttp.model.State
import com.dratalor.accountui.ui.activity.AccountRegisterActivity
import com.dratalor.accountui.ui.activity.AccountResetPwdActivity

class PasswordLoginFragment : BaseFragment() {
    /**
     * Set in onCreateView. Reading it before then throws, since it is lateinit.
     */
    lateinit var viewBinding: WxaccountLayoutAccountLoginPwdBinding
    /**
     * Scoped to this fragment, while socialViewModel is shared at the host activity's scope.
     */
    private val loginViewModel: AccountLoginViewModel by viewModels()
    private val socialViewModel: OauthBindViewModel by activityViewModels()

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        super.onCreateView(inflater, container, savedInstanceState)
        // Inflated without a parent. The root is returned at the end of this method.
        viewBinding = WxaccountLayoutAccountLoginPwdBinding.inflate(inflater)
        // Bound to the view lifecycle so a recreated view does not get duplicate observers. New
        // users see the terms first; others go back.
        // The view model answers in two LiveData, not one ApiResult: the user (Success) here, the
        // failures (Failed, HttpCodeFailed) as stateLiveData's State.Error below. A new user is one
        // created at this login, as LoginResultTask counts a registration.
        loginViewModel.resultLiveData.observe(viewLifecycleOwner) { result ->
            if (result != null) {
                if (result.createdAt == result.lastLoginTime) {
                    showTos()
                } else {
                    backToPage()
                }
            }
        }
        // A loading state disables the login button so a second request cannot be fired from it.
        loginViewModel.stateLiveData.observe(viewLifecycleOwner) { state ->
            viewBinding.tvLogin.isEnabled = state !is State.Loading
            // Only errors reach the user. Other states just set the login button's enabled flag.
            if (state is State.Error) showToast(state.errorMessage)
        }
        viewBinding.layoutAccountAuth.rlLoginGoogle.setOnClickListener {
            // A tap that ZipUtil.isRepeatedTap flags is dropped. With no attached activity, the
            // Google login is skipped too.
            if (!ZipUtil.isRepeatedTap(viewBinding.root.context)) {
                activity?.let { GoogleLoginManager.instance.login(it, null) }
            }
        }
        viewBinding.layoutAccountAuth.rlLoginFacebook.setOnClickListener {
            if (!ZipUtil.isRepeatedTap(viewBinding.root.context)) {
                activity?.let { it -> FacebookLoginManager.instance.login(it, null) }
            }
        }
        viewBinding.tvResetPsd.setOnClickListener {
            if (!ZipUtil.isRepeatedTap(viewBinding.root.context)) {
                // The reset screen is AccountResetPwdActivity (captcha step, then the new password); its
                // captcha step picks phone or e-mail by region itself and takes no prefill.
                safeStartActivity(context, AccountResetPwdActivity::class.java)
            }
        }

        //显示注册按钮
        viewBinding.llRegister.visibility = View.VISIBLE
        viewBinding.llRegister.setOnClickListener {
            if (!ZipUtil.isRepeatedTap(viewBinding.root.context)) {
                // The register screen's login link comes back to AccountLoginActivity.
                safeStartActivity(context, AccountRegisterActivity::class.java)
            }
        }
        viewBinding.tvLogin.setOnClickListener {
            if (!ZipUtil.isRepeatedTap(viewBinding.root.context)) {
                loggingIn()
            }
        }

        // Password input types can switch an EditText to a monospace face. Setting DEFAULT keeps
        // both fields in the same font.
        viewBinding.etPassword.typeface = Typeface.DEFAULT
        // On EMUI from Android 8.1 up, the field is given a plain text input class, and masking is
        // applied through EditTextUtils.hidePassword instead.
        if (DeviceUtil.isEMUI() && Build.VERSION.SDK_INT >= Build.VERSION_CODES.O_MR1) {
            viewBinding.etPassword.inputType = InputType.TYPE_CLASS_TEXT
            EditTextUtils.hidePassword(viewBinding.etPassword)
        }

        viewBinding.etAccount.typeface = Typeface.DEFAULT
        // The account field is put in EditTextUtils' shown mode, with the same default face as the
        // password field.
        EditTextUtils.showPassword(viewBinding.etAccount)

        viewBinding.ivSetPwdIcon.setOnClickListener { v ->
            if (!ZipUtil.isRepeatedTap(v.context)) {
                // isSelected tracks the shown state. Selected means the password is visible, so a
                // tap hides it and then clears the flag.
                if (viewBinding.ivSetPwdIcon.isSelected) {
                    EditTextUtils.hidePassword(viewBinding.etPassword)
                } else {
                    EditTextUtils.showPassword(viewBinding.etPassword)
                }
                viewBinding.ivSetPwdIcon.isSelected = !viewBinding.ivSetPwdIcon.isSelected
            }
        }
        // Starts unselected to match the masked password.
        viewBinding.ivSetPwdIcon.isSelected = false

        EditTextUtils.setOnDoneAction(viewBinding.etAccount) {
            // Done on the account field moves focus to the password field. Returning true marks
            // the action as handled.
            viewBinding.etPassword.requestFocus()
            true
        }
        EditTextUtils.setOnDoneAction(viewBinding.etPassword) {
            viewBinding.etPassword.requestFocus()
            // Done on the password field submits straight away, without the isRepeatedTap check
            // that the login button applies.
            loggingIn()
            true
        }


        //修改hint颜色
        viewBinding.etAccount.setHintTextColor(resources.getColor(R.color.account__gray_8C8B99_50))
        viewBinding.etPassword.setHintTextColor(resources.getColor(R.color.account__gray_8C8B99_50))
        //填充
        viewBinding.etAccount.setText(socialViewModel.telephone)
        //自动调起facebook和google登录
        when (socialViewModel.oauthId) {
            "facebook" -> {
                // Runs on every view creation, so while oauthId stays set, a rebuilt view starts
                // the same provider login again, subject to isRepeatedTap. Any other oauthId
                // starts none.
                if (!ZipUtil.isRepeatedTap(viewBinding.root.context)) {
                    activity?.let { it -> FacebookLoginManager.instance.login(it, null) }
                }
            }
            "google" -> {
                if (!ZipUtil.isRepeatedTap(viewBinding.root.context)) {
                    activity?.let { GoogleLoginManager.instance.login(it, null) }
                }
            }
        }
        // Only the wrapper is hidden when showFacebookLogin is false. The Facebook click listener
        // is still attached.
        viewBinding.layoutAccountAuth.rlLoginFacebookWrap.visibility =
            if (CaptchaConfig.showFacebookLogin) View.VISIBLE else View.GONE

        //标记上次使用的登录方式
        viewBinding.layoutAccountAuth.tvLastTimeGoogle.visibility = View.GONE
        viewBinding.layoutAccountAuth.tvLastTimeFacebook.visibility = View.GONE
        AuthConstants.lastLoginMethod
        PrivacyManager.Holder.INSTANCE
        // Both markers are hidden just before this, so at most one shows. Any other
        // lastLoginMethod leaves both hidden.
        when (AuthConstants.lastLoginMethod) {
            "google" -> viewBinding.layoutAccountAuth.tvLastTimeGoogle.visibility = View.VISIBLE
            "facebook" -> viewBinding.layoutAccountAuth.tvLastTimeFacebook.visibility = View.VISIBLE
        }

        return viewBinding.root
    }

    /** A new user sees the app's terms, then the login page closes. */
    private fun showTos() {
        // backToPage runs right after this call returns, not after the terms page is closed.
        activity?.let { AppUtils.openPrivacyOrTerms(it, false, OpenWebViewAction(it)) }
        backToPage()
    }

    /** Leaves the login page, as its back press does. */
    private fun backToPage() {
        // Does nothing once the fragment is detached and activity is null.
        activity?.onBackPressed()
    }

    private fun showToast(msg: String?) {
        // Both msg and context may be null, and both are passed to ToastUtil.showSafe as they are.
        ToastUtil.showSafe(context, msg)
    }

    private fun loggingIn() {
        // The views themselves are passed, not their text. The outcome is handled by the
        // resultLiveData and stateLiveData observers set in onCreateView.
        loginViewModel.checkVerify(
            accountView = viewBinding.etAccount,
            passwordView = viewBinding.etPassword
        )
    }
}
