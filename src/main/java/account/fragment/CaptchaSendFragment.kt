/*
 * Shows a masked account and a button that requests a verification code. initArguments reads the
 * account and scene. onCreateView then builds a VerificationCodeViewModel for that scene, observes
 * its code state and wires the button to CaptchaSendClickListener. That listener reads account,
 * isEmailAccount, captchaLauncher and getCaptchaViewModel back from this fragment.
 */
package account.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.contract.ActivityResultContracts
import androidx.lifecycle.ViewModelProvider
import app.user.api.CaptchaApi
import app.account.VerificationCodeViewModel
import app.util.PhoneValidator
import com.pelnemex.mvvmframework.BaseFragment
import tools.AccountFormatter
import com.dratalor.account.main.databinding.WxaccountFragmentSendCaptchaBinding

class CaptchaSendFragment : BaseFragment() {

    private lateinit var viewBinding: WxaccountFragmentSendCaptchaBinding

    private lateinit var scene: CaptchaApi.CaptchaScene

    lateinit var account: String

    /**
     * Computed once when the fragment is constructed, from PhoneValidator rather than from
     * account.
     */
    val isEmailAccount: Boolean = PhoneValidator.isEmailAccount()

    lateinit var getCaptchaViewModel: VerificationCodeViewModel

    /**
     * A field initializer, because AndroidX requires activity-result registration before the
     * fragment is created. Results go to CaptchaSendButtonClickListener.
     */
    val captchaLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult(),
        CaptchaSendButtonClickListener(this)
    )

    private val sendCodeClickListener: View.OnClickListener =
        CaptchaSendClickListener(this)

    override fun initArguments(data: Bundle?) {
        // A missing bundle or a missing key both give an empty account.
        account = data?.getString("extra_account", "") ?: ""
        scene = data?.getSerializable("extra_scene") as CaptchaApi.CaptchaScene
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        super.onCreateView(inflater, container, savedInstanceState)

        viewBinding = WxaccountFragmentSendCaptchaBinding.inflate(inflater)

        // Scoped to this fragment. It needs scene, so initArguments must already have run,
        // otherwise the lateinit read throws.
        getCaptchaViewModel =
            ViewModelProvider(
                this,
                VerificationCodeViewModel.SceneViewModelFactory(scene)
            )[VerificationCodeViewModel::class.java]

        // Tied to viewLifecycleOwner, so the observer stops when the view is destroyed.
        getCaptchaViewModel.codeState.observe(viewLifecycleOwner, VerifyStateObserver(this))

        viewBinding.tvAccount.text =
            if (isEmailAccount) AccountFormatter.maskEmail(account) else AccountFormatter.maskPhone(
                account
            )
        viewBinding.tvGetCode.setOnClickListener(sendCodeClickListener)

        return viewBinding.root
    }
}
