/*
 * Screen where the user enters a password for an email taken from the intent, either to log in or
 * to register, depending on isLogin. setStatusBarTransparent reads the extras, and initData closes
 * the screen when no email is present. Typing updates the error state and the button. The button
 * or the keyboard's done action validates the length and calls startLogin, whose callbacks switch
 * the processing state, log and toast the outcome, and post a LoginSuccessEvent. The same event is
 * observed from initData.
 */
package com.melvovan.drararix.ui.login

import android.os.Bundle
import android.view.View
import androidx.activity.viewModels
import androidx.core.os.bundleOf
import com.pelnemex.baselib.base.ui.BaseActivity
import com.pelnemex.baselib.common.log.LogHelper
import com.pelnemex.baselib.event.LoginSuccessEvent
import com.pelnemex.common.event.LiveEventBus
import com.melvovan.drararix.R
import com.melvovan.drararix.databinding.ActivityEmailLoginBinding
import com.melvovan.drararix.ui.login.vm.EmailLoginViewModel
import unnamed.AppLog
import unnamed.DimensionUtils
import unnamed.EditActionListener
import unnamed.LoginSuccessObserver
import unnamed.MathUtils
import unnamed.OnProgressButtonClickListener

class EmailLoginActivity : BaseActivity<ActivityEmailLoginBinding>(ActivityEmailLoginBinding::inflate),
    View.OnClickListener, EditActionListener, OnProgressButtonClickListener {

    companion object {
        const val DEFAULT_CODE: Int = 0
    }

    private var email: String? = null
    /**
     * Chooses the login or the registration branch on success, and is also passed to the binding's
     * loading flag.
     */
    private var isLogin: Boolean = true
    private val viewModel: EmailLoginViewModel by viewModels()

    override fun initData(bundle: Bundle?) {
        // The click and edit listeners are attached only after this check, so the email!! in
        // onButtonClick runs only with an email present.
        if (email.isNullOrEmpty()) {
            AppLog.print(tag, "Email is null: finish")
            DimensionUtils.finishActivity(this)
            return
        }
        // Once the layout is done, focus moves from the input to the login button.
        DimensionUtils.postWhenLaidOut(binding.root){
            binding.emailEdit.clearInputFocus()
            binding.loginButton.requestFocus()
        }
        binding.setEmail(email)
        binding.setLoading(isLogin)
        binding.setClickListener(this)

        binding.emailEdit.setEditActionListener(this)
        binding.loginButton.setOnProgressButtonClickListener(this)

        // Observed with this activity as lifecycle owner; onButtonClick posts the same event after
        // a successful login or registration.
        MathUtils.getLiveEvent(LoginSuccessEvent::class.java.name, LoginSuccessEvent::class.java)
            .observe(this, LoginSuccessObserver(this))
    }

    override fun setStatusBarTransparent() {
        super.setStatusBarTransparent()
        // A missing key_is_login extra leaves the screen in login mode.
        intent?.extras?.apply {
            email = getString("key_email")
            isLogin = getBoolean("key_is_login", true)
        }
    }

    override fun onButtonClick() {
        binding.emailEdit.run {
            resetOnFocus = true
            clearInputFocus()
        }
        // The text read from emailEdit is used as the password.
        val password = binding.emailEdit.getEditText()
        val pwLength = password.length
        // Lengths 6 to 20 inclusive pass. For example, 5 or 21 characters mark the field as in
        // error and disable the button, with no request made. onPasswordChanged checks only the
        // minimum, so 21 characters enable the button but are rejected here.
        if (pwLength < 6 || pwLength > 20) {
            binding.emailEdit.setErrorState(true)
            binding.loginButton.setButtonEnable(false)
            return
        }

        viewModel.startLogin(
            email = email!!,
            password = password,
            isLogin = isLogin,
            onStart = {
                binding.loginButton.setProcessing(true)
                binding.emailEdit.setProcessing(true)
                binding.emailEdit.setErrorState(false)
            },
            onEnd = {
                binding.loginButton.setProcessing(false)
                binding.emailEdit.setProcessing(false)
            },
            onSuccess = {
                val user = it.user
                if (isLogin) {
                    // The flag is true when createdAt equals lastLoginTime, which includes the
                    // case where user is null and both sides are null. The channel string differs
                    // between the login and registration branches.
                    LogHelper.getInstance()
                        .logOverseasAccountSuccess(user?.createdAt == user?.lastLoginTime, "mailbox")
                    DimensionUtils.showToast(this, getString(R.string.key_login_success))
                } else {
                    // 注册成功时，上传flyer事件
                    LiveEventBus.get()
                        .with("flyer_conversion_registration")
                        .postValue(LinkedHashMap<String, Any>())

                    LogHelper.getInstance()
                        .logOverseasAccountSuccess(user?.createdAt == user?.lastLoginTime, "emailForRegister")
                    DimensionUtils.showToast(this, getString(R.string.key_register_success))
                }
                MathUtils.getLiveEvent(LoginSuccessEvent::class.java.name, LoginSuccessEvent::class.java).post(LoginSuccessEvent())
            },
            onError = {
                if (it == -205) {
                    binding.emailEdit.setErrorState(true)
                } else {
                    DimensionUtils.showToast(applicationContext, getString(R.string.key_system_error))
                }
            }
        )
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.backIv -> DimensionUtils.finishActivity(this)
            // 忘记密码
            R.id.forgetPwdTv -> {
                // The current email is passed on under the same key_email key this screen reads.
                DimensionUtils.startActivityWithBundle(this, ForgetPasswordActivity::class.java
                    , bundleOf("key_email" to email))
            }
        }
    }

    override fun onPasswordChanged(view: View, content: String?) {
        // Null content counts as length 0, so an empty field shows the error state and disables
        // the button.
        val isPwLengthValid = (content?.length ?: 0) >= 6
        binding.emailEdit.setErrorState(!isPwLengthValid)
        binding.loginButton.setButtonEnable(isPwLengthValid)
    }

    override fun onEditDone() {
        // The keyboard's done action runs the same validation and request as a button press.
        onButtonClick()
    }

    override fun onCancel() {}
}
