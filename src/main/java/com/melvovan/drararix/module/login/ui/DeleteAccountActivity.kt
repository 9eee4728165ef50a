package com.melvovan.drararix.module.login.ui

import android.os.Bundle
import android.text.Spannable
import android.text.SpannableString
import android.view.View
import androidx.activity.viewModels
import androidx.core.graphics.Insets
import androidx.core.view.updatePadding
import com.alibaba.android.arouter.facade.annotation.Route
import com.jeremyliao.liveeventbus.LiveEventBus
import com.melvovan.drararix.lib.base.R as BaseR
import com.melvovan.drararix.lib.common.ui.BaseActivity
import com.melvovan.drararix.module.login.R
import com.melvovan.drararix.module.login.databinding.LoginBottomSheetDialogUnregisterBinding
import com.melvovan.drararix.module.main.event.UnregisterSuccessEvent
import com.melvovan.drararix.module.main.ui.setting.vm.UnregisterViewModel
import app.callback2.ActionCallback
import app.callback2.StringCallback
import login.dialog.ConfirmUnregisterDialog
import login.dialog.InputPasswordDialog
import events.AppLiveEvent
import ui.account.ChangeObserver
import ui.account.DeleteAccountAttachListener
import ai.dialog.LoadingDialogFragment
import app.providers.ActivityNavigator
import span.WarningIconSpan
import app.user.UserManager

@Route(path = "/login/DeleteAccountActivity")
class DeleteAccountActivity :
    BaseActivity<LoginBottomSheetDialogUnregisterBinding>(LoginBottomSheetDialogUnregisterBinding::inflate),
    View.OnClickListener, ActionCallback, StringCallback {

    private val viewModel by viewModels<UnregisterViewModel>()
    private val progressDialog by lazy { LoadingDialogFragment.newInstance() }

    override fun initView(savedInstanceState: Bundle?) {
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
        // The view model has shown the toast and cleared the login; the account screens close on AppLiveEvent.
        LiveEventBus.get(UnregisterSuccessEvent::class.java.name, UnregisterSuccessEvent::class.java).observe(this) {
            LiveEventBus.get(AppLiveEvent::class.java).post(AppLiveEvent())
        }
    }

    /**
     * password is null when none is needed. The request runs in viewModelScope, so it outlives
     * this activity; the server's call for a password opens the password dialog.
     */
    private fun requestUnregister(password: String?) {
        viewModel.deleteAccount(password, {
            InputPasswordDialog().show(supportFragmentManager, "")
        }, {
            // Showing a fragment that is already added throws, so a repeated start must not show
            // the dialog again.
            if (!progressDialog.isAdded) {
                progressDialog.show(supportFragmentManager, "")
            }
        }, {
            if (progressDialog.isAdded) {
                // The end can arrive after the state is saved, and a plain dismiss would throw
                // then.
                progressDialog.dismissAllowingStateLoss()
            }
        })
    }

    override fun onComplete() {
        val userInfo = UserManager.getInstance().userInfo
        // Users with a password must enter it first. Everyone else is unregistered right away.
        if (userInfo != null && userInfo.user?.hasPassword == 1) {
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
        binding.bottom.updatePadding(bottom = systemBarInsets.bottom)
    }

    override fun onMessage(password: String) {
        requestUnregister(password)
    }

    companion object {
        const val logTag = "DeleteAccountActivity"
    }
}
