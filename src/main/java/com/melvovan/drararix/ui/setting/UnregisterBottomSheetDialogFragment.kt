/*
 * Runs account deletion from a bottom sheet: the user ticks the read box to enable the button, and
 * confirming opens ConfirmUnregisterDialog. deleteAccount hands the password and three callbacks
 * to UnregisterViewModel, which may ask for a password, and the InputPasswordDialog answer returns
 * through onPasswordEntered, which calls deleteAccount again. A dismiss request starts deletion
 * with a null password. A loading dialog covers the request between the view model's start and
 * complete callbacks, and the unregister-success event is handled by a listener given this
 * fragment.
 */
package com.melvovan.drararix.ui.setting

import android.os.Bundle
import android.text.Spannable
import android.text.SpannableString
import android.view.View
import androidx.fragment.app.viewModels
import com.pelnemex.baselib.base.ui.BaseBottomSheetDialogFragment
import com.pelnemex.baselib.event.UnregisterSuccessEvent
import com.jeremyliao.liveeventbus.LiveEventBus
import com.melvovan.drararix.R
import com.melvovan.drararix.common.dialog.NewLoadingDialog
import com.melvovan.drararix.databinding.BottomSheetDialogUnregisterBinding
import com.melvovan.drararix.ui.setting.dialog.ConfirmUnregisterDialog
import com.melvovan.drararix.ui.setting.dialog.InputPasswordDialog
import com.melvovan.drararix.ui.setting.vm.UnregisterViewModel
import unnamed.ActionHandler
import unnamed.DismissRequestListener
import unnamed.PasswordEnteredListener
import unnamed.UnregisterChildFragmentAttachListener
import unnamed.UnregisterShowListener
import unnamed.UnregisterSuccessHandler
import unnamed.WarningIconSpan

class UnregisterBottomSheetDialogFragment :
    BaseBottomSheetDialogFragment<BottomSheetDialogUnregisterBinding>(BottomSheetDialogUnregisterBinding::inflate),
    View.OnClickListener, DismissRequestListener, PasswordEnteredListener {

    companion object {
        const val requestCode = 0
    }

    private val viewModel by viewModels<UnregisterViewModel>()
    private val loadingDialog by lazy { NewLoadingDialog() }
    private val singleClickListener: ActionHandler by lazy {
        ActionHandler(
            block = this
        )
    }

    override fun onPasswordEntered(password: String) {
        deleteAccount(password)
    }

    override fun initViews(savedInstanceState: Bundle?) {
        binding.proxy = singleClickListener

        // The first character is replaced by the warning icon
        val indentStr = "  "
        val content = getString(R.string.key_unregister_hint)
        val spannableString = SpannableString(indentStr + content)
        val drawable = WarningIconSpan(requireContext(), R.drawable.ic_warning)
        spannableString.setSpan(drawable, 0, 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        binding.hintText.text = spannableString

        childFragmentManager.addFragmentOnAttachListener(UnregisterChildFragmentAttachListener(this))
        LiveEventBus.get(UnregisterSuccessEvent::class.java.name, UnregisterSuccessEvent::class.java)
            .observe(this, UnregisterSuccessHandler(this))
    }

    fun deleteAccount(password: String?) {
        // The view model decides when a password is needed, so this method can be called first
        // with null and again with the entered password.
        viewModel.deleteAccount(
            password,
            onPassword = {
                InputPasswordDialog().show(childFragmentManager, "")
            },
            onStart = {
                if (!loadingDialog.isAdded) {
                    loadingDialog.show(childFragmentManager, "")
                }
            },
            onComplete = {
                if (loadingDialog.isAdded) {
                    loadingDialog.dismiss()
                }
            }
        )
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.backIv -> dismiss()

            R.id.confirmBtn -> {
                // A tap does nothing until the read box is ticked.
                if (binding.readCheckIcon.isChecked) ConfirmUnregisterDialog().show(childFragmentManager, "")
            }

            R.id.readLayout -> {
                val readCheckIcon = binding.readCheckIcon
                readCheckIcon.isChecked = !readCheckIcon.isChecked
                // The button's enabled state follows the checkbox on every toggle.
                binding.unregisterButton.isEnabled = readCheckIcon.isChecked
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        dialog?.let { it.setOnShowListener(UnregisterShowListener(it)) }
    }

    override fun onDismissRequest(requestCode: Int) {
        // The request code is ignored; deletion starts without a password, so the view model may
        // then ask for one.
        deleteAccount(null)
    }
}
