/*
 * Shows the password-reset form and wires its controls to separate listener classes that receive
 * this fragment, so they can reach its public state. Results come back through two LiveData
 * streams on ResetPasswordViewModel. These are observed with the view lifecycle, so delivery stops
 * once the view is destroyed.
 */
package account.fragment

import android.graphics.Typeface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import account.binding.EditTextUtils
import account.captcha.ResetPasswordViewModel
import androidx.fragment.app.viewModels
import app.util.PhoneValidator
import com.pelnemex.account.base.R
import com.pelnemex.mvvmframework.BaseFragment
import com.dratalor.account.main.R as MainR
import com.dratalor.account.main.databinding.WxaccountFragmentResetPwdBinding

internal class ResetPasswordFragment : BaseFragment() {
    lateinit var viewBinding: WxaccountFragmentResetPwdBinding

    /**
     * Read when the view is created to switch the title, and later by ResetPasswordResultHandler
     * to choose what happens after success.
     */
    var isModifyMode = false
    val viewModel by viewModels<ResetPasswordViewModel>()

    /**
     * Computed once when the fragment is constructed; ResetPasswordResultHandler uses it to reopen
     * the login screen after a reset outside modify mode.
     */
    val isFromLogin: Boolean = PhoneValidator.isMainland()

    var userId: String = ""

    var account: String = ""

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        viewBinding = WxaccountFragmentResetPwdBinding.inflate(inflater)

        if (isModifyMode) {
            viewBinding.tvTitle.setText(R.string.account_center_enterNewPassword)
        }
        viewBinding.tvSubmit.setOnClickListener(ResetPasswordSubmitListener(this))
        viewBinding.ivSetPwdIcon.setOnClickListener(ResetPasswordVisibilityListener(this))
        viewBinding.ivSetPwdIcon.isSelected = false
        viewBinding.etPassword.typeface = Typeface.DEFAULT
        EditTextUtils.setOnDoneAction(viewBinding.etPassword, ResetPasswordDoneAction(this))

        viewBinding.etPassword.setHintTextColor(resources.getColor(MainR.color.account__gray_8C8B99_50))

        // The success stream drives navigation, while the state stream is handed to
        // ResetPasswordErrorObserver.
        viewModel.successLiveData.observe(viewLifecycleOwner, ResetPasswordResultHandler(this))
        viewModel.loginStateLiveData.observe(
            viewLifecycleOwner,
            ResetPasswordErrorObserver(this)
        )
        return viewBinding.root
    }
}
