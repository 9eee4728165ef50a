/*
 * Shows a small loading dialog that has no content setup and that a touch outside it does not
 * close. setupDialogWindow styles the window and onViewCreated sizes it to 90.dp by 90.dp.
 * onResume installs a key listener each time the dialog comes back to the front.
 */
package com.melvovan.drararix.common.dialog

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.View
import android.view.WindowManager
import com.pelnemex.baselib.base.ui.BaseDialogFragment
import com.melvovan.drararix.databinding.DialogNewLoadingBinding
import unnamed.DialogKeyListeners
import unnamed.dp

class NewLoadingDialog :
    BaseDialogFragment<DialogNewLoadingBinding>(DialogNewLoadingBinding::inflate) {

    companion object {
        const val defaultValue: Int = 0;
    }

    override fun initViews(savedInstanceState: Bundle?) {
    }


    override fun setupDialogWindow() {
        dialog?.window?.apply {
            addFlags(WindowManager.LayoutParams.FLAG_ALLOW_LOCK_WHILE_SCREEN_ON)
            // Dimming is cleared and the background made transparent, so only the inflated layout
            // shows over the screen behind it.
            clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND)
            setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        }
        dialog?.setCanceledOnTouchOutside(false)

    }

    override fun onResume() {
        super.onResume()
        dialog?.setOnKeyListener(DialogKeyListeners.blockAllKeys)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val windowParams = dialog?.window?.attributes
        windowParams?.width = 90.dp
        windowParams?.height = 90.dp
        // Assigning the attributes back is what applies the new size, because changing the fetched
        // LayoutParams object alone does not update the window.
        windowParams?.let { dialog?.window?.attributes = it }
    }
}
