/*
 * Builds the password login screen. It inflates the layout, wires links, the login button, the
 * password toggle and text watchers to helper listeners, and fills the account field from a view
 * model shared with the host activity. A fragment-scoped LoginViewModel2 feeds loginResult and
 * state to observers tied to the view lifecycle. When the shared model's pendingEmail names a
 * platform, the matching third-party sign-in starts as soon as the view is built.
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
import androidx.lifecycle.ViewModelProvider
import account.captcha.BaseAccountViewModel
import account.captcha.LoginViewModel2
import account.platform.DingTalkAuth
import account.platform.QqAuth
import account.platform.WechatAuth
import app.action.AccountInputUtil
import app.dialog.LoginClickHandler
import app.painting.handlers.AiPaintingFactory
import com.pelnemex.account.base.R
import com.pelnemex.common.DeviceUtil
import com.pelnemex.mvvmframework.a_2
import com.dratalor.account.main.R as MainR
import com.dratalor.account.main.databinding.WxaccountLayoutAccountLoginPwdCnBinding

class LoginPwdFragment2 : a_2() {

    private val loginClickListener: View.OnClickListener =
        LoginClickHandler(this, 1)

    /**
     * Resolved lazily through value and shared with the host activity, so data set there by other
     * screens is visible here.
     */
    private val accountViewModelLazy: Lazy<BaseAccountViewModel> = activityViewModels()

    private lateinit var viewModel: LoginViewModel2
    lateinit var viewBinding: WxaccountLayoutAccountLoginPwdCnBinding

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        super.onCreateView(inflater, container, savedInstanceState)
        viewBinding = WxaccountLayoutAccountLoginPwdCnBinding.inflate(inflater)

        // Owned by this fragment, unlike the shared model above.
        viewModel = ViewModelProvider(this)[LoginViewModel2::class.java]
        viewModel.loginResult.observe(viewLifecycleOwner, CancelClickListener2())
        viewModel.state.observe(viewLifecycleOwner, ConfirmClickListener2(this))

        // Swaps the reset row's links: the password-login link is hidden, and the captcha-login
        // link is shown and wired to AiGenerationTermsDialog.
        viewBinding.layoutAccountReset.tvPsdLogin.visibility = View.GONE
        viewBinding.layoutAccountReset.tvCaptchaLogin.visibility = View.VISIBLE
        viewBinding.layoutAccountReset.tvCaptchaLogin.setOnClickListener(
            AiGenerationTermsDialog(
                this
            )
        )
        viewBinding.layoutAccountReset.tvResetPsd.setOnClickListener(
            ConfirmDialogCancelListener(
                this
            )
        )
        // Assigned only when email input applies. Otherwise etAccount keeps the input type from
        // the layout.
        val inputType: Int

        if (AccountInputUtil.shouldUseEmailInput(requireContext())) {
            inputType = InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS
            viewBinding.etAccount.inputType = inputType
        }
        viewBinding.etAccount.setHint(R.string.account_phone_email)
        viewBinding.tvLogin.setOnClickListener(loginClickListener)
        // Forces the default typeface on the password field, matching the account field set below.
        viewBinding.etPassword.typeface = Typeface.DEFAULT
        // On EMUI devices at API 27 or higher, the password field is reset to plain text input and
        // then configured by AccountInputUtil.
        if (DeviceUtil.isEMUI() && Build.VERSION.SDK_INT >= Build.VERSION_CODES.O_MR1) {
            viewBinding.etPassword.setInputType(InputType.TYPE_CLASS_TEXT)
            AccountInputUtil.setupPasswordInput(viewBinding.etPassword)
        }

        viewBinding.etAccount.typeface = Typeface.DEFAULT
        AccountInputUtil.setupAccountInput(viewBinding.etAccount)
        viewBinding.ivSetPwdIcon.setOnClickListener(MenuDiffCallbackHolder(this))
        // The toggle starts unselected each time the view is created.
        viewBinding.ivSetPwdIcon.isSelected = false
        AccountInputUtil.addTextChangeCallback(
            viewBinding.etAccount,
            AiPaintingFactory(this, 1)
        )
        AccountInputUtil.addTextChangeCallback(viewBinding.etPassword, ConfirmDialogConfirmListener(this))
        viewBinding.etAccount.setHintTextColor(resources.getColor(MainR.color.account__gray_8C8B99_50))
        viewBinding.etPassword.setHintTextColor(resources.getColor(MainR.color.account__gray_8C8B99_50))
        // Prefills the account field from the shared model's pendingPhone.
        viewBinding.etAccount.setText(accountViewModelLazy.value.pendingPhone)
        // pendingEmail picks a platform sign-in: "wechat", "qq" or "dingding" start the matching
        // auth with the host activity. Any other value, including null, starts none, and a
        // detached fragment skips it. This runs on every onCreateView call.
        when (accountViewModelLazy.value.pendingEmail) {
            "wechat" ->
                activity?.let { WechatAuth.startAuth(it, null) }

            "qq" ->
                activity?.let { QqAuth.startAuth(it, null) }

            "dingding" ->
                activity?.let { DingTalkAuth.startAuth(it, null) }

        }
        return viewBinding.root
    }
}
