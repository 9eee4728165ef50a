/*
 * Account sheet that shows the current user's ID, closes on back and opens a nested unregister
 * sheet. Clicks go through an ActionHandler that wraps this fragment. The sheet also observes
 * UnregisterSuccessEvent on LiveEventBus, handled by UnregisterSuccessObserver.
 */
package com.melvovan.drararix.ui.setting

import android.os.Bundle
import android.view.View
import com.pelnemex.baselib.base.ui.BaseBottomSheetDialogFragment
import com.pelnemex.baselib.common.manager.UserManager
import com.pelnemex.baselib.event.UnregisterSuccessEvent
import com.jeremyliao.liveeventbus.LiveEventBus
import com.melvovan.drararix.R
import com.melvovan.drararix.databinding.BottomSheetDialogAccountBinding
import unnamed.AccountShowListener
import unnamed.ActionHandler
import unnamed.UnregisterSuccessObserver

class AccountBottomSheetDialogFragment :
    BaseBottomSheetDialogFragment<BottomSheetDialogAccountBinding>(
        BottomSheetDialogAccountBinding::inflate
    ),
    View.OnClickListener {

    companion object {
        const val DEFAULT_INT = 0
    }

    /**
     * Lazy, so the handler is built on the first `initViews` call and then reused as the binding's
     * action handler.
     */
    private val singleClickListener by lazy { ActionHandler(listener = this) }

    override fun initViews(arguments: Bundle?) {
        // With no logged-in user, the template prints "UID: null".
        viewBinding.uidText.text = "UID: ${UserManager.getInstance().getUser()?.userId}"
        viewBinding.actionHandler = singleClickListener

        // Observed with this fragment as the lifecycle owner, so delivery is tied to the
        // fragment's lifecycle.
        LiveEventBus.get(
            UnregisterSuccessEvent::class.java.name,
            UnregisterSuccessEvent::class.java
        )
            .observe(
                this,
                UnregisterSuccessObserver(this)
            )
    }

    override fun onClick(view: View?) {
        when (view?.id) {
            R.id.backIv -> {
                dismiss()
            }

            R.id.unregisterBtn -> {
                val unregisterBottomSheetDialogFragment =
                    UnregisterBottomSheetDialogFragment()
                // Shown through childFragmentManager with an empty tag, so it is nested under this
                // sheet.
                unregisterBottomSheetDialogFragment.show(
                    childFragmentManager, ""
                )
            }
        }
    }


    /**
     * The dialog has been created by the time the view exists; if it is null, no show listener is
     * set.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val bottomSheet = dialog
        bottomSheet?.setOnShowListener(AccountShowListener(bottomSheet))
    }

}
