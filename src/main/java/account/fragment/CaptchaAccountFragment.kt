/*
 * onCreateView reads the user id, account, token and scene from the arguments and builds a code
 * model for that scene. It then wires the observers and click listeners. The lateinit fields are
 * read by CaptchaClickListener, SafetyVerifyClickListener and the result callbacks, so those
 * fields must be set before any of them run. The code model handles sending and the countdown. The
 * CaptchaViewModel handles verification. The request states of both models feed one loading-dialog
 * observer.
 */
package account.fragment

import account.captcha.CaptchaViewModel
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
import app.user.api.CaptchaApi
import app.util.PhoneValidator
import appcontext.AppContextHolder
import com.pelnemex.account.base.R
import com.pelnemex.common.util.ToastUtil
import com.dratalor.account.main.databinding.WxaccountFragmentSafetyVerifyBinding
import tools.AccountFormatter

// 安全验证页: the captcha sent to the fixed account is typed in and verified.
class CaptchaAccountFragment : Fragment() {
    lateinit var viewBinding: WxaccountFragmentSafetyVerifyBinding
    lateinit var account: String
    lateinit var token: String
    lateinit var userId: String
    lateinit var scene: CaptchaApi.CaptchaScene
    lateinit var captchaViewModel: VerificationCodeViewModel
    /**
     * SafetyVerifyResultCallback ignores captcha results unless this is true. No code here sets
     * it.
     */
    var captchaPending = false
    // A phone account, read once
    val isModifyMode = !PhoneValidator.isEmailAccount()
    /**
     * AndroidX requires this registration before the fragment is created, which is why it is done
     * as a field initializer.
     */
    val captchaLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult(),
        SafetyVerifyResultCallback(this)
    )

    /**
     * Scoped to this fragment and built with the activity's application.
     */
    val viewModel: CaptchaViewModel by viewModels {
        viewModelFactory { initializer { CaptchaViewModel(requireActivity().application) } }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val bundle = arguments
        userId = bundle?.getString("extra_user_id", "") ?: ""
        account = bundle?.getString("extra_account", "") ?: ""
        token = bundle?.getString("extra_token", "") ?: ""
        // The scene argument is required. A missing one makes this non-null cast throw, while the
        // string arguments fall back to "".
        scene = bundle?.getSerializable("extra_scene") as CaptchaApi.CaptchaScene
        viewBinding = WxaccountFragmentSafetyVerifyBinding.inflate(inflater, container, false)
        // The scene passed to the factory is the scene the model sends its codes for.
        captchaViewModel = ViewModelProvider(this, VerificationCodeViewModel.SceneViewModelFactory(scene))[VerificationCodeViewModel::class.java]
        // A sent code: toast, countdown, focus the code field
        captchaViewModel.codeSentLiveData.observe(viewLifecycleOwner) {
            ToastUtil.show(AppContextHolder.appContext, R.string.account_bind_captcha_success)
            captchaViewModel.startCountdown()
            viewBinding.etCaptcha.requestFocus()
        }
        captchaViewModel.countdownLiveData.observe(viewLifecycleOwner, SafetyCountdownObserver(this))
        captchaViewModel.codeState.observe(viewLifecycleOwner, VerifyStateObserver(this))
        // Verifying shares the same observer as sending, so both show the same loading dialog and
        // error handling.
        viewModel.loginStateLiveData.observe(viewLifecycleOwner, VerifyStateObserver(this))
        // Masking depends on PhoneValidator.isEmailAccount, not on the account string itself.
        viewBinding.tvAccountHint.text = getString(R.string.account_center_verifyCodeHasSent) + " " +
            if (PhoneValidator.isEmailAccount()) AccountFormatter.maskEmail(account) else AccountFormatter.maskPhone(account)
        viewBinding.tvCaptchaGet.setOnClickListener(CaptchaClickListener(this))
        viewBinding.tvVerify.setOnClickListener(SafetyVerifyClickListener(this))
        return viewBinding.root
    }
}
