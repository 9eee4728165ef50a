/*
 * Phone-binding screen: the user enters a number, requests an SMS captcha, then confirms to bind.
 * Helper observers and listeners hold a reference to this fragment and reach into viewBinding and
 * the two view models, which exist only after onCreateView. The captcha view model is built with
 * whatever scene holds at that moment, SCENE_BIND unless arguments were read first. Submission
 * runs a background task chosen by scene and oauthId, and the result returns through the bind view
 * model's LiveData to handleBindSuccess.
 */
package account.login

import android.graphics.Typeface
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.contract.ActivityResultContracts
import androidx.lifecycle.ViewModelProvider
import account.binding.EditTextUtils
import app.account.OneKeyBindViewModel
import app.account.PhoneCaptchaLoginTask
import app.account.PhoneCaptchaStateTask
import app.account.OauthPhoneCaptchaTask
import app.account.VerificationCodeViewModel
import app.norlanex.BindPhoneClickListener
import app.login.OneKeyHelper
import app.user.api.CaptchaApi.CaptchaScene
import com.pelnemex.account.base.R
import com.pelnemex.common.StringUtil
import com.pelnemex.common.Thread.ThreadManager
import com.pelnemex.common.event.LiveEventBus
import com.pelnemex.common.network.NetWorkUtil
import com.pelnemex.common.util.ToastUtil
import com.pelnemex.mvvmframework.BaseFragment
import com.dratalor.account.main.R.color
import com.dratalor.account.main.databinding.WxaccountFragmentBindPhoneBinding
import com.dratalor.accountui.ui.activity.AccountBinderActivity
import policy.PolicyLinkUtil
import user.model.BaseUserInfo
import phone.PhoneFormatChecker

class BindPhoneFragment : BaseFragment() {
    /**
     * Public lateinit so the helper classes can reach them; reading any of the three before
     * onCreateView throws UninitializedPropertyAccessException.
     */
    lateinit var viewBinding: WxaccountFragmentBindPhoneBinding
    lateinit var bindViewModel: OneKeyBindViewModel
    lateinit var getCaptchaViewModel: VerificationCodeViewModel
    /**
     * Empty when the argument is absent; submitBind picks the OAuth task only when this is
     * non-empty.
     */
    private var oauthId: String = ""
    private var userId: String = ""
    private var token: String = ""

    private var scene: CaptchaScene = CaptchaScene.SCENE_BIND

    /**
     * Holds newInstance's fromLogin flag and is copied to bindViewModel.bindMode on non-rebind
     * submissions.
     */
    private var isFrom: Boolean = false

    /**
     * Registered as a property initializer so registration happens while the fragment is being
     * constructed, which AndroidX requires before the fragment is created.
     */
    val captchaLauncher =
        registerForActivityResult(
            ActivityResultContracts.StartActivityForResult(),
            BindPhoneCaptchaCallback(this))

    /**
     * Set by BindPhoneSendListener just before it launches the captcha screen.
     */
    var phone: String? = null


    /**
     * Posts the user info on the "account_new_binding_phone" bus key, toasts, notifies the host
     * only when it is an AccountBinderActivity, then closes the one-key activity.
     */
    fun handleBindSuccess(data: BaseUserInfo) {
        LiveEventBus.get().with("account_new_binding_phone", BaseUserInfo::class.java).postValue(data)
        ToastUtil.showSafe(context, R.string.account_bind_success)
        val activity = activity as? AccountBinderActivity
        activity?.onBindSuccess()
        OneKeyHelper.finishOneKeyActivity()
    }

    /**
     * Checks run in order and the first failure toasts and returns: empty phone, phone format,
     * empty captcha, captcha format, network. With both fields empty, only the phone-empty toast
     * appears.
     */
    fun submitBind() {
        val phone = viewBinding.etPhone.text.toString()
        val captcha = viewBinding.etCaptcha.text.toString()

        if (TextUtils.isEmpty(phone)) {
            ToastUtil.showSafe(context, R.string.account_phone_empty)
            return
        }
        if (!PhoneFormatChecker.isValidPhone(phone)) {
            ToastUtil.showSafe(context, R.string.account_phone_illegal)
            return
        }

        if (TextUtils.isEmpty(captcha)) {
            ToastUtil.showSafe(context, R.string.account_captcha_empty)
            return
        }
        if (!StringUtil.isValidCaptcha(captcha)) {
            ToastUtil.showSafe(context, R.string.account_captcha_error)
            return
        }

        if (!NetWorkUtil.isConnectNet(activity)) {
            ToastUtil.show(activity, R.string.account_not_net)
            return
        }

        // Rebind uses token and userId and leaves bindAction and bindMode untouched; otherwise a
        // non-empty oauthId selects the OAuth task, else the login task. Example: SCENE_BIND with
        // oauthId "" runs PhoneCaptchaLoginTask.
        if (scene == CaptchaScene.SCENE_REBIND) {
            ThreadManager.getShortPool().execute(
                PhoneCaptchaStateTask(bindViewModel, token, userId, phone, captcha)
            )
        } else if (oauthId.isNotEmpty()) {
            bindViewModel.bindAction = "bindPhone"
            bindViewModel.bindMode = isFrom
            ThreadManager.getShortPool().execute(
                OauthPhoneCaptchaTask(bindViewModel, oauthId, phone, captcha)
            )
        } else {
            bindViewModel.bindAction = "bindPhone"
            bindViewModel.bindMode = isFrom
            ThreadManager.getShortPool().execute(
                PhoneCaptchaLoginTask(bindViewModel, token, userId, phone, captcha)
            )
        }
    }

    override fun initArguments(bundle: Bundle?) {
        // Missing keys fall back to empty strings.
        oauthId = bundle?.getString("extra_oauth_id", "") ?: ""
        userId = bundle?.getString("extra_user_id", "") ?: ""
        token = bundle?.getString("extra_token", "") ?: ""
        scene = bundle?.getSerializable("extra_scene") as CaptchaScene
        isFrom = bundle.getBoolean("extra_from")
    }


    /**
     * One instance serves both the bindState and loginState observations.
     */
    private val flyerListener = BindPhoneStateObserver(this)
    private val captchaClickListener = BindPhoneSendListener(this)
    private val confirmClickListener = BindPhoneClickListener(this, 1)

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        super.onCreateView(inflater, container, savedInstanceState)
        viewBinding = WxaccountFragmentBindPhoneBinding.inflate(inflater)
        bindViewModel = ViewModelProvider(this).get(OneKeyBindViewModel::class.java)
        // userLiveData and bindLiveData both lead to handleBindSuccess; viewLifecycleOwner stops
        // delivery once the view is destroyed.
        bindViewModel.userLiveData.observe(viewLifecycleOwner, BindSuccessHandler(this))
        bindViewModel.bindLiveData.observe(viewLifecycleOwner, BindSuccessHandler(this))
        bindViewModel.bindState.observe(viewLifecycleOwner, flyerListener)
        bindViewModel.loginState.observe(viewLifecycleOwner, flyerListener)
        // The factory receives scene, so this view model is tied to the scene current at view
        // creation.
        getCaptchaViewModel = ViewModelProvider(this, VerificationCodeViewModel.SceneViewModelFactory(scene)).get(VerificationCodeViewModel::class.java)
        getCaptchaViewModel.codeSentLiveData.observe(viewLifecycleOwner,
            BindCaptchaSuccessHandler(this))
        getCaptchaViewModel.countdownLiveData.observe(viewLifecycleOwner, BindPhoneCountdownObserver(this))
        getCaptchaViewModel.codeState.observe(viewLifecycleOwner, BindPhoneCodeStateObserver(this))

        viewBinding.run {
            tvCaptchaGet.setOnClickListener(captchaClickListener)
            tvConfirm.setOnClickListener(confirmClickListener)
            etPhone.setTypeface(Typeface.DEFAULT)
            EditTextUtils.showPassword(etPhone)
            etCaptcha.setTypeface(Typeface.DEFAULT)
            EditTextUtils.showPassword(etCaptcha)
            etPhone.addTextChangedListener(PhoneTextWatcher(this@BindPhoneFragment))
            EditTextUtils.setOnDoneAction(etPhone, BindPhoneCaptchaFocusAction(this@BindPhoneFragment, this))
            EditTextUtils.setOnDoneAction(etCaptcha, BindPhoneDoneAction(this))
            etPhone.setHintTextColor(resources.getColor(color.account__gray_8C8B99_50))
            etCaptcha.setHintTextColor(resources.getColor(color.account__gray_8C8B99_50))

            ivCheckBox.setOnClickListener(BindPhoneCheckBoxListener(this))

            // activity is non-null here because onCreateView runs while attached; the !! throws
            // otherwise.
            activity!!.let {
                PolicyLinkUtil.setPolicyLink(it, tvPolicy, it.getString(R.string.account_policy), null, null)
            }
        }
        return viewBinding.root
    }

    override fun onDestroy() {
        // Hides the keyboard only while the fragment is still shown.
        if(isVisible) {
            hideKeyboard(viewBinding.etCaptcha)
        }
        super.onDestroy()
    }

    companion object {
        /**
         * Keys must match those read in initArguments, or values silently fall back to defaults.
         */
        fun newInstance(oauthId: String, userId: String, token: String, scene: CaptchaScene, fromLogin: Boolean) =
            BindPhoneFragment().apply { arguments = Bundle().apply {
                putString("extra_oauth_id", oauthId); putString("extra_user_id", userId); putString("extra_token", token)
                putSerializable("extra_scene", scene); putBoolean("extra_from", fromLogin) } }
    }
}
