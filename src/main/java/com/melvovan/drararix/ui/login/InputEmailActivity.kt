/*
 * Collects an email, checks its format on each text change, and on submit asks the view model for
 * the email's register state before opening EmailLoginActivity with the email and a login flag.
 * The next button's enabled state and the field's error state follow the text as it is typed. The
 * submit path checks the format again, so a direct button press or keyboard confirm goes through
 * the same rule. The screen observes LoginSuccessEvent on the same class-name key that
 * ForgetPasswordActivity posts to, so it finishes once that reset succeeds.
 */
package com.melvovan.drararix.ui.login

import android.os.Bundle
import android.view.View
import androidx.activity.viewModels
import androidx.core.os.bundleOf
import com.alibaba.android.arouter.facade.annotation.Route
import com.pelnemex.baselib.base.ui.BaseActivity
import com.pelnemex.baselib.common.log.LogHelper
import com.pelnemex.baselib.common.log.LogUploadManager
import com.pelnemex.baselib.event.LoginSuccessEvent
import com.melvovan.drararix.R
import com.melvovan.drararix.databinding.ActivityInputEmailBinding
import com.melvovan.drararix.ui.login.vm.InputEmailViewModel
import java.util.Objects
import unnamed.OnEditActionListener
import unnamed.OnProgressButtonClickListener
import unnamed.finishPage
import unnamed.getLiveEvent
import unnamed.isEmail
import unnamed.postAction
import unnamed.startActivity

/**
 * input email activity
 */
@Route(path = "/app/InputEmailActivity")
class InputEmailActivity :
    BaseActivity<ActivityInputEmailBinding>(ActivityInputEmailBinding::inflate),
    OnProgressButtonClickListener, View.OnClickListener, OnEditActionListener {
    private val viewModel: InputEmailViewModel by viewModels()

    override fun initData(savedInstanceState: Bundle?) {
        binding.clickListener = this

        binding.root.postAction {
            binding.emailEdit.clearInputFocus()
            binding.nextButton.requestFocus()
        }

        binding.nextButton.setOnProgressButtonClickListener(this)
        binding.emailEdit.setEditActionListener(this)

        getLiveEvent(LoginSuccessEvent::class.java.name, LoginSuccessEvent::class.java)
            .observe(this) {
                finish()
            }
    }

    override fun onButtonClick() {
        // requireNonNull throws if LogHelper.getInstance() returns null, which stops the submit
        // before the event is reported.
        Objects.requireNonNull(LogHelper.getInstance())
        LogUploadManager.getInstance().reportEvent("mail_next_register")

        binding.emailEdit.apply {
            resetOnFocus = true
            clearInputFocus()

            val email = editText

            // An invalid email flags the field and disables the button; onTextChanged enables it
            // again once the text becomes a valid email.
            if (!email.isEmail()) {
                errorState = true
                binding.nextButton.setButtonEnable(false)
                return
            }

            // Inside apply, the bare processing refers to emailEdit, so the field and the button
            // are locked together. A responseState of 2 sends "key_is_login" as true, and any
            // other value sends false.
            viewModel.checkEmailRegisterState(
                email,
                onStart = {
                    binding.nextButton.processing = true
                    processing = true
                },
                onEnd = {
                    binding.nextButton.processing = false
                    processing = false
                },
                onSuccess = { responseState ->
                    val isLogin = (responseState == 2)
                    startActivity(
                        EmailLoginActivity::class.java,
                        bundleOf(
                            "key_email" to email,
                            "key_is_login" to isLogin
                        )
                    )
                }
            )
        }
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.backIv -> finishPage()
            else -> {}
        }
    }

    /**
     * Runs on every edit, so a null or malformed text both flags the field and disables the next
     * button until the text is a valid email.
     */
    override fun onTextChanged(view: View, text: String?) {
        val isEmail = text.isEmail()
        binding.emailEdit.errorState = !isEmail
        binding.nextButton.setButtonEnable(isEmail)
    }

    override fun onConfirmClick() {
        onButtonClick()
    }

    override fun onGetCode() {

    }
}
