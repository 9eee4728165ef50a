/*
 * Builds the screen for entering a verification code. It inflates the binding, then ties LiveData
 * from two fragment-scoped view models to handler objects that get this fragment. It also puts
 * listeners on the account field, the captcha field and both buttons. The hint and input type of
 * the account field depend on phone support and on the keyboard. When an activity started through
 * loginLauncher returns RESULT_OK, the host activity also reports RESULT_OK and finishes.
 */
package account.login

import android.app.Activity
import android.graphics.Typeface
import android.os.Bundle
import android.text.InputType
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.viewModels
import com.pelnemex.account.base.R.string as R_string
import com.dratalor.account.main.R.color as R_color
import com.dratalor.account.main.databinding.WxaccountFragmentCaptchaVerifyBinding
import app.cutout.support.MultiTypeSupplier
import app.cutout.support.TemplateActionHandler
import lb.PhoneFormatChecker
import app.account.EmailRegisterViewModel
import app.account.VerificationCodeViewModel
import account.binding.isGoogleKeyboard
import account.binding.setOnDoneAction
import account.binding.showPassword
import brabeto.VerifyClickListener
import brabeto.ResetVerifyClickListener
import com.pelnemex.mvvmframework.BaseFragment

/**
 * 输入验证码的 fragment
 */
class CaptchaVerifyFragment : BaseFragment() {
    lateinit var binding: WxaccountFragmentCaptchaVerifyBinding
    /**
     * This is read once, when the fragment is constructed, and it picks the hint and input type in
     * onCreateView.
     */
    val phoneEnabled = PhoneFormatChecker.isPhoneSupported()
    var countryCode: String? = null

    val regViewModel by viewModels<VerificationCodeViewModel>(factoryProducer = MultiTypeSupplier(3))
    val signInViewModel by viewModels<EmailRegisterViewModel>()

    /**
     * registerForActivityResult must be called before the fragment is created, so this is a
     * property initializer.
     */
    val loginLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            if (result.resultCode == Activity.RESULT_OK) {
                activity?.setResult(Activity.RESULT_OK)
                activity?.finish()
            }
        }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = WxaccountFragmentCaptchaVerifyBinding.inflate(inflater)
        // The observers are bound to viewLifecycleOwner, so they are removed with the view and are
        // not added twice when the view is rebuilt.
        regViewModel.codeSentLiveData.observe(viewLifecycleOwner, CodeSentHandler(this))
        regViewModel.countdownLiveData.observe(viewLifecycleOwner, CountdownHandler(this))
        regViewModel.codeState.observe(viewLifecycleOwner, CodeStateHandler(this))
        signInViewModel.loginState.observe(viewLifecycleOwner, LoginStateHandler(this))


        binding.etAccount.typeface = Typeface.DEFAULT
        binding.etAccount.showPassword()
        binding.etAccount.addTextChangedListener(CaptchaTextWatcher2(this))
        binding.tvCaptchaGet.setOnClickListener(captchaClickListener)
        binding.etAccount.setOnDoneAction(CaptchaVerifyClearAction(this, binding))
        binding.etCaptcha.setOnDoneAction(TemplateActionHandler(binding, 4))
        binding.tvLogin.setOnClickListener(loginClickListener)
        if (phoneEnabled) {
            binding.etAccount.setHint(R_string.account_phone_email)
            // With phone support, email input is forced only on the Google keyboard; other
            // keyboards keep the layout's input type.
            if (requireContext().isGoogleKeyboard()) {
                binding.etAccount.inputType = InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS
            }
        } else {
            // Without phone support, the field always takes email input.
            binding.etAccount.setHint(R_string.account_email)
            binding.etAccount.inputType = InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS
        }
        binding.etAccount.setHintTextColor(resources.getColor(R_color.account__gray_8C8B99_50))
        binding.etCaptcha.setHintTextColor(resources.getColor(R_color.account__gray_8C8B99_50))

        return binding.root
    }



    /**
     * Property initializers run at construction, so this listener and the next one exist before
     * onCreateView attaches them, even though they are declared after it.
     */
    val captchaClickListener = VerifyClickListener(this@CaptchaVerifyFragment, 1)

    val loginClickListener = ResetVerifyClickListener(this@CaptchaVerifyFragment, 1)
}
