/*
 * Collects an e-mail address, checks its format as the user types and on submit, and passes a
 * well-formed address to the view model's checkAccountExist. The button's processing look follows
 * the view model's loadingState flow, which is collected in lifecycleScope. A LoginEvent on the
 * event bus closes the screen. onInputChanged and onAction both use StringUtil.isEmail, so the
 * error mark and the button's enabled state follow one rule.
 */
package com.melvovan.drararix.module.login.ui

import app.login.callback.ClearInputEmailFormAction
import app.analytics.EventTracker
import android.os.Bundle
import android.view.View
import androidx.activity.viewModels
import androidx.lifecycle.lifecycleScope
import eventbus.EventBus
import ui.callback.ActionCallback
import ui.callback.LoginInputListener
import com.alibaba.android.arouter.facade.annotation.Route
import com.pelnemex.common.StringUtil
import app.providers.ActivityNavigator
import com.melvovan.drararix.lib.common.ui.BaseActivity
import com.melvovan.drararix.module.login.R
import com.melvovan.drararix.module.login.databinding.LoginInputEmailActivityBinding
import app.event.LoginEvent
import keyboard2.ViewUtils
import kotlinx.coroutines.launch
import login.InputEmailViewModel

/**
 * ARouter lets other modules open this activity by this path string instead of by class.
 */
@Route(path = "/login/InputEmailActivity")
class InputEmailActivity : BaseActivity<LoginInputEmailActivityBinding>(LoginInputEmailActivityBinding::inflate), ActionCallback,
    View.OnClickListener, LoginInputListener {

    private val viewModel: InputEmailViewModel by viewModels()

    override fun initView(savedInstanceState: Bundle?) {
        binding.setClickListener(this)
        ViewUtils.attachKeyboardListener(binding.root, ClearInputEmailFormAction(this))
        // Focus goes to the inner input so the user can start typing at once.
        binding.loginEdit.binding.inputEdit.requestFocus()
        binding.progressBtn.setOnProgressButtonClickListener(this)
        binding.loginEdit.setEditActionListener(this)

        // Any LoginEvent on the bus finishes this activity for as long as this activity is observing.
        EventBus.subscribe(LoginEvent::class.java.name).observe(this) {
            ActivityNavigator.finishWithAnim(this)
        }

        // lifecycleScope cancels this collection when the activity is destroyed.
        lifecycleScope.launch {
            viewModel.loadingState.collect { loading ->
                binding.progressBtn.isProcessing = loading
            }
        }
    }

    override fun onAction() {
        EventTracker.trackEvent("mail_next_register")
        // The field is marked complete and loses focus before its text is read and checked.
        binding.loginEdit.isInputComplete = true
        binding.loginEdit.clearInputFocus()
        val account = binding.loginEdit.getEditText()

        if (!StringUtil.isEmail(account)) {
            binding.loginEdit.setErrorState(true)
            // The button stays disabled until onInputChanged sees a valid address again.
            binding.progressBtn.isButtonEnable = false
        } else {
            viewModel.checkAccountExist(account)
        }
    }

    override fun onClick(view: View?) {
        when (view?.id) {
            R.id.backIv -> {
                ActivityNavigator.finishWithAnim(this)
            }
        }
    }

    override fun onInputChanged(view: View, content: String?) {
        // A valid address clears the mark and enables the button; an invalid one sets the mark and
        // disables it.
        val isValidEmail = StringUtil.isEmail(content)
        binding.loginEdit.setErrorState(!isValidEmail)
        binding.progressBtn.isButtonEnable = isValidEmail
    }

    override fun onFocusLost() {

    }

    override fun onInputCleared() {
        // Runs the same path as the button, including the tracking event.
        onAction()
    }

    companion object {
        const val defaultFlag = 0
    }
}
