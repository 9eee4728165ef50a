/*
 * Shows which account a verification code was sent to and lets the user request and submit a code.
 * initArguments must run before onCreateView, because the scene it reads builds the
 * VerificationCodeViewModel. That view model's live data drives the send callback, the countdown
 * and the code state, while the security view model's state goes to VerifyCaptchaCallback. The
 * click listeners read this fragment's public fields when they are clicked.
 */
package account.login

import account.binding.EditTextUtils
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.u_2
import app.account.AccountSecurityViewModel
import app.account.VerificationCodeViewModel
import app.account.fragment.PromotionLambda
import app.callback.VerifyCaptchaCallback
import app.phone.PhoneFormatChecker
import app.ui.actions.ResultStateHandler
import com.pelnemex.account.api.CaptchaApi
import com.pelnemex.account.base.R
import com.pelnemex.mvvmframework.BaseFragment
import com.google.android.material.textfield.q_2
import com.dratalor.account.main.R.color
import com.dratalor.account.main.databinding.WxaccountFragmentSafetyVerifyBinding

// 安全验证页
class SafetyVerifyFragment : BaseFragment() {

    /**
     * These are public so the listeners and callbacks can read them; reading one before
     * initArguments or onCreateView has assigned it throws UninitializedPropertyAccessException.
     */
    lateinit var viewBinding: WxaccountFragmentSafetyVerifyBinding
    lateinit var getCaptchaViewModel: VerificationCodeViewModel
    lateinit var scene: CaptchaApi.CaptchaScene
    lateinit var account: String
    lateinit var token: String
    lateinit var userId: String

    /**
     * This is fragment-scoped and resolved lazily on the first .value access, either in
     * onCreateView or on a verify click.
     */
    val viewModelLazy: Lazy<AccountSecurityViewModel> = viewModels()

    /**
     * Evaluated once when the fragment is constructed, so phone or email mode is fixed for this
     * instance.
     */
    val isPhoneAccount = PhoneFormatChecker.isPhoneMode()
    override fun initArguments(bundle: Bundle?) {
        // A missing bundle or key yields an empty string.
        userId = bundle?.getString("extra_user_id", "") ?: ""
        account = bundle?.getString("extra_account", "") ?: ""
        token = bundle?.getString("extra_token", "") ?: ""
        // extra_scene is required: the non-null cast fails when the bundle or the extra is absent.
        scene = bundle?.getSerializable("extra_scene") as CaptchaApi.CaptchaScene
    }

    /**
     * Registering as a property initializer runs at construction, before the fragment is created,
     * which is when registerForActivityResult must be called.
     */
    val activityLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult(), q_2(this))

    /**
     * Both listeners are created once and hold this fragment, reading its fields only at click
     * time.
     */
    val captchaClickListener = CaptchaClickListener(this)
    val verifyClickListener = VerifyClickListener(this)

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        viewBinding = WxaccountFragmentSafetyVerifyBinding.inflate(inflater)

        // The factory passes the scene in, and because the owner is this fragment, the same view
        // model instance is returned if the view is recreated.
        getCaptchaViewModel = ViewModelProvider(this, VerificationCodeViewModel.SceneViewModelFactory(scene))[
                VerificationCodeViewModel::class.java]
        // Observers are bound to viewLifecycleOwner, so they are removed when the view is
        // destroyed and are not duplicated on recreation.
        getCaptchaViewModel.codeSentLiveData.observe(viewLifecycleOwner, u_2(this, 2))
        getCaptchaViewModel.countdownLiveData.observe(viewLifecycleOwner, CaptchaCountdownCallback(this))
        getCaptchaViewModel.codeState.observe(viewLifecycleOwner, ResultStateHandler(this, 1))
        viewModelLazy.value.state.observe(viewLifecycleOwner, VerifyCaptchaCallback(this, 1))

        // The hint is the sent-code text, a space, and then the phone number or email masked by
        // EditTextUtils.
        if (isPhoneAccount) {
            //手机
            viewBinding.tvAccountHint.text = getString(R.string.account_center_verifyCodeHasSent).plus(" ").plus(EditTextUtils.maskPhone(account))
        } else {
            //邮箱
            viewBinding.tvAccountHint.text = getString(R.string.account_center_verifyCodeHasSent).plus(" ").plus(EditTextUtils.maskEmail(account))
        }

        viewBinding.tvCaptchaGet.setOnClickListener(captchaClickListener)
        EditTextUtils.setOnDoneAction(viewBinding.etCaptcha, PromotionLambda(viewBinding, 1))

        viewBinding.tvVerify.setOnClickListener(verifyClickListener)
        viewBinding.etCaptcha.setHintTextColor(resources.getColor(color.account__gray_8C8B99_50))
        return viewBinding.root
    }
}
