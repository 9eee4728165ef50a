/*
 * Lets a user reset the password for an email passed in the launching intent. The email is read
 * from the extras, shown in the email field, and the code and new password are checked locally
 * before they go to the view model's resetPassword. The view model's callbacks switch the
 * processing and error states on the fields and the button. On success, a LoginSuccessEvent is
 * posted on the live event keyed by its class name and the screen closes. initData needs
 * setStatusBarTransparent to have stored the email before it runs; otherwise it closes the page at
 * once.
 */
package com.melvovan.drararix.ui.login

import android.os.Bundle
import android.view.View
import androidx.activity.viewModels
import com.pelnemex.baselib.base.ui.BaseActivity
import com.pelnemex.baselib.event.LoginSuccessEvent
import com.melvovan.drararix.R
import com.melvovan.drararix.databinding.ActivityForgetPasswordBinding
import com.melvovan.drararix.ui.login.vm.ForgetPasswordViewModel
import unnamed.AppLog
import unnamed.OnEditActionListener
import unnamed.OnProgressButtonClickListener
import unnamed.finishPage
import unnamed.getLiveEvent
import unnamed.postAction
import unnamed.showToast

/**
 * forget password activity
 */
class ForgetPasswordActivity :
    BaseActivity<ActivityForgetPasswordBinding>(ActivityForgetPasswordBinding::inflate),
    View.OnClickListener, OnEditActionListener, OnProgressButtonClickListener {

    private val viewModel: ForgetPasswordViewModel by viewModels()

    /**
     * Set from the "key_email" extra and stays null when the intent has no extras, which makes
     * initData close the page.
     */
    private var email: String? = null

    override fun initData(savedInstanceState: Bundle?) {

        if (email.isNullOrEmpty()) {
            AppLog.log(tag, "Email is null: finish")

            finishPage()
            return
        }

        // Clears focus from all three inputs and gives it to the progress button, through
        // postAction on the root view rather than inline.
        binding.root.postAction {
            binding.emailEdit.clearInputFocus()
            binding.codeEdit.clearInputFocus()
            binding.passwordEdit.clearInputFocus()

            binding.progressButton.requestFocus()
        }

        binding.clickListener = this

        binding.emailEdit.editText = email ?: ""

        binding.codeEdit.setEditActionListener(this)
        binding.passwordEdit.setEditActionListener(this)
        binding.progressButton.setOnProgressButtonClickListener(this)
    }

    override fun setStatusBarTransparent() {
        super.setStatusBarTransparent()

        intent?.extras?.let {
            email = it.getString("key_email")
        }
    }

    override fun onButtonClick() {
        val verificationCode = binding.codeEdit.editText
        val newPassword = binding.passwordEdit.editText

        // Both fields are checked before returning, so every invalid field is flagged at once. For
        // example, an empty code and a 5-character password mark both fields. A 20-character
        // password passes and a 21-character one fails.
        if (verificationCode.isEmpty() || newPassword.length < 6 || newPassword.length > 20) {
            if (verificationCode.isEmpty()) {
                binding.codeEdit.errorState = true
            }

            if (newPassword.length < 6 || newPassword.length > 20) {
                binding.passwordEdit.errorState = true
            }

            return
        }

        // The email!! assertion relies on initData having closed the page when email was null or
        // empty.
        viewModel.resetPassword(
            email = email!!,
            verificationCode = verificationCode,
            password = newPassword,
            onStart = {
                binding.codeEdit.processing = true
                binding.passwordEdit.processing = true
                binding.progressButton.processing = true

                binding.codeEdit.errorState = false
                binding.passwordEdit.errorState = false
            },
            onComplete = {
                binding.codeEdit.processing = false
                binding.passwordEdit.processing = false
                binding.progressButton.processing = false
            },
            onError = { code ->
                if (code == 600400) {
                    // Only error code 600400 marks the code field; every other code shows the
                    // system error toast.
                    binding.codeEdit.errorState = true
                } else {
                    applicationContext.showToast(getString(R.string.key_system_error))
                }
            },
            onSuccess = {
                getLiveEvent(LoginSuccessEvent::class.java.name, LoginSuccessEvent::class.java)
                    .post(LoginSuccessEvent())
                finish()
            }
        )
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.backIv -> finishPage()
            else -> {}
        }
    }

    /**
     * Any view other than codeEdit is taken to be the password field, so typing clears the error
     * on whichever field changed.
     */
    override fun onTextChanged(view: View, text: String?) {
        if (view == binding.codeEdit) {
            binding.codeEdit.errorState = false
        } else {
            binding.passwordEdit.errorState = false
        }
    }

    /**
     * The confirm action on either field submits through the same checks as the button.
     */
    override fun onConfirmClick() {
        onButtonClick()
    }

    override fun onGetCode() {
        viewModel.requestVerificationCode(
            email = email!!,
            onError = {
                binding.codeEdit.setSuffixVisible(1)
            },
        )
    }
}
