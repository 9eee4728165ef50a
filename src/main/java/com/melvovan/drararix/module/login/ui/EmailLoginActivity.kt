/*
 * Runs an email password screen that either logs in or registers the email passed in the launching
 * intent, depending on a flag. initView reads the extras and finishes at once if there is no
 * email; otherwise it wires the binding listeners and observes the result and state live data of
 * both view models. onAction checks the password length, then starts login on the login view model
 * or sign-up that feeds the register view model's live data. Results come back through those
 * observers to onAuthSuccess, which posts LoginSuccessEvent and finishes, or to onLoginError; both
 * turn off processing on the button and the edit view.
 */
package com.melvovan.drararix.module.login.ui

import android.os.Bundle
import android.view.View
import androidx.activity.viewModels
import androidx.core.os.bundleOf
import account.captcha.AccountViewModel
import account.login.BaseInitializer
import app.account.AccountHolder
import app.account.AccountLoginViewModel
import com.melvovan.drararix.module.login.event.LoginSuccessEvent
import app.login.callback.ClearLoginEditAction
import app.providers.ActivityNavigator
import com.jeremyliao.liveeventbus.LiveEventBus
import com.pelnemex.common.logger.Logger
import com.zhy.http.okhttp.model.State
import com.melvovan.drararix.lib.base.R as R2
import com.melvovan.drararix.lib.common.ui.BaseActivity
import com.melvovan.drararix.module.login.R
import com.melvovan.drararix.module.login.databinding.LoginEmailActivityBinding
import keyboard2.ViewUtils
import imageutil.ToastUtils
import ui.callback.ActionCallback
import ui.callback.LoginInputListener

class EmailLoginActivity : BaseActivity<LoginEmailActivityBinding>(LoginEmailActivityBinding::inflate),
    View.OnClickListener, ActionCallback, LoginInputListener {
    private var email: String? = null
    /**
     * Stays true when the extras lack "key_is_login", so the screen defaults to login.
     */
    private var isLogin = true

    private val loginViewModel: AccountLoginViewModel by viewModels()
    private val registerViewModel: AccountViewModel by viewModels()

    private fun readExtras() {
        intent?.extras?.let {
            email = it.getString("key_email")
            isLogin = it.getBoolean("key_is_login", true)
        }
    }

    override fun initView(savedInstanceState: Bundle?) {
        // The account SDK's login model reads the app's context from there, as the account screens set it.
        BaseInitializer.initialize(this)
        // Must run before the empty check, which reads email.
        readExtras()
        // Null or empty email finishes before any listener is attached, so the email!! calls in
        // onAction can rely on it being set.
        if (email.isNullOrEmpty()) {
            Logger.d(className, "Email is null: finish")
            ActivityNavigator.finishWithAnim(this)
            return
        }
        ViewUtils.attachKeyboardListener(binding.root, ClearLoginEditAction(this))
        binding.email = email
        binding.isLogin = isLogin
        binding.clickListener = this
        binding.loginEdit.binding.inputEdit.requestFocus()
        binding.loginEdit.setEditActionListener(this)
        binding.progressBtn.setOnProgressButtonClickListener(this)

        // The passport's user is a success; a State.Error carries the passport's status.
        loginViewModel.resultLiveData.observe(this) { onAuthSuccess(true) }
        loginViewModel.stateLiveData.observe(this) {
            if (it is State.Error) onLoginError(it.status.toString())
        }

        registerViewModel.loginResult.observe(this) { onAuthSuccess(false) }
        registerViewModel.registerState.observe(this) {
            if (it is State.Error) onLoginError(it.status.toString())
        }
    }

    /**
     * Only "-205" marks the input itself as wrong; any other code, including a null status, shows
     * the generic system error toast.
     */
    fun onLoginError(errCode: String?) {
        binding.progressBtn.setProcessing(false)
        binding.loginEdit.setProcessing(false)
        if (errCode == "-205") {
            binding.loginEdit.setErrorState(true)
        } else {
            ToastUtils.showToast(applicationContext, getString(R2.string.key_system_error))
        }
    }

    fun onAuthSuccess(isLogin: Boolean) {
        binding.progressBtn.setProcessing(false)
        binding.loginEdit.setProcessing(false)
        if (isLogin) {
            ToastUtils.showToast(this, getString(R2.string.key_login_success))
        } else {
            ToastUtils.showToast(this, getString(R2.string.key_register_success))
        }
        // Posts under the event class's name as key, so observers subscribed with that key are
        // notified before this screen finishes.
        LiveEventBus.get(LoginSuccessEvent::class.java.name, LoginSuccessEvent::class.java).post(LoginSuccessEvent())
        finish()
    }

    override fun onAction() {
        binding.loginEdit.isInputComplete = true
        binding.loginEdit.clearInputFocus()
        val input = binding.loginEdit.getEditText()
        // Bounds are inclusive: 6 and 20 characters pass, while 5 or 21 set the error state and
        // disable the button.
        if (input.length in 6..20) {
            binding.progressBtn.setProcessing(true)
            binding.loginEdit.setProcessing(true)
            binding.loginEdit.setErrorState(false)
            if (isLogin) {
                loginViewModel.login(email!!, input)
            } else {
                registerViewModel.registerMethod = "emailpassword"
                registerViewModel.email = email
                // The register view model's live data is handed to the sign-up call, so its
                // outcome reaches the observers registered in initView.
                AccountHolder.signupApi.signUp(
                    email!!, input, null, registerViewModel.loginResult, registerViewModel.registerState
                )
            }
        } else {
            binding.loginEdit.setErrorState(true)
            binding.progressBtn.setButtonEnable(false)
        }
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.backIv -> ActivityNavigator.finishWithAnim(this)
            // Forwards the same email under "key_email" so the reset screen starts with it.
            R.id.forgetPwdTv -> {
                ActivityNavigator.startActivityWithAnim(
                    this, ForgetPasswordActivity::class.java,
                    bundleOf("key_email" to email)
                )
            }
        }
    }

    override fun onInputChanged(view: View, input: String?) {
        // Elvis binds tighter than >=, so null input counts as length 0 and fails; only the lower
        // bound is checked here, the upper one waits for onAction.
        val isInputCorrect = input?.length ?: 0 >= 6
        binding.loginEdit.setErrorState(!isInputCorrect)
        binding.progressBtn.setButtonEnable(isInputCorrect)
    }

    override fun onFocusLost() {
    }

    /**
     * With cleared input, onAction takes its else branch: length 0 sets the error state and
     * disables the button.
     */
    override fun onInputCleared() {
        onAction()
    }
}
