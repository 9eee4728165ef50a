/*
 * Runs the account-deletion flow in a bottom sheet. Tapping the read row toggles the checkbox and
 * the confirm button's enabled state, and the confirm button opens ConfirmUnregisterDialog. Child
 * dialogs get this fragment as their listener when they attach. Their callbacks end in
 * deleteAccount, which lets UnregisterViewModel drive a password dialog and a loading dialog. An
 * UnregisterSuccessEvent on AppEventBus closes the sheet.
 */
package com.melvovan.drararix.module.main.ui.setting

import android.os.Bundle
import android.text.Spannable
import android.text.SpannableString
import android.view.View
import androidx.fragment.app.viewModels
import click.DebounceClickListener
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.melvovan.drararix.lib.base.R.drawable
import com.melvovan.drararix.lib.base.R.string
import com.melvovan.drararix.lib.base.common.dialog.NewLoadingDialog
import com.melvovan.drararix.lib.common.ui.BaseBottomSheetDialogFragment
import com.melvovan.drararix.module.main.R
import com.melvovan.drararix.module.main.databinding.BottomSheetDialogUnregisterBinding
import com.melvovan.drararix.module.main.event.UnregisterSuccessEvent
import com.melvovan.drararix.module.main.ui.setting.dialog.ConfirmUnregisterDialog
import com.melvovan.drararix.module.main.ui.setting.dialog.InputPasswordDialog
import com.melvovan.drararix.module.main.ui.setting.vm.UnregisterViewModel
import eventbus.AppEventBus
import listener.ConfirmUnregisterListener
import listener.InputPasswordListener
import span.CenteredImageSpan

class UnregisterBottomSheetDialogFragment :
    BaseBottomSheetDialogFragment<BottomSheetDialogUnregisterBinding>(BottomSheetDialogUnregisterBinding::inflate),
    View.OnClickListener, InputPasswordListener, ConfirmUnregisterListener {

    private val unregisterViewModel by viewModels<UnregisterViewModel>()

    private val loadingDialog by lazy {
        NewLoadingDialog.newInstance(null)
    }

    /**
     * Debounced wrapper around this fragment's onClick, handed to the layout through the binding.
     */
    private val singleClickListener by lazy { DebounceClickListener(listener = this) }

    override fun initView(savedInstanceState: Bundle?) {
        binding.clickListener = singleClickListener

        // The first character is covered by the warning icon span.
        val spannableString =
            SpannableString("  " + getString(string.key_unregister_hint))
        // The span covers only index 0, the first of the two leading spaces, so the second space
        // stays as a gap between the icon and the text.
        spannableString.setSpan(
            CenteredImageSpan(requireContext(), drawable.ic_warning),
            0,
            1,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        binding.hintTv.text = spannableString

        // Setting the listener on attach covers both dialogs shown here and any the child
        // FragmentManager recreates on its own, so neither ends up without a callback target.
        childFragmentManager.addFragmentOnAttachListener { _, fragment ->
            if (fragment is InputPasswordDialog) {
                fragment.passwordViewModel = this
            } else if (fragment is ConfirmUnregisterDialog) {
                fragment.confirmViewModel = this
            }
        }

        AppEventBus.get(UnregisterSuccessEvent::class.java.name, UnregisterSuccessEvent::class.java)
            .observe(this) {
                dismiss()
            }
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.backIv -> {
                dismiss()
            }

            R.id.readLayout -> {
                binding.checkbox.isChecked = !binding.checkbox.isChecked
                // Keeps the button's enabled state equal to the checkbox after each tap.
                binding.confirmBtn.isEnabled = binding.checkbox.isChecked
            }

            R.id.confirmBtn -> {
                ConfirmUnregisterDialog().show(childFragmentManager, "")
            }
        }
    }

    override fun onPasswordInput(password: String) {
        deleteAccount(password)
    }

    override fun onConfirmUnregister(type: Int) {
        // The type argument is ignored, and confirming starts deletion with no password.
        deleteAccount(null)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Opens the sheet fully expanded and skips the collapsed state, so dragging down hides it.
        // If the sheet view is not found, the default behaviour stays.
        dialog?.setOnShowListener {
            val dialog = it as BottomSheetDialog
            val bottomSheet =
                dialog.findViewById<View>(com.google.android.material.R.id.design_bottom_sheet)
                    ?: return@setOnShowListener
            BottomSheetBehavior.from(bottomSheet).apply {
                state = BottomSheetBehavior.STATE_EXPANDED
                skipCollapsed = true
            }
        }
    }

    private fun deleteAccount(password: String?) {
        // The three lambdas are, in order: show the password dialog, show loading, and hide
        // loading. The view model decides when each one runs.
        unregisterViewModel.deleteAccount(password, {
            InputPasswordDialog().show(childFragmentManager, "")
        }, {
            // The isAdded checks stop the same DialogFragment instance from being shown twice or
            // dismissed when it is not showing.
            if (!loadingDialog.isAdded) {
                loadingDialog.show(childFragmentManager, "")
            }
        }, {
            if (loadingDialog.isAdded) {
                loadingDialog.dismiss()
            }
        })
    }

    companion object {
        const val defaultValue = 0
    }
}
