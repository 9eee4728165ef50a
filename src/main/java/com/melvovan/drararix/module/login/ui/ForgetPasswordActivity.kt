package com.melvovan.drararix.module.login.ui

import app.account.BindViewModel
import app.account.CaptchaViewModel
import app.login.callback.ClearForgetPasswordFormAction
import android.view.View
import androidx.activity.viewModels
import ui.callback.ActionCallback
import ui.callback.LoginInputListener
import com.pelnemex.common.logger.Logger
import com.bumptech.glide.g_2
import com.melvovan.drararix.lib.common.ui.BaseActivity
import com.melvovan.drararix.module.login.R
import com.melvovan.drararix.module.login.databinding.LoginForgetPasswordActivityBinding
import keyboard2.ViewUtils

class ForgetPasswordActivity : BaseActivity<LoginForgetPasswordActivityBinding>(LoginForgetPasswordActivityBinding::inflate), View.OnClickListener,
    LoginInputListener, ActionCallback {

    private val viewModel: BindViewModel by viewModels()
    private val captchaViewModel: CaptchaViewModel by viewModels { LoginViewModelFactory() }

    private var email: String? = null

    override fun initViews() {
        if (email.isNullOrEmpty()) {
            Logger.d(TAG, "Email is null: finish")
            // Without an email the reset cannot be addressed, so setup stops here and no listeners
            // are attached.
            g_2.b(this)
            return
        }

        // Listeners are attached only after the email check passes, so the email!! calls in
        // onAction and onFocusLost only run with a non-empty email.
        ViewUtils.attachKeyboardListener(binding.root, ClearForgetPasswordFormAction(this))
        binding.setClickListener(this)
        binding.emailEdit.setEditText(email ?: "")
        binding.codeEdit.setEditActionListener(this)
        binding.passwordEdit.setEditActionListener(this)
        binding.progressBtn.setOnProgressButtonClickListener(this)

        captchaViewModel.state.observe(this) {
            handleResponse(it) {
                when (it.captchaType) {
                    CaptchaViewModel.CAPTCHA_SEND_CODE -> {

                    }

                    CaptchaViewModel.CAPTCHA_RESET_PASSWORD -> {
                        // Only the reset-password captcha marks the code field as processing; the
                        // send-code result changes nothing here.
                        binding.codeEdit.setProcessing(true)
                    }
                }
            }
        }

        viewModel.state.observe(this) { s ->
            handleResponse(s) { result ->
                result?.let {
                    g_2.b(this@ForgetPasswordActivity)
                }
            }
        }
    }

    override fun setupStatusBar() {
        super.setupStatusBar()
        // email is assigned only here, and initViews depends on it.
        email = intent?.extras?.getString("key_email")
    }

    override fun onAction() {
        val verifyCode = binding.codeEdit.getEditText()
        val password = binding.passwordEdit.getEditText()

        // The password must be 6 to 20 characters inclusive: 5 or 21 characters are rejected, 6
        // and 20 pass.
        if (verifyCode.isEmpty() || (password.length !in 6..20)) {
            // Both checks run on their own, so a missing code and a bad password are flagged in
            // one pass.
            if (verifyCode.isEmpty()) {
                binding.codeEdit.setErrorState(true)
            }
            if (password.length < 6 || password.length > 20) {
                binding.passwordEdit.setErrorState(true)
            }
        } else {
            binding.codeEdit.setProcessing(true)
            binding.passwordEdit.setProcessing(true)
            binding.progressBtn.isProcessing = true
            binding.codeEdit.setErrorState(false)
            binding.passwordEdit.setErrorState(false)

            viewModel.resetAccount(email!!, password, verifyCode)
        }
    }

    override fun onClick(view: View?) {
        when (view?.id) {
            R.id.backIv -> {
                g_2.b(this)
            }
        }
    }

    override fun onInputChanged(view: View, content: String?) {
        // Any view other than codeEdit is treated as the password field.
        if (view == binding.codeEdit) {
            binding.codeEdit.setErrorState(false)
        } else {
            binding.passwordEdit.setErrorState(false)
        }
    }

    override fun onFocusLost() {
        captchaViewModel.checkAccount(email!!)
    }

    override fun onInputCleared() {
        // Clearing input runs the same validation and submit path as the progress button.
        onAction()
    }

    companion object {
        const val defaultFlag = 0
    }

}
