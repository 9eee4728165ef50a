/*
 * Collects a phone number and captcha and binds that phone to an account, either a normal login,
 * an open-account (oauth) login or a rebind. onCreateView wires the fragment to a LoginViewModel
 * and a CaptchaViewModel and registers callbacks on their LiveData. Input listeners and buttons
 * are connected there too. The confirm path ends in submitBind, which checks the input on the UI
 * thread and runs one of three captcha tasks on the short thread pool. Those tasks report back
 * through the same view models. notifyBindSuccess then broadcasts the result, tells the host
 * activity and clears the login helper.
 */
package account.fragment

import android.content.Intent
import android.graphics.Typeface
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.lifecycle.ViewModelProvider
import com.pelnemex.account.base.R
import com.pelnemex.common.StringUtil
import com.pelnemex.common.Thread.ThreadManager
import com.pelnemex.common.business.utils.shell.SendCaptchaClickListener
import com.pelnemex.common.event.LiveEventBus
import com.pelnemex.common.network.NetWorkUtil
import com.pelnemex.common.util.ToastUtil
import com.pelnemex.mvvmframework.BaseFragment
import com.dratalor.account.main.R.color
import com.dratalor.account.main.databinding.WxaccountFragmentBindPhoneBinding
import com.dratalor.accountui.ui.activity.AccountBinderActivity
import account.api.CaptchaApi
import account.login.AccountLoginHelper
import account.model.LoginResult
import account.policy.PolicyTextHelper
import account.viewmodel.CaptchaViewModel
import account.captcha.LoginViewModel
import account.captcha.OauthPhoneCaptchaLoginTask
import account.captcha.PhoneCaptchaLoginTask
import account.captcha.PhoneCaptchaSignUpTask
import app.action.AccountInputUtil as InputUtil
import app.callbacks2.SwitchedUriCallback
import app.cutout.callbacks.CaptchaOrPreviewCallback
import app.cutout.callbacks.PreviewSizeCallback
import app.cutout.callbacks.ResultHandlerCallback
import app.util.PhoneValidator
import boxselection.ViewActionProvider

/**
 * 绑定手机号界面
 */
class BindPhoneFragment : BaseFragment() {
    /**
     * Assigned in onCreateView, so it must not be read before the view exists.
     */
    private lateinit var binding: WxaccountFragmentBindPhoneBinding

    /**
     * 开放账号登录返回的openid
     */
    private var oauthId: String = ""
    /**
     * Passed with token to the rebind and normal-login tasks; the oauth path ignores both.
     */
    private var userId: String = ""
    private var token: String = ""
    /**
     * Copied into bindViewModel.bindOneKey before the oauth and normal-login tasks run; the rebind
     * path leaves it unused.
     */
    private var fromOtherLogin = false
    var userPhone: String? = null
    /**
     * Defaults to SCENE_BIND until readArguments overwrites it. submitBind routes SCENE_REBIND to
     * the sign-up task, and onCreateView hands the current value to the captcha view model
     * factory.
     */
    private var scene: CaptchaApi.CaptchaScene =
        CaptchaApi.CaptchaScene.SCENE_BIND
    lateinit var captchaViewModel: CaptchaViewModel
    private lateinit var bindViewModel: LoginViewModel

    /**
     * Empty strings are the fallback for absent ids and tokens. submitBind relies on this,
     * treating an empty oauthId as "not an oauth login".
     */
    override fun readArguments(bundle: Bundle?) {
        oauthId = bundle?.getString("extra_oauth_id", "") ?: ""
        userId = bundle?.getString("extra_user_id", "") ?: ""
        token = bundle?.getString("extra_token", "") ?: ""
        scene = bundle?.getSerializable("extra_scene") as CaptchaApi.CaptchaScene
        fromOtherLogin = bundle!!.getBoolean("extra_from")
    }

    /**
     * Registered in a property initializer, so it is registered when the fragment is constructed.
     * The Activity Result API requires registration before the fragment starts.
     * BindPhoneCaptchaResult receives each returned result.
     */
    private val launcher: ActivityResultLauncher<Intent> =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult(), BindPhoneCaptchaResult(this))

    /**
     * 登录与绑定状态
     */
    private val stateObserver = StateObserver(this)

    /**
     * Runs in a fixed order. The LoginResult is posted on the "account_new_binding_phone" bus key,
     * a toast is shown, and the host is notified only if it is an AccountBinderActivity, since
     * other hosts are skipped by the safe cast. The login helper is cleared last, after listeners
     * already have the result.
     */
    fun notifyBindSuccess(loginResult: LoginResult) {
        LiveEventBus.get().with("account_new_binding_phone", LoginResult::class.java).postValue(loginResult)
        ToastUtil.showSafe(context, R.string.account_bind_success)
        this.activity?.let { (it as? AccountBinderActivity)?.onBindSuccess() }
        AccountLoginHelper.clear()
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        super.onCreateView(inflater, container, savedInstanceState)
        binding = WxaccountFragmentBindPhoneBinding.inflate(inflater)
        // Scoped to this fragment, so the bind state lasts only as long as this fragment and is
        // not shared with other screens.
        bindViewModel =
            ViewModelProvider(this)[LoginViewModel::class.java]

        bindViewModel.userInfoLiveData.observe(viewLifecycleOwner, SwitchedUriCallback(this, 2))
        bindViewModel.bindResultLiveData.observe(viewLifecycleOwner, FragmentCallback(this))
        // The same stateObserver instance watches both login and bind state, so either LiveData
        // drives the same UI update.
        bindViewModel.loginStateLiveData.observe(viewLifecycleOwner, stateObserver)
        bindViewModel.bindStateLiveData.observe(viewLifecycleOwner, stateObserver)
        // The factory receives scene as it stands here, so readArguments must have run first for a
        // rebind scene to reach the captcha view model.
        captchaViewModel =
            ViewModelProvider(
                this,
                CaptchaViewModel.Factory(scene)
            )[CaptchaViewModel::class.java]
        captchaViewModel.countdownLiveData.observe(
            viewLifecycleOwner,
            PreviewSizeCallback(this, 1)
        )
        captchaViewModel.sendStateLiveData.observe(
            viewLifecycleOwner,
            CaptchaOrPreviewCallback(this, 1)
        )
        captchaViewModel.resultLiveData.observe(viewLifecycleOwner, ResultHandlerCallback(this, 2))


        // Both listeners are property initializers and already exist here, even though they are
        // declared further down.
        binding.tvCaptchaGet.setOnClickListener(sendCaptchaClickListener)
        binding.tvConfirm.setOnClickListener(confirmClickListener)
        binding.etPhone.typeface = Typeface.DEFAULT
        InputUtil.setupEditText(binding.etPhone)
        binding.etCaptcha.typeface = Typeface.DEFAULT
        InputUtil.setupEditText(binding.etCaptcha)
        // Phone edits are watched separately from the InputUtil setup on the next lines.
        binding.etPhone.addTextChangedListener(CaptchaTextWatcher(this))
        InputUtil.setupEditTextWithListener(binding.etPhone, ItemClickListener(this, binding))
        InputUtil.setupEditTextWithListener(
            binding.etCaptcha,
            ViewActionProvider(binding, 1)
        )
        binding.etPhone.setHintTextColor(resources.getColor(color.account__gray_8C8B99_50))
        binding.etCaptcha.setHintTextColor(resources.getColor(color.account__gray_8C8B99_50))
        binding.ivCheckBox.setOnClickListener(CancelClickListener(binding))
        val hostActivity = activity!!
        // The last two policy arguments are passed as null, leaving only the host activity, target
        // view and policy string.
        PolicyTextHelper.setPolicyText(hostActivity, binding.tvPolicy, hostActivity.getString(R.string.account_policy), null, null)

        return binding.root
    }


    /**
     * 发送验证码
     */
    private val sendCaptchaClickListener = SendCaptchaClickListener(this, 2)

    /**
     * 手机号绑定
     */
    private val confirmClickListener = ConfirmClickListener(this)

    /**
     * Checks the input in this order and stops at the first failure with a toast: empty phone,
     * invalid phone, empty captcha, invalid captcha, no network. It then picks one background
     * task. For example, with scene SCENE_BIND and an empty oauthId, the normal
     * PhoneCaptchaLoginTask runs. The tasks run on the short pool, so results come back only
     * through bindViewModel.
     */
    fun submitBind() {
        val phone = binding.etPhone.text.toString()
        val captcha = binding.etCaptcha.text.toString()
        if (TextUtils.isEmpty(phone)) {
            ToastUtil.showSafe(context, R.string.account_phone_empty)
            return
        }
        if (!PhoneValidator.isValidPhone(phone)) {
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
        // The rebind check comes before the oauth check, so a rebind uses token and userId even
        // when an oauthId is present.
        if (scene == CaptchaApi.CaptchaScene.SCENE_REBIND) {
            ThreadManager.getShortPool().execute(PhoneCaptchaSignUpTask(bindViewModel, token, userId, phone, captcha))
            return
        }
        if (oauthId.isNotEmpty()) {
            // currentAction and bindOneKey are set before the task is queued, so the view model
            // already holds them when the task runs on the pool thread.
            bindViewModel.currentAction = "bindPhone"
            bindViewModel.bindOneKey = fromOtherLogin
            ThreadManager.getShortPool().execute(OauthPhoneCaptchaLoginTask(bindViewModel, oauthId, phone, captcha))
            return
        }
        bindViewModel.currentAction = "bindPhone"
        bindViewModel.bindOneKey = fromOtherLogin
        ThreadManager.getShortPool().execute(PhoneCaptchaLoginTask(bindViewModel,token, userId, phone, captcha))

    }

    override fun onDestroy() {
        if (isVisible) hideSoftInput(binding.etCaptcha)
        super.onDestroy()
    }
}
