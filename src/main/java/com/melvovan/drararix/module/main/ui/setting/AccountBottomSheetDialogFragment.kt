/*
 * Shows the signed-in user's account sheet: initView fills in the nickname from UserManager and
 * sends clicks through a debounced listener to onClick. onClick either closes the sheet or opens
 * the unregister sheet as a child. Once the dialog is shown, the sheet is forced to the expanded
 * state. When an UnregisterSuccessEvent arrives on the EventBus, the sheet closes with
 * dismissAllowingStateLoss, so it still closes if the event comes after the host state was saved.
 */
package com.melvovan.drararix.module.main.ui.setting

import android.os.Bundle
import android.view.View
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.melvovan.drararix.lib.base.biz.user.UserManager
import com.melvovan.drararix.lib.common.ui.BaseDialogFragment
import com.melvovan.drararix.module.main.R
import com.melvovan.drararix.module.main.databinding.BottomSheetDialogAccountBinding
import com.melvovan.drararix.module.main.event.UnregisterSuccessEvent
import eventbus.EventBus
import listener.DebounceClickListener
import com.google.android.material.R as MaterialR

class AccountBottomSheetDialogFragment :
    BaseDialogFragment<BottomSheetDialogAccountBinding>(BottomSheetDialogAccountBinding::inflate),
    View.OnClickListener {

    /**
     * Created lazily on first use and wrapped around this fragment, so every binding click passes
     * through the debounce before reaching onClick.
     */
    private val singleClickListener by lazy { DebounceClickListener(listener = this) }

    override fun initView(bundle: Bundle?) {
        val user = UserManager.getInstance().getUserInfo()

        // When there is no user info, the nickname text is set to null, which leaves the label
        // empty.
        binding!!.nicknameTv.text = user?.getNickname()
        binding!!.setClickListener(singleClickListener)

        EventBus.get(UnregisterSuccessEvent::class.java.name, UnregisterSuccessEvent::class.java)
            .observe(this) {
                dismissAllowingStateLoss()
            }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        dialog?.let { shownDialog ->
            shownDialog.setOnShowListener {
                // Open the sheet fully once it is shown
                val bottomSheet = shownDialog.findViewById<View>(MaterialR.id.design_bottom_sheet)
                    ?: return@setOnShowListener
                BottomSheetBehavior.from(bottomSheet).state = BottomSheetBehavior.STATE_EXPANDED
            }
        }
    }

    override fun onClick(view: View?) {
        when (view?.id) {
            R.id.backIv -> {
                dismiss()
            }

            R.id.unregisterBtn -> {
                // Shown on childFragmentManager, so the unregister sheet belongs to this sheet's
                // lifecycle.
                UnregisterBottomSheetDialogFragment().show(childFragmentManager, "")
            }
        }
    }
}
