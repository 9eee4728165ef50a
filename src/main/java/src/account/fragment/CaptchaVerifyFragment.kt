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
import app.action.AccountInputUtil
import state.StateObserver
import app.cutout.support.UiActionProvider
import app.util.PhoneValidator
import account.captcha.CaptchaViewModel2
import account.captcha.ResetViewModel

/**
 * Form that takes an account and a captcha, with login and captcha-request actions.
 */
class CaptchaVerifyFragment : BaseFragment() {
    lateinit var viewBinding: WxaccountFragmentCaptchaVerifyBinding
    val captchaViewModel by viewModels<CaptchaViewModel2>(factoryProducer = CaptchaFactoryProducer())
    val accountViewModel by viewModels<ResetViewModel>()
    var pendingAccount: String? = null
    /**
     * Evaluated once when the fragment is constructed.
     */
    val isPhoneMode: Boolean = PhoneValidator.isPhoneSupported()

    /**
     * Registered as a property initializer, so registration happens before the fragment is
     * created, as the Activity Result API requires.
     */
    val loginLauncher: ActivityResultLauncher<Intent> = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult(),
        androidx.paging.e_2(this)
    )

    val captchaClickListener = CaptchaVerifyClickListener(this)

    val loginClickListener = ResetClickListener(this)

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        viewBinding = WxaccountFragmentCaptchaVerifyBinding.inflate(inflater)

        // Observers are bound to the view lifecycle, so they detach when the view is destroyed. A
        // recreated view registers a fresh set without duplicates.
        captchaViewModel.resultLiveData.observe(viewLifecycleOwner, Observer(CaptchaResultHandler(this)))

        captchaViewModel.stateLiveData.observe(viewLifecycleOwner, Observer(CaptchaStateHandler(this)))

        captchaViewModel.errorLiveData.observe(
            viewLifecycleOwner, Observer(
                androidx.room.c_2(this, 1)
            )
        )

        accountViewModel.resultLiveData.observe(
            viewLifecycleOwner, Observer(
                StateObserver(this, 1)
            )
        )

        viewBinding.apply {
            etAccount.typeface = android.graphics.Typeface.DEFAULT

            AccountInputUtil.applyInputFilter(etAccount)
            etAccount.addTextChangedListener(AccountTextWatcher(this@CaptchaVerifyFragment))

            tvCaptchaGet.setOnClickListener(captchaClickListener)

            etAccount.apply {
                AccountInputUtil.setEditorAction(this, CaptchaFocusAction(this@CaptchaVerifyFragment, viewBinding))
            }
            etCaptcha.apply {
                AccountInputUtil.setEditorAction(this, UiActionProvider(viewBinding, 2))
            }

            tvLogin.setOnClickListener(loginClickListener)

            // In phone mode the field accepts a phone or email, and switches to email input only
            // when AccountInputUtil allows it. Otherwise the field is email-only.
            if (isPhoneMode) {
                etAccount.setHint(R.string.account_phone_email)
                if (AccountInputUtil.useEmailInput(requireContext())) {
                    etAccount.inputType = InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS
                }
            } else {
                etAccount.setHint(R.string.account_email)
                etAccount.inputType = InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS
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
