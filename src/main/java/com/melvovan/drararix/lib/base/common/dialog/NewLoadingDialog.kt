/*
 * A loading dialog that shows an optional text label over an undimmed, transparent window. The
 * factory stores the text in the fragment arguments, and setLoadingText reads it back to show or
 * hide the label. The window overrides clear the dim, block outside-touch cancel, and install a
 * shared key listener on each resume.
 */
package com.melvovan.drararix.lib.base.common.dialog

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.View
import android.view.WindowManager
import androidx.core.os.bundleOf
import com.melvovan.drararix.lib.base.databinding.DialogNewLoadingBinding
import com.melvovan.drararix.lib.common.ext.setVisible
import com.melvovan.drararix.lib.common.ui.BaseDialog

class NewLoadingDialog :
    BaseDialog<DialogNewLoadingBinding>(DialogNewLoadingBinding::inflate) {

    companion object {
        private const val KEY_LOADING_TEXT = "loadingText"

        /**
         * The text travels in fragment arguments, so it is still there when the framework
         * recreates the fragment, and a null value is stored as is.
         */
        fun newInstance(loadingText: String?): NewLoadingDialog {
            val dialog = NewLoadingDialog()
            dialog.arguments = bundleOf(KEY_LOADING_TEXT to loadingText)
            return dialog
        }
    }

    override fun setLoadingText(savedInstanceState: Bundle?) {
        val loadingText = arguments?.getString(KEY_LOADING_TEXT)
        // An empty string counts the same as no text, so the label is hidden rather than shown
        // blank.
        if (loadingText.isNullOrEmpty()) {
            binding.loadingTv.setVisible(false)
        } else {
            binding.loadingTv.setVisible(true)
            binding.loadingTv.text = loadingText
        }
    }

    override fun configureWindow() {
        dialog?.window?.apply {
            addFlags(WindowManager.LayoutParams.FLAG_ALLOW_LOCK_WHILE_SCREEN_ON)
            clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND)
            // With no dim and a transparent background, only the layout content is drawn over the
            // screen underneath.
            setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        }
        dialog?.setCanceledOnTouchOutside(false)
    }

    override fun onResume() {
        super.onResume()
        // Setting the listener in onResume means it is applied again each time the dialog comes
        // back to the foreground.
        dialog?.setOnKeyListener(DialogKeyListener.instance)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        dialog?.window?.attributes?.run {
            dimAmount = 0.0f
            // The changed attributes are assigned back to the window, because editing the returned
            // object alone does not apply them.
            dialog?.window?.attributes = this
        }
    }
}
