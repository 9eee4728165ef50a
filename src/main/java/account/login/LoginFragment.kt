/*
 * Runs the password-free login screen, where the user enters an account and a verification code.
 * It uses its own AccountLoginViewModel for the login request and a VerificationCodeViewModel
 * built for SCENE_LOGIN for sending the code. Both view models report Loading, null (answered) or
 * Error states; these drive the host activity's loading dialog, and failures go to
 * LoginStateCallback. A code-sent result starts or stops the countdown on the get-code button. An
 * activity-scoped OauthBindViewModel supplies a phone number to prefill and an oauth id that, when
 * it matches a provider, starts that provider's login as soon as the view is built.
 */
package account.login

import android.graphics.Typeface
import android.os.Bundle
import android.text.InputType
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.ViewModelProvider
import account.binding.isGoogleKeyboard
import account.binding.setOnDoneAction
import account.binding.showPassword
import app.account.AccountLoginViewModel
import app.account.OauthBindViewModel
import app.account.VerificationCodeViewModel
import app.user.api.CaptchaApi.CaptchaScene
import com.pelnemex.account.base.R
import com.dratalor.accountui.ui.activity.AccountLoginActivity
import com.dratalor.accountui.ui.activity.BaseAccountActivity
import com.pelnemex.mvvmframework.BaseFragment
import com.dratalor.account.main.R.color
import com.dratalor.account.main.databinding.WxaccountLayoutAccountLoginLessPwdCnBinding
import com.zhy.http.okhttp.model.State
import login.DingTalkLoginManager
import login.QqLoginManager
import login.WechatLoginManager
import phone.PhoneFormatChecker

class LoginFragment : BaseFragment() {


    lateinit var viewBinding: WxaccountLayoutAccountLoginLessPwdCnBinding
    val isPhoneMode = true
    lateinit var loginViewModel: AccountLoginViewModel
    lateinit var getCaptchaViewModel: VerificationCodeViewModel
    var pendingAccount:String? = null
    /**
     * Shared with the host activity, so the telephone and oauthId it holds come from whatever
     * filled them there before this view was built.
     */
    private val viewModel: OauthBindViewModel by activityViewModels()

    /**
     * 添加ActivityResultLauncher用于处理onActivityForResult回调
     */
    val activityLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) {

    }

    /**
     * Attached to the get-code button; loginClickListener below is attached to the login button
     * and is also called from both fields' Done actions.
     */
    private val captchaClickListener = LoginClickListener(this)

    private val loginClickListener = CaptchaLoginClickListener(this)



    /**
     * Picks the login type from the account text: a string PhoneFormatChecker accepts as a phone
     * gives "verificationcode", and anything else gives "emailpassword".
     */
    fun getLoginType(): String {
        return if (PhoneFormatChecker.isValidPhone(viewBinding.etAccount.text.toString())) {
            "verificationcode"
        } else {
            "emailpassword"
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        super.onCreateView(inflater, container, savedInstanceState)
        viewBinding = WxaccountLayoutAccountLoginLessPwdCnBinding.inflate(inflater)
        loginViewModel = ViewModelProvider(this)[AccountLoginViewModel::class.java]
        // Loading shows the dialog titled with the login button's own text; the Error branch
        // reports the error before hiding the dialog.
        loginViewModel.stateLiveData.observe(viewLifecycleOwner) { state: State? ->
            when(state) {
                is State.Loading -> showLoadingDialog(viewBinding.tvLogin.text.toString())
                // null: the request answered; the user goes on through resultLiveData to
                // AccountLoginViewModel's LoginResultObserver (login task, then the screen's close event).
                null ->{
                    hideLoadingDialog()
                }
                is State.Error ->{
                    onloginError(state)
                    hideLoadingDialog()
                }
            }
        }
        //获取验证码
        getCaptchaViewModel = ViewModelProvider(this,
            VerificationCodeViewModel.SceneViewModelFactory(CaptchaScene.SCENE_LOGIN)
        )[VerificationCodeViewModel::class.java]

        getCaptchaViewModel.codeSentLiveData.observe(viewLifecycleOwner) {
            // true starts the view model's countdown first and then hands the button its
            // countdownLiveData; any other value, including null, stops the button's countdown.
            when(it){
                true -> {
                    getCaptchaViewModel.startCountdown()
                    viewBinding.tvCaptchaGet.startCountdown(getCaptchaViewModel.countdownLiveData)
                }
                else -> viewBinding.tvCaptchaGet.stopCountdown()
            }
        }
        getCaptchaViewModel.countdownLiveData.observe(viewLifecycleOwner) {
            // Every countdown emission, whatever its value, sets the button's captcha state to
            // false.
            viewBinding.tvCaptchaGet.updateCaptchaState(false)
        }
        // Code requests show the loading dialog with empty text, unlike login requests, which use
        // the login button's text.
        getCaptchaViewModel.codeState.observe(viewLifecycleOwner) { state->
            when(state) {
                is State.Loading -> showCaptchaLoading()
                null -> onStateSuccess()
                is State.Error -> onStateError(state)
            }
        }
        //发送验证码按钮
        viewBinding.tvCaptchaGet.setOnClickListener(captchaClickListener)
        //登录按钮
        viewBinding.tvLogin.setOnClickListener(loginClickListener)

        viewBinding.etAccount.typeface = Typeface.DEFAULT
        viewBinding.etAccount.showPassword()
        viewBinding.etCaptcha.typeface = Typeface.DEFAULT
        viewBinding.etCaptcha.showPassword()
        if (isPhoneMode) {
            viewBinding.apply {
                viewBinding.etAccount.setHint(R.string.account_phone_number)
                tvTitle.setText(R.string.account_login_less_password)

                // 设置手机号输入法
                etAccount.inputType = InputType.TYPE_CLASS_PHONE

            }
        } else {
            viewBinding.apply {
                viewBinding.etAccount.setHint(R.string.account_phone_email)
                tvTitle.setText(R.string.account_login_captcha)

                if (requireContext().isGoogleKeyboard()){
                    // 设置输入法
                    etAccount.inputType = InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS
                }

            }
        }
        // The reset row offers only the switch to password login: the code-login and
        // reset-password entries are hidden.
        viewBinding.layoutAccountReset.apply {
            tvCaptchaLogin.visibility = android.view.View.GONE
            tvPsdLogin.visibility = android.view.View.VISIBLE
            tvPsdLogin.setOnClickListener {
                // The mainland password login is the login screen's other fragment (LoginFragment2), so
                // the screen switches to it, as that page's "log in with code" switches back.
                (requireActivity() as? AccountLoginActivity)?.fragmentHelper?.switchTo(true, true)
            }
            tvResetPsd.visibility = android.view.View.GONE
        }

        // CaptchaTextWatcher is bound to this fragment and sees every edit of the account field.
        viewBinding.etAccount.addTextChangedListener(CaptchaTextWatcher(this))

        // 点击完成
        viewBinding.etAccount.setOnDoneAction {
            // Done only submits when the login button is enabled, so the keyboard cannot get past
            // whatever disables it.
            if (viewBinding.tvLogin.isEnabled){
                loginClickListener.onClick(viewBinding.tvLogin)
            }
        }

        // 点击完成
        viewBinding.etCaptcha.setOnDoneAction {
            if (viewBinding.tvLogin.isEnabled){
                loginClickListener.onClick(viewBinding.tvLogin)
            }
        }

        viewBinding.etAccount.setHintTextColor(resources.getColor(color.account__gray_8C8B99_50))
        viewBinding.etCaptcha.setHintTextColor(resources.getColor(color.account__gray_8C8B99_50))

        //传入手机号，无需输入
        viewBinding.etAccount.setText(viewModel.telephone)

        //点击其他登录部分
        when(viewModel.oauthId){
            "wechat" ->{
                activity?.let {
                    WechatLoginManager.instance.login(it,null)
                }
            }
            "qq" ->{
                activity?.let {
                    QqLoginManager.instance.login(it,null)
                }
            }
            "dingding" ->{
                activity?.let {
                    DingTalkLoginManager.instance.login(it,null)
                }
            }
        }
        return viewBinding.root
    }


    // The states of the login and code requests: the loading dialog of the login screen, and for a failure
    // PreviewLoginStateCallback's LoginFragment branch (LoginStateCallback: error dialog, verification-limit log).
    fun showLoadingDialog(content: String) {
        (activity as? BaseAccountActivity<*>)?.showLoadingDialog(content, false)
    }

    fun hideLoadingDialog() {
        (activity as? BaseAccountActivity<*>)?.hideLoadingDialog()
    }

    /**
     * A new LoginStateCallback is made for each error; onStateError below routes code-request
     * errors the same way.
     */
    fun onloginError(state: State.Error) = LoginStateCallback(this).invoke(state)

    fun showCaptchaLoading() = showLoadingDialog("")

    fun onStateSuccess() = hideLoadingDialog()

    fun onStateError(state: State.Error) = LoginStateCallback(this).invoke(state)

    override fun onDestroy() {
        // 隐藏键盘后再销毁
        BaseFragment.hideKeyboard(viewBinding.etCaptcha)
        super.onDestroy()
    }

}
