/*
 * Drives an email sign-up screen, from input checks to the register request and its result.
 * initView wires the fields and buttons. The get-code button checks the email and asks
 * getCaptchaViewModel to send a code; when that succeeds a countdown starts, and each tick
 * rewrites the button. The register button checks the input and the network, then calls
 * AccountHolder.signupApi.signUp with viewModel's LiveData. initViewModel observes that LiveData
 * to show a success toast and leave, or to show an error dialog and report the failure.
 * needCaptchaRegister decides whether the code row is shown and whether a code is checked and
 * sent.
 */
package com.dratalor.accountui.ui.activity

import android.content.Intent
import android.graphics.Typeface
import android.os.Build
import android.text.InputType
import android.text.TextUtils
import android.view.View
import androidx.activity.OnBackPressedCallback
import androidx.activity.viewModels
import androidx.core.graphics.Insets
import com.pelnemex.account.base.R
import com.pelnemex.common.DeviceUtil
import com.pelnemex.common.StringUtil
import com.pelnemex.common.event.LiveEventBus
import com.pelnemex.common.logger.Logger
import com.pelnemex.common.network.NetWorkUtil
import com.pelnemex.common.util.ToastUtil
import com.dratalor.account.main.databinding.WxaccountActivityAccountRegisterBinding
import com.zhy.http.okhttp.model.State
import config.AccountConstants
import appcontext.AppContextHolder
import app.account.login.ErrorDialogHelper
import app.event.AppEvent
import app.user.api.CaptchaApi
import model.LoginResult
import policy.PolicyLinkUtil
import app.account.AccountHolder
import account.login.BaseInitializer
import app.event.EventBusHolder
import tracking.EventReporter
import account.captcha.AccountViewModel
import app.account.VerificationCodeViewModel
import app.account.AccountLoginViewModel
import app.account.EmailRegisterViewModel
import app.action.ClickThrottle
import account.binding.hidePassword
import account.binding.isPasswordMasked
import account.binding.setOnDoneAction
import account.binding.showPassword
import com.dratalor.account.main.R as MainR

/**
 * 账号注册
 */
class AccountRegisterActivity : BaseAccountActivity<WxaccountActivityAccountRegisterBinding>() {
    private var source = ""

    private var isHomePage = false

    private val viewModel by viewModels<AccountViewModel>()
    private val loginViewModel by viewModels<AccountLoginViewModel>()

    private var password: String? = null

    /**
     * Read once when the activity is built. It sets the code row's visibility, the Done-key chain,
     * the validation path and whether signUp gets a code.
     */
    private val needCaptchaRegister = AccountConstants.needCaptcha

    /**
     * The factory binds this view model to the register scene, so codes sent from this screen are
     * register codes.
     */
    private val getCaptchaViewModel by viewModels<VerificationCodeViewModel> {
        VerificationCodeViewModel.SceneViewModelFactory(CaptchaApi.CaptchaScene.SCENE_REGISTER)
    }
    private val verifyCaptchaViewModel by viewModels<EmailRegisterViewModel>()

    override fun initVariables(intent: Intent) {
        // A missing extra falls back to an empty string or false.
        source = intent.getStringExtra(EXTRA_SOURCE) ?: ""
        isHomePage = intent.getBooleanExtra(EXTRA_HOME_PAGE, false)
    }

    override fun initView() {
        BaseInitializer.initialize(this)
        viewBinding.ivClose.setOnClickListener {
            finishWithAnimation()
        }
        if (isHomePage) {
            AppContextHolder.getInstance()
        }
        viewBinding.ivClose.visibility = View.VISIBLE
        // When the code row is hidden, Done on the account field jumps straight to the password
        // field.
        viewBinding.rlCaptcha.visibility = if (needCaptchaRegister) View.VISIBLE else View.GONE
        viewBinding.tvCaptchaGet.isClickable = true
        viewBinding.tvCaptchaGet.setOnClickListener(getListener)
        viewBinding.etAccount.typeface = Typeface.DEFAULT
        viewBinding.etAccount.hidePassword()
        viewBinding.etCaptcha.typeface = Typeface.DEFAULT
        viewBinding.etCaptcha.hidePassword()
        viewBinding.etPassword.typeface = Typeface.DEFAULT
        // Only when DeviceUtil.isEMUI() is true and the API level is 27 or higher does the
        // password field switch to a plain text class and start unmasked; otherwise it keeps the
        // input type from the layout.
        if (DeviceUtil.isEMUI() && Build.VERSION.SDK_INT >= Build.VERSION_CODES.O_MR1) {
            viewBinding.etPassword.inputType = InputType.TYPE_CLASS_TEXT
            viewBinding.etPassword.showPassword()
        }
        viewBinding.ivSetPwdIcon.setOnClickListener {
            // The selected state is read from the mask before the toggle. A masked field sets the
            // icon selected and is then shown; a shown field clears it and is masked again.
            viewBinding.ivSetPwdIcon.isSelected =
                viewBinding.etPassword.isPasswordMasked()
            if (viewBinding.etPassword.isPasswordMasked()) {
                viewBinding.etPassword.showPassword()
            } else {
                viewBinding.etPassword.hidePassword()
            }
        }
        viewBinding.ivSetPwdIcon.isSelected = false
        // Move focus on to the next input, or submit from the last one
        viewBinding.etAccount.setOnDoneAction {
            if (needCaptchaRegister) {
                openKeyBord(viewBinding.etCaptcha)
            } else {
                openKeyBord(viewBinding.etPassword)
            }
        }
        viewBinding.etCaptcha.setOnDoneAction { openKeyBord(viewBinding.etPassword) }
        // Done on the last field goes through performClick, so it passes the same double-click
        // guard and checks as a tap.
        viewBinding.etPassword.setOnDoneAction { viewBinding.tvRegister.performClick() }

        viewBinding.etAccount.setHintTextColor(resources.getColor(MainR.color.account__gray_8C8B99_50))
        viewBinding.etCaptcha.setHintTextColor(resources.getColor(MainR.color.account__gray_8C8B99_50))
        viewBinding.etPassword.setHintTextColor(resources.getColor(MainR.color.account__gray_8C8B99_50))
        viewBinding.tvRegister.setOnClickListener(registerListener)
        viewBinding.llLogin.setOnClickListener {
            // Rapid taps are dropped. The login screen is opened with two empty strings and false,
            // and this activity stays on the back stack.
            if (ClickThrottle.isRapidClick()) {
                return@setOnClickListener
            }
            AccountLoginActivity.start(
                it.context,
                "",
                "",
                false
            )
        }
        PolicyLinkUtil.setPolicyLink(this, viewBinding.tvPolicy, getString(R.string.account_policy), null, null)
        // Back finishes the screen only while the close icon is visible. initView always makes it
        // visible, so back closes the screen, and the success path uses this route too.
        onBackPressedDispatcher.addCallback(this, object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                if (viewBinding.ivClose.visibility == View.VISIBLE) {
                    finishWithAnimation()
                }
            }
        })
    }

    private fun finishWithAnimation() {
        finish()
    }

    /**
     * Email-only check, used before sending a code and for sign-up without a code. An empty text
     * gets the empty toast, and text that fails StringUtil.isEmail gets the illegal toast. It
     * returns true only when both tests pass.
     */
    private fun checkoutEmail(email: String): Boolean {
        if (TextUtils.isEmpty(email)) {
            ToastUtil.showSafe(this, R.string.account_email_empty)
            return false
        }
        if (!StringUtil.isEmail(email)) {
            ToastUtil.showSafe(this, R.string.account_email_illegal)
            return false
        }
        return true
    }

    /**
     * Maps the codes from EmailRegisterViewModel.validate to toasts: -1 empty email, -2 illegal
     * email, -3 empty code, -4 wrong code. Any other value, such as 0, counts as valid.
     */
    private fun checkoutEmail(account: String, captcha: String): Boolean {
        val checkResult = EmailRegisterViewModel.validate(account, captcha)
        when (checkResult) {
            -1 -> {
                ToastUtil.showSafe(this, R.string.account_email_empty)
                return false
            }

            -2 -> {
                ToastUtil.showSafe(this, R.string.account_email_illegal)
                return false
            }

            -3 -> {
                ToastUtil.showSafe(this, R.string.account_captcha_empty)
                return false
            }

            -4 -> {
                ToastUtil.showSafe(this, R.string.account_captcha_error)
                return false
            }
        }
        return true
    }

    /**
     * Accepts lengths from 6 to 20 inclusive. For example, 5 characters are rejected, 20 pass and
     * 21 are rejected. The !! follows the isEmpty test, which already returned for null.
     */
    private fun checkoutPassword(password: String?): Boolean {
        if (TextUtils.isEmpty(password)) {
            ToastUtil.showSafe(this, R.string.account_password_empty)
            return false
        }
        if (password!!.length < 6 || password.length > 20) {
            ToastUtil.showSafe(this, R.string.account__password_invalid)
            return false
        }
        return true
    }

    /**
     * These listeners are set up when the object is built, so they exist before initView attaches
     * them. The code button uses isRapidClick and the register button uses isDoubleClick.
     */
    private val getListener = View.OnClickListener {
        if (ClickThrottle.isRapidClick()) {
            return@OnClickListener
        }
        getCaptcha()
    }

    private val registerListener = View.OnClickListener {
        if (ClickThrottle.isDoubleClick(this)) {
            return@OnClickListener
        }
        startEmailRegister()
    }

    /**
     * Only the email is checked here. The outcome arrives later through codeState and
     * codeSentLiveData.
     */
    private fun getCaptcha() {
        val account = viewBinding.etAccount.text.toString()
        if (!checkoutEmail(account)) {
            return
        }
        getCaptchaViewModel.sendEmailCode(account)
    }

    private fun startEmailRegister() {
        val account = viewBinding.etAccount.text.toString()
        val captcha = viewBinding.etCaptcha.text.toString()
        val password = viewBinding.etPassword.text.toString()
        // With a code, the two-argument check also tests it; without one, only the email is
        // checked. Because of short-circuiting, the password toast shows only after the email
        // check passes.
        val check = if (needCaptchaRegister) {
            checkoutEmail(account, captcha)
        } else {
            checkoutEmail(account)
        }
        if (!check || !checkoutPassword(password)) {
            return
        }

        // When offline, the screen shows a toast, logs, reports net_error with code 9999 and
        // returns before storing anything or calling signUp.
        if (!NetWorkUtil.isConnectNet(this)) {
            ToastUtil.show(this, R.string.account_not_net)
            Logger.d("registerFailLog registerMethod=emailpassword, reason=net_error, code=9999, message=network is not connected")
            AppContextHolder.getInstance()
            EventReporter.report("net_error", "9999", "network is not connected")
            return
        }

        // Kept only after every check has passed.
        this.password = password
        // The two branches differ only in the registerMethod tag and whether the code or null is
        // sent. signUp publishes into viewModel.loginResult and registerState, which initViewModel
        // observes.
        if (needCaptchaRegister) {
            viewModel.registerMethod = "verificationcode"
            viewModel.email = account
            AccountHolder.signupApi.signUp(
                account,
                password,
                captcha,
                viewModel.loginResult,
                viewModel.registerState
            )
        } else {
            viewModel.registerMethod = "emailpassword"
            viewModel.email = account
            AccountHolder.signupApi.signUp(
                account,
                password,
                null,
                viewModel.loginResult,
                viewModel.registerState
            )
        }
    }

    override fun initViewModel() {
        viewModel.loginResult.observe(this) { onRegisterSuccess(it) }
        // Only State.Error is handled here; other states pass through with no UI change. Each
        // error shows the register error dialog and is logged.
        viewModel.registerState.observe(this) { state ->
            if (state is State.Error) {
                ErrorDialogHelper.showError(
                    this,
                    state,
                    ErrorDialogHelper.ErrorType.REGISTER
                )
                Logger.d(
                    "registerFailLog registerMethod=emailpassword, responseCode = ${state.httpResponseCode}" +
                            ", status = ${state.status}, errorMessage = ${state.errorMessage}"
                )
                AppContextHolder.getInstance()
                // Statuses 11020 and 11080 are reported under their own event names. Any other
                // status is only logged.
                when (state.status) {
                    11020 -> {
                        EventReporter.report(
                            "haveregistered_error",
                            state.status.toString(),
                            state.errorMessage
                        )
                    }

                    11080 -> {
                        EventReporter.report(
                            "verificationlimit_error",
                            state.status.toString(),
                            state.errorMessage
                        )
                    }
                    else -> {}
                }
            }
        }
        // A result from the login view model also closes this screen.
        loginViewModel.resultLiveData.observe(this) { finishOnEvent(it) }
        getCaptchaViewModel.codeSentLiveData.observe(this) { onCaptchaBindSuccess(it) }
        getCaptchaViewModel.countdownLiveData.observe(this) { updateCaptchaCountdown(it) }
        // A loading dialog stays up while a code request runs. An error hides it and shows a
        // dialog on the application context, and any other state just hides it.
        getCaptchaViewModel.codeState.observe(this) { state ->
            if (state is State.Loading) {
                showLoadingDialog("", false)
            } else if (state is State.Error) {
                hideLoadingDialog()
                ErrorDialogHelper.showError(AppContextHolder.getContext(), state)
            } else {
                hideLoadingDialog()
            }
        }
    }

    /**
     * onBackPressed goes through the dispatcher to the callback set in initView, which finishes
     * the activity while the close icon is visible.
     */
    private fun onRegisterSuccess(result: LoginResult?) {
        ToastUtil.showSafe(this, R.string.account_register_success)
        onBackPressed()
    }

    /**
     * A negative value means the countdown has ended, so the button becomes clickable and shows
     * the get label again. For example, 42 shows "42s" and leaves the button unclickable.
     */
    private fun updateCaptchaCountdown(time: Int) {
        viewBinding.tvCaptchaGet.isClickable = time < 0
        viewBinding.tvCaptchaGet.text = if (time < 0) {
            getString(R.string.account_get)
        } else {
            "${time}s"
        }
    }

    private fun finishOnEvent(result: LoginResult?) {
        finishWithAnimation()
    }

    /**
     * After a code is sent, this starts the countdown that feeds updateCaptchaCountdown and moves
     * focus to the code field.
     */
    private fun onCaptchaBindSuccess(success: Boolean?) {
        ToastUtil.show(AppContextHolder.getContext(), R.string.account_bind_captcha_success)
        getCaptchaViewModel.startCountdown()
        openKeyBord(viewBinding.etCaptcha)
    }

    /**
     * The inset padding goes on the content container. The ?. call skips it when the binding holds
     * no such view.
     */
    override fun onWindowInsetsApplied(insets: Insets) {
        viewBinding.llContentContainer?.setPadding(
            insets.left,
            insets.top,
            insets.right,
            insets.bottom
        )
    }

    /**
     * Two outside signals close this screen: the "account_same_close" bus key and an
     * AppEvent.Finish on the app event stream.
     */
    override fun initData() {
        LiveEventBus.get().with("account_same_close")
            .myObserve(this) {
                finishWithAnimation()
            }
        EventBusHolder.events.myObserve(this) {
            if (it is AppEvent.Finish) {
                finishWithAnimation()
            }
        }
    }

    override fun onDestroy() {
        // The keyboard is closed while the views still exist, before the base class tears down.
        closeKeyBord()
        super.onDestroy()
    }

    companion object {
        private const val TAG = "AccountRegisterActivity"

        /**
         * Intent keys read in initVariables; callers must use the same strings to pass the source
         * and home-page flag.
         */
        private const val EXTRA_SOURCE = "extra_source"
        private const val EXTRA_HOME_PAGE = "extra_home_page"
    }
}
