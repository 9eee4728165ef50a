/*
 * Login screen that signs in with a phone number and an SMS captcha. Creating the view inflates
 * the binding and builds a fragment-scoped login view model and a captcha view model for the login
 * scene. Their LiveData feed handler objects built with this fragment. Click and IME listeners
 * pass taps to further handler classes. An activity-scoped view model supplies a pending phone
 * number and a key that can start WeChat, QQ or DingTalk login at once. A launcher registered at
 * construction sends activity results to LessPwdResultCallback.
 */
package account.fragment

import android.content.Intent
import android.graphics.Typeface
import android.os.Bundle
import android.text.InputType
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import com.pelnemex.account.base.R
import com.pelnemex.mvvmframework.BaseViewModelFragment
import com.dratalor.account.main.R as MainR
import com.dratalor.account.main.databinding.WxaccountLayoutAccountLoginLessPwdCnBinding
import account.api.CaptchaApi
import account.captcha.BaseAccountViewModel
import account.captcha.CaptchaViewModel2
import account.captcha.LoginViewModel2
import account.ui.FragmentClickListener
import app.action.AccountInputUtil
import app.taltalix.AiUiActionRunnable
import app.taltalix.StateHandler
import app.auth.DingTalkAuth
import app.auth.QqAuth
import app.auth.WechatAuth
import app.cutout.enhance.EnhanceOrLoginHandler
import app.painting.handlers.PaintResultPageHandler
import app.painting.handlers.PaintingEventHandler
import app.user.AccountLoginCallback
import app.util.PhoneValidator

/**
 * 免密登录页，一个页面承载了短信验证码登录与免密登录功能
 */
class LessPwdLoginFragment : BaseViewModelFragment() {
    /**
     * Assigned in onCreateView; any read before that throws UninitializedPropertyAccessException.
     */
    private lateinit var viewBinding: WxaccountLayoutAccountLoginLessPwdCnBinding

    /**
     * Both are created in onCreateView from this fragment's own ViewModelStore, so they outlive
     * configuration changes with the fragment but are not shared with the activity.
     */
    private lateinit var loginViewModel: LoginViewModel2
    private lateinit var getCaptchaViewModel: CaptchaViewModel2
    /**
     * Lazy and scoped to the host activity, so its pendingPhone and pendingEmail come from
     * whatever other screens stored there.
     */
    private val lazyViewModel = activityViewModels<BaseAccountViewModel>()

    var accountType :String? = null
    /**
     * Fixed at true, so the setup at 231 always configures the account field for phone input.
     */
    private val lessPasswordMode = true

    /**
     * Registration happens in a field initializer because AndroidX requires
     * registerForActivityResult before the fragment is created.
     */
    val activityResultLauncher: ActivityResultLauncher<Intent> =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult(), LessPwdResultCallback(this))
    private val captchaListener = FragmentClickListener(this, 1)
    private val loginListener = AccountLoginCallback(this, 2)

    /**
     * Text accepted by PhoneValidator.isPhoneNumber, such as a phone number, gives
     * "verificationcode"; any other text gives "emailpassword".
     */
    fun getLoginMode(): String {
        return if (PhoneValidator.isPhoneNumber(viewBinding.etAccount.text.toString())) {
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
        // The super result is ignored; the binding root is returned instead.
        super.onCreateView(inflater, container, savedInstanceState)
        viewBinding = WxaccountLayoutAccountLoginLessPwdCnBinding.inflate(inflater)

        loginViewModel = ViewModelProvider(this)[LoginViewModel2::class.java]
        // Observing with viewLifecycleOwner removes these observers when the view is destroyed, so
        // a recreated view does not add a second set.
        loginViewModel.loginResult.observe(viewLifecycleOwner, Observer(EnhanceOrLoginHandler(this, 1)))

        // Built through a factory with the login scene, and the same store returns the existing
        // instance on later calls.
        getCaptchaViewModel = ViewModelProvider(
            this,
            CaptchaViewModel2.CaptchaViewModelFactory(CaptchaApi.Scene.SCENE_LOGIN)
        )[CaptchaViewModel2::class.java]
        getCaptchaViewModel.captchaResult.observe(viewLifecycleOwner, Observer(PaintResultPageHandler(this, 3)))
        getCaptchaViewModel.countdown.observe(viewLifecycleOwner, Observer(PaintingEventHandler(this, 1)))
        getCaptchaViewModel.state.observe(viewLifecycleOwner, Observer(StateHandler(this, 1)))
        viewBinding.run {
            //隐藏 验证码登录
            layoutAccountReset.tvCaptchaLogin.visibility = View.GONE
            layoutAccountReset.tvPsdLogin.run {
                visibility = View.VISIBLE
                // Opens the email and password login with the current accountType, which may still
                // be null.
                setOnClickListener {
                    //跳转邮箱密码登录
                    LoginChooseFragment.showLogin(this@LessPwdLoginFragment, accountType)
                }
            }
            //重置密码隐藏
            layoutAccountReset.tvResetPsd.visibility = View.GONE
            //获取验证码
            tvCaptchaGet.setOnClickListener(captchaListener)
            tvLogin.setOnClickListener(loginListener)
            etAccount.typeface = Typeface.DEFAULT
            AccountInputUtil.initEditText(etAccount)
            etCaptcha.typeface = Typeface.DEFAULT
            AccountInputUtil.initEditText(etCaptcha)

            if (lessPasswordMode) {
                etAccount.setHint(R.string.account_phone_number)
                tvTitle.setText(R.string.account_login_less_password)
                etAccount.inputType = (InputType.TYPE_CLASS_PHONE )
            } else {
                etAccount.setHint(R.string.account_phone_email)
                tvTitle.setText(R.string.account_login_captcha)
                if (AccountInputUtil.supportsEmailInput(requireContext())) {
                    etAccount.inputType = (InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS)
                }
            }
            // Added before the prefill at 250, so this watcher also sees the prefilled text.
            etAccount.addTextChangedListener(AccountTextChangedListener(this@LessPwdLoginFragment))
            AccountInputUtil.setOnImeAction(etAccount, LessPwdCaptchaAction(this@LessPwdLoginFragment, viewBinding))
            AccountInputUtil.setOnImeAction(etCaptcha, AiUiActionRunnable(viewBinding, 2))


            etAccount.setHintTextColor(resources.getColor(MainR.color.account__gray_8C8B99_50))
            etCaptcha.setHintTextColor(resources.getColor(MainR.color.account__gray_8C8B99_50))

            // Prefills the account field with the phone number held in the activity-scoped view
            // model.
            etAccount.setText(lazyViewModel.value.pendingPhone)

            //第三方登录
            when (lazyViewModel.value.pendingEmail) {
                "wechat" -> {
                    // activity?.let skips the login when the fragment has no activity.
                    activity?.let { WechatAuth.login(it, null) }
                }
                "qq" -> {
                    activity?.let { QqAuth.login(it, null) }
                }
                "dingding" -> {
                    activity?.let { DingTalkAuth.login(it, null) }
                }
            }
        }
        return viewBinding.root
    }

    override fun onDestroyView() {
        // Keyboard is hidden before super.onDestroyView, while the captcha field is still attached.
        BaseViewModelFragment.hideSoftKeyboard(viewBinding.etCaptcha)
        super.onDestroyView()
    }

}
