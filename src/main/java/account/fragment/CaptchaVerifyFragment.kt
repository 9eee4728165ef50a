/*
 * Builds the verification-code screen and connects its input fields and buttons to two view
 * models. In onCreateView, the captcha view model's code-sent, countdown and state streams, plus
 * the account view model's state stream, each get an observer or handler that holds a reference
 * back to this fragment. The click listeners and the result launcher are created while the
 * fragment is constructed, and onCreateView only attaches them to views. The hint and input type
 * of the account field depend on isPhoneMode.
 */
package account.fragment

import android.content.Intent
import android.os.Bundle
import android.text.InputType
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import com.pelnemex.account.base.R
import com.pelnemex.mvvmframework.BaseFragment
import com.dratalor.account.main.R as MainR
import com.dratalor.account.main.databinding.WxaccountFragmentCaptchaVerifyBinding
import account.binding.EditTextUtils
import app.account.EmailRegisterViewModel
import app.account.VerificationCodeViewModel
import app.util.PhoneValidator

class CaptchaVerifyFragment : BaseFragment() {
    lateinit var viewBinding: WxaccountFragmentCaptchaVerifyBinding
    /**
     * The captcha view model is built through CaptchaFactoryProducer, while the account view model
     * uses the default factory.
     */
    val captchaViewModel by viewModels<VerificationCodeViewModel>(factoryProducer = CaptchaFactoryProducer())
    val accountViewModel by viewModels<EmailRegisterViewModel>()
    var pendingAccount: String? = null
    /**
     * This is read once when the fragment is constructed, so if PhoneValidator.isMainland changes
     * later, an existing instance is not affected.
     */
    val isPhoneMode: Boolean = PhoneValidator.isMainland()

    /**
     * registerForActivityResult must be called before the fragment reaches the created state, and
     * a property initializer meets that by registering during construction.
     */
    val loginLauncher: ActivityResultLauncher<Intent> = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult(),
        CaptchaVerifyResultCallback(this)
    )

    val captchaClickListener = CaptchaVerifyClickListener(this)

    val loginClickListener = ResetClickListener(this)

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The binding is inflated without a parent, and the fragment manager attaches the returned
        // root.
        viewBinding = WxaccountFragmentCaptchaVerifyBinding.inflate(inflater)

        // Observing with viewLifecycleOwner removes these observers when the view is destroyed, so
        // each later onCreateView adds a fresh set and does not stack duplicates.
        captchaViewModel.codeSentLiveData.observe(viewLifecycleOwner, Observer(BindSuccessHandler(this)))

        captchaViewModel.countdownLiveData.observe(viewLifecycleOwner, Observer(CountdownHandler(this)))

        captchaViewModel.codeState.observe(viewLifecycleOwner, CaptchaVerifyErrorObserver(this))

        // Both view models report state to separate instances of the same error observer class.
        accountViewModel.stateLiveData.observe(viewLifecycleOwner, CaptchaVerifyErrorObserver(this))

        viewBinding.apply {
            etAccount.typeface = android.graphics.Typeface.DEFAULT

            EditTextUtils.showPassword(etAccount)
            etAccount.addTextChangedListener(AccountTextWatcher(this@CaptchaVerifyFragment))

            tvCaptchaGet.setOnClickListener(captchaClickListener)

            etAccount.apply {
                // Each field gets its own done action; the account field's action receives both
                // the fragment and the binding, and the captcha field's action receives only the
                // binding.
                EditTextUtils.setOnDoneAction(this, CaptchaFocusAction(this@CaptchaVerifyFragment, viewBinding))
            }
            etCaptcha.apply {
                EditTextUtils.setOnDoneAction(this, CaptchaVerifyDoneAction(viewBinding))
            }

            tvLogin.setOnClickListener(loginClickListener)

            // In phone mode, the email input type is forced only on the Google keyboard and the
            // layout's input type stays otherwise; in the other mode, the email type is always
            // set.
            if (isPhoneMode) {
                etAccount.setHint(R.string.account_phone_email)
                if (EditTextUtils.isGoogleKeyboard(requireContext())) {
                    etAccount.inputType = InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS
                }
            } else {
                etAccount.setHint(R.string.account_email)
                etAccount.inputType = InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS
            }
        }

        viewBinding.etAccount.setHintTextColor(
            resources.getColor(
                MainR.color.account__gray_8C8B99_50
            )
        )
        viewBinding.etCaptcha.setHintTextColor(
            resources.getColor(
                MainR.color.account__gray_8C8B99_50
            )
        )
        return viewBinding.root
    }
}
