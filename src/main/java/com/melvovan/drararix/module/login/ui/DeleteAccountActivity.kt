package com.melvovan.drararix.module.login.ui

import android.os.Bundle
import android.text.Spannable
import android.text.SpannableString
import android.util.Log
import android.view.View
import androidx.activity.viewModels
import androidx.core.graphics.Insets
import androidx.core.view.updatePadding
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.lifecycle.viewModelScope
import com.alibaba.android.arouter.facade.annotation.Route
import com.jeremyliao.liveeventbus.LiveEventBus
import com.melvovan.drararix.lib.base.R as BaseR
import com.melvovan.drararix.lib.common.ui.BaseActivity
import com.melvovan.drararix.module.login.R
import com.melvovan.drararix.module.login.databinding.LoginBottomSheetDialogUnregisterBinding
import api.PaymentApiException
import app.callback2.ActionCallback
import app.callback2.StringCallback
import login.dialog.ConfirmUnregisterDialog
import login.dialog.InputPasswordDialog
import events.AppLiveEvent
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import ui.account.ChangeObserver
import ui.account.DeleteAccountAttachListener
import ai.dialog.LoadingDialogFragment
import app.providers.ActivityNavigator
import app.account.delete.DeleteAccountParam
import span.WarningIconSpan
import app.coroutine.flow.FlowResult
import imageutil.ToastUtils
import unregister.UnregisterViewModel
import app.user.UserManager

@Route(path = "/login/DeleteAccountActivity")
class DeleteAccountActivity :
    BaseActivity<LoginBottomSheetDialogUnregisterBinding>(LoginBottomSheetDialogUnregisterBinding::inflate),
    View.OnClickListener, ActionCallback, StringCallback {

    private val viewModel by viewModels<UnregisterViewModel>()
    private val progressDialog by lazy { LoadingDialogFragment.newInstance(false) }

    override fun initData(savedInstanceState: Bundle?) {
        binding.clickListener = this

        // The first space is replaced by the warning icon span over index 0 to 1. The second space
        // keeps the icon apart from the hint text.
        val spannableString =
            SpannableString("  " + getString(BaseR.string.key_unregister_hint))
        spannableString.setSpan(
            WarningIconSpan(
                this,
                BaseR.drawable.ic_warning
            ), 0, 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        binding.hintTv.text = spannableString

        // Registered before any dialog is shown, so every attached dialog fragment passes through
        // the listener.
        supportFragmentManager.addFragmentOnAttachListener(DeleteAccountAttachListener(this))

        LiveEventBus.get(AppLiveEvent::class.java).observe(this, ChangeObserver(this, 0))
        lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                // Collection runs only while the activity is at least STARTED and restarts each
                // time it returns there, so dialogs and toasts are never shown from a stopped
                // activity.
                viewModel.sharedFlow.collect { result ->
                    when (result) {
                        is FlowResult.Success -> {
                            val message = getString(BaseR.string.key_account_unregistered)
                            ToastUtils.showDraraRixToast(this@DeleteAccountActivity, message)
                            // Login info is cleared before the event is posted, so observers of
                            // AppLiveEvent see the logged-out state.
                            UserManager.get().clearLoginInfo("Unregister account.", true)
                            LiveEventBus.get(AppLiveEvent::class.java).post(AppLiveEvent())
                        }

                        is FlowResult.Error -> {
                            val throwable = result.throwable
                            Log.e(tag, "Delete account error: " + throwable.message)

                            // Only codes that are not handled below, and exceptions that are not
                            // PaymentApiException, end in the failure toast.
                            var error = false
                            if (throwable is PaymentApiException) {
                                when (throwable.code) {
                                    // -228: the server asks for the account password
                                    -228 -> {
                                        val dialog = InputPasswordDialog()
                                        dialog.show(supportFragmentManager, "")
                                    }

                                    -205 -> {
                                        viewModel.loadingLiveData.value = true
                                    }

                                    else -> {
                                        error = true
                                    }
                                }
                            } else {
                                error = true
                            }

                            if (error) {
                                val message = getString(BaseR.string.key_unregister_fail)
                                ToastUtils.showDraraRixToast(this@DeleteAccountActivity, message)
                            }
                        }

                        FlowResult.Start -> {
                            // Showing a fragment that is already added throws, so a repeated Start
                            // must not show the dialog again.
                            if (!progressDialog.isAdded) {
                                progressDialog.show(supportFragmentManager, "")
                            }
                        }

                        FlowResult.Complete -> {
                            if (progressDialog.isAdded) {
                                // Complete can arrive after the state is saved, and a plain
                                // dismiss would throw then.
                                progressDialog.dismissAllowingStateLoss()
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * password is null when none is needed. The request runs in viewModelScope, so it outlives
     * this activity, and each result is re-emitted into the flow collected above.
     */
    private fun requestUnregister(password: String?) {
        val unregisterViewModel = viewModel
        unregisterViewModel.unregisterUseCase
            .unregister(DeleteAccountParam(UserManager.get().getUserId(), password))
            .onEach { unregisterViewModel.mutableSharedFlow.emit(it) }
            .launchIn(unregisterViewModel.viewModelScope)
    }

    override fun onComplete() {
        val userInfo = UserManager.get().getUserInfo()
        // Users with loginType 1 must enter a password first. Everyone else is unregistered right
        // away.
        if (userInfo != null && userInfo.loginType == 1) {
            val dialog = InputPasswordDialog()
            dialog.show(supportFragmentManager, "")
        } else {
            requestUnregister(null)
        }
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.backIv -> ActivityNavigator.navigateBack(this)

            R.id.readLayout -> {
                binding.readCiv.isChecked = !binding.readCiv.isChecked
                // Confirm stays enabled only while the agreement box is checked.
                binding.confirmBtn.isEnabled = binding.readCiv.isChecked
            }

            R.id.confirmBtn -> {
                val dialog = ConfirmUnregisterDialog()
                dialog.show(supportFragmentManager, "")
            }
        }
    }

    override fun onWindowInsetsApplied(systemBarInsets: Insets) {
        binding.root.updatePadding(top = systemBarInsets.top)
        binding.bottomLayout.updatePadding(bottom = systemBarInsets.bottom)
    }

    override fun onMessage(password: String) {
        requestUnregister(password)
    }
}
