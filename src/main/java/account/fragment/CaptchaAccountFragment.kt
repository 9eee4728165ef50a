package account.fragment

import account.captcha.CaptchaViewModel
import android.app.Activity
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewmodel.initializer
import androidx.lifecycle.viewmodel.viewModelFactory
import app.account.VerificationCodeViewModel
import app.account.login.ErrorDialogHelper
import app.user.api.CaptchaApi
import app.util.PhoneValidator
import appcontext.AppContextHolder
import com.dratalor.accountui.ui.activity.BaseAccountActivity
import com.pelnemex.account.base.R
import com.pelnemex.common.util.ToastUtil
import com.dratalor.account.main.databinding.WxaccountFragmentSafetyVerifyBinding
import com.zhy.http.okhttp.model.State
import config.AccountConstants
import tools.AccountFormatter

// 安全验证页: the captcha sent to the fixed account is typed in and verified (wired as its other version account.login.SafetyVerifyFragment).
class CaptchaAccountFragment : Fragment() {
    lateinit var viewBinding: WxaccountFragmentSafetyVerifyBinding
    lateinit var account: String
    lateinit var token: String
    lateinit var userId: String
    lateinit var scene: CaptchaApi.CaptchaScene
    lateinit var captchaViewModel: VerificationCodeViewModel
    var captchaPending = false
    // A phone account (the other version's isPhoneAccount; CaptchaSendFragment's isEmailAccount), read once
    val isModifyMode = !PhoneValidator.isEmailAccount()
    // androidx.paging.p_2's result branch (its other branch needs a paging-internal helper)
    val captchaLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
        if (result.resultCode != Activity.RESULT_OK || !captchaPending) return@registerForActivityResult
        val ret = result.data?.getIntExtra("extra_captcha_ret", -1) ?: -1
        val ticket = result.data?.getStringExtra("extra_captcha_ticket") ?: ""
        val randstr = result.data?.getStringExtra("extra_captcha_randstr") ?: ""
        if (ret == 0 && ticket.isNotBlank()) VerificationCodeViewModel.sendCodeWithTicket(captchaViewModel, account, AccountConstants.token ?: "", ticket, randstr)
    }

    val viewModel: CaptchaViewModel by viewModels {
        viewModelFactory { initializer { CaptchaViewModel(requireActivity().application) } }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val bundle = arguments
        userId = bundle?.getString("extra_user_id", "") ?: ""
        account = bundle?.getString("extra_account", "") ?: ""
        token = bundle?.getString("extra_token", "") ?: ""
        scene = bundle?.getSerializable("extra_scene") as CaptchaApi.CaptchaScene
        viewBinding = WxaccountFragmentSafetyVerifyBinding.inflate(inflater, container, false)
        captchaViewModel = ViewModelProvider(this, VerificationCodeViewModel.SceneViewModelFactory(scene))[VerificationCodeViewModel::class.java]
        // as BindSuccessHandler / CaptchaVerifySuccessHandler: toast, countdown, focus the code field
        captchaViewModel.codeSentLiveData.observe(viewLifecycleOwner) {
            ToastUtil.show(AppContextHolder.appContext, R.string.account_bind_captcha_success)
            captchaViewModel.startCountdown()
            viewBinding.etCaptcha.requestFocus()
        }
        // brabeto.AccountCallback's branch for this fragment
        captchaViewModel.countdownLiveData.observe(viewLifecycleOwner) { time ->
            viewBinding.tvCaptchaGet.isClickable = time < 0
            viewBinding.tvCaptchaGet.text = if (time < 0) getString(R.string.account_center_resentVerifyCode) else time.toString() + "s"
        }
        // as ResultStateHandler's / TextStyleHandler's branches for SafetyVerifyFragment
        captchaViewModel.codeState.observe(viewLifecycleOwner, ::showState)
        viewModel.loginStateLiveData.observe(viewLifecycleOwner, ::showState)
        viewBinding.tvAccountHint.text = getString(R.string.account_center_verifyCodeHasSent) + " " +
            if (PhoneValidator.isEmailAccount()) AccountFormatter.maskEmail(account) else AccountFormatter.maskPhone(account)
        viewBinding.tvCaptchaGet.setOnClickListener(CaptchaClickListener(this))
        viewBinding.tvVerify.setOnClickListener(SafetyVerifyClickListener(this))
        return viewBinding.root
    }

    private fun showState(state: State?) {
        val host = activity as? BaseAccountActivity<*>
        if (state is State.Loading) host?.showLoadingDialog("", false) else host?.hideLoadingDialog()
        if (state is State.Error) ErrorDialogHelper.showError(AppContextHolder.getContext(), state)
    }
}
