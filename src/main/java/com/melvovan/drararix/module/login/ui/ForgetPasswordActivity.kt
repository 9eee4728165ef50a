/*
 * Lets the user set a new password for the e-mail address passed in the intent, using a
 * verification code and a new password. initView reads the address and closes the screen at once
 * if it is missing; otherwise it wires the form's listeners. onAction checks both fields locally
 * and only then calls the view model's resetPassword, whose callbacks lock the form, mark errors,
 * and on success post a LoginSuccessEvent and close. onFocusLost asks the view model for a code
 * for the same address. Typing clears a field's error mark again.
 */
package com.melvovan.drararix.module.login.ui

import app.login.callback.ClearForgetPasswordFormAction
import android.os.Bundle
import android.view.View
import androidx.activity.viewModels
import app.providers.ActivityNavigator
import ui.callback.ActionCallback
import ui.callback.LoginInputListener
import com.jeremyliao.liveeventbus.LiveEventBus
import com.pelnemex.common.logger.Logger
import com.melvovan.drararix.lib.base.R as R2
import com.melvovan.drararix.lib.common.ui.BaseActivity
import com.melvovan.drararix.module.login.R
import com.melvovan.drararix.module.login.event.LoginSuccessEvent
import com.melvovan.drararix.module.login.ui.vm.ForgetPasswordViewModel
import imageutil.ToastUtils
import com.melvovan.drararix.module.login.databinding.LoginForgetPasswordActivityBinding
import keyboard2.ViewUtils

/**
 * The binding and the listeners set in initView send every UI event back to the overrides below,
 * so this activity is its own click, input and action listener.
 */
class ForgetPasswordActivity : BaseActivity<LoginForgetPasswordActivityBinding>(LoginForgetPasswordActivityBinding::inflate), View.OnClickListener,
    LoginInputListener, ActionCallback {

    /**
     * viewModels() ties the view model to this activity, so it survives configuration changes.
     */
    private val viewModel: ForgetPasswordViewModel by viewModels()

    private var email: String? = null

    override fun initView(savedInstanceState: Bundle?) {
        // email is assigned only here, and the checks below depend on it.
        email = intent?.extras?.getString("key_email")
        // A missing extra and an empty string both count as absent. The early return skips all
        // listener setup, so the later email!! calls run only after this check has passed.
        if (email.isNullOrEmpty()) {
            Logger.d(className, "Email is null: finish")
            ActivityNavigator.finishWithAnim(this)
            return
        }

        ViewUtils.attachKeyboardListener(binding.root, ClearForgetPasswordFormAction(this))
        binding.setClickListener(this)
        // The ?: "" only satisfies the nullable type, because email is non-empty by this point.
        binding.emailEdit.setEditText(email ?: "")
        binding.codeEdit.setEditActionListener(this)
        binding.passwordEdit.setEditActionListener(this)
        binding.progressBtn.setOnProgressButtonClickListener(this)
    }

    override fun onAction() {
        val verifyCode = binding.codeEdit.getEditText()
        val password = binding.passwordEdit.getEditText()

        // Both range limits are inclusive, so lengths 6 and 20 pass. With code "1234" and password
        // "abc" (length 3), only the password field is marked and no request is sent.
        if (verifyCode.isEmpty() || (password.length !in 6..20)) {
            if (verifyCode.isEmpty()) {
                binding.codeEdit.setErrorState(true)
            }
            // Both checks run independently, so an empty code and a bad password are marked at the
            // same time.
            if (password.length < 6 || password.length > 20) {
                binding.passwordEdit.setErrorState(true)
            }
        } else {
            // onStart clears old error marks and locks all three controls, and onComplete unlocks
            // them, so the form stays locked between those two callbacks.
            viewModel.resetPassword(
                email = email!!,
                verificationCode = verifyCode,
                password = password,
                onStart = {
                    binding.codeEdit.setProcessing(true)
                    binding.passwordEdit.setProcessing(true)
                    binding.progressBtn.setProcessing(true)
                    binding.codeEdit.setErrorState(false)
                    binding.passwordEdit.setErrorState(false)
                },
                onComplete = {
                    binding.codeEdit.setProcessing(false)
                    binding.passwordEdit.setProcessing(false)
                    binding.progressBtn.setProcessing(false)
                },
                onError = { code ->
                    // 600400 is a wrong or expired code, shown on the code field; any other code
                    // gets the generic toast.
                    if (code == 600400) {
                        binding.codeEdit.setErrorState(true)
                    } else {
                        // The message string comes from the base library's resources (R2), not
                        // from this module's R.
                        ToastUtils.showToast(applicationContext, getString(R2.string.key_system_error))
                    }
                },
                onSuccess = {
                    LiveEventBus.get(LoginSuccessEvent::class.java.name, LoginSuccessEvent::class.java)
                        .post(LoginSuccessEvent())
                    ActivityNavigator.finishWithAnim(this)
                }
            )
        }
    }

    /**
     * Only backIv is handled; any other id falls through with no effect.
     */
    override fun onClick(view: View?) {
        when (view?.id) {
            R.id.backIv -> {
                ActivityNavigator.finishWithAnim(this)
            }
        }
    }

    /**
     * Every view other than codeEdit is treated as the password field.
     */
    override fun onInputChanged(view: View, content: String?) {
        if (view == binding.codeEdit) {
            binding.codeEdit.setErrorState(false)
        } else {
            binding.passwordEdit.setErrorState(false)
        }
    }

    /** The code field's send button: the code goes to the e-mail; a refusal shows the button again. */
    override fun onFocusLost() {
        // The lambda is the only UI reaction to this request in this activity.
        viewModel.requestVerificationCode(email!!) {
            binding.codeEdit.setSuffixVisible(1)
        }
    }

    override fun onInputCleared() {
        // Runs the same validation and submit path as the button.
        onAction()
    }

    companion object {
        const val defaultFlag = 0
    }

}
