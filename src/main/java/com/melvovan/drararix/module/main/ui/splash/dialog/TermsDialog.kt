/*
 * Shows a white, rounded terms dialog and reports the user's choice through a TermsCallback. Its
 * description text holds links that open WebViewActivity. initView styles the window and wires the
 * links and both buttons. onViewCreated then sizes the window and installs the shared key
 * listener. Each button first notifies the callback, if one was set, and then dismisses the
 * dialog.
 */
package com.melvovan.drararix.module.main.ui.splash.dialog

import android.content.res.Resources
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.core.view.ViewCompat
import com.facebook.appevents.codeless.internal.b_2
import com.google.android.material.shape.MaterialShapeDrawable
import com.google.android.material.shape.ShapeAppearanceModel
import com.melvovan.drararix.lib.base.R
import com.melvovan.drararix.lib.common.ext.startActivity
import com.melvovan.drararix.lib.common.ui.BaseBindingDialog
import com.melvovan.drararix.module.cutout.ui.dialog.DialogKeyListeners
import com.melvovan.drararix.module.main.databinding.DialogTermsBinding
import com.melvovan.drararix.module.main.ui.web.WebViewActivity
import text.TextLinkHelper

class TermsDialog : BaseBindingDialog<DialogTermsBinding>(DialogTermsBinding::inflate) {
    /**
     * This is nullable. With no callback set, both buttons still dismiss the dialog but report
     * nothing.
     */
    private var callback: TermsCallback? = null

    fun setCallback(callback: TermsCallback?) {
        this.callback = callback
    }

    override fun initView(savedInstanceState: Bundle?) {
        dialog?.window?.attributes?.windowAnimations = R.style.Animation_Dialog

        // 12dp corner radius in pixels
        val cornerSize = Resources.getSystem().displayMetrics.density * 12 + 0.5f
        // The radius is in pixels, so a density of 2.0 gives 24.5f. All four corners use corner
        // family 0 (rounded) with that size.
        val shapeAppearanceModel = ShapeAppearanceModel().toBuilder()
            .setAllCorners(0, cornerSize)
            .build()
        ViewCompat.setBackground(binding.root, MaterialShapeDrawable(shapeAppearanceModel).apply {
            fillColor =
                ContextCompat.getColorStateList(requireContext(), R.color.white)
        })

        // Each tapped link yields a title and a url, which are passed to WebViewActivity under
        // key_web_title and key_web_url. The activity?. call skips the launch if the fragment has
        // already detached.
        TextLinkHelper.setLink(requireActivity(), binding.descTv, getString(R.string.key_use_tips)) { title, url ->
            activity?.startActivity(
                WebViewActivity::class.java,
                bundleOf("key_web_title" to title, "key_web_url" to url)
            )
        }
        binding.agreeBtn.setOnClickListener {
            callback?.onAgree()
            dismiss()
        }
        binding.exitBtn.setOnClickListener {
            callback?.onExit()
            dismiss()
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // At a density of 3.0, each margin is (144.5).toInt() = 144, so 288 px are taken from
        // b_2.r() to get the width. The height follows the content.
        dialog?.window?.attributes?.apply {
            // leave a 48dp margin on each side
            width = b_2.r() - (Resources.getSystem().displayMetrics.density * 48 + 0.5f).toInt() * 2
            height = ViewGroup.LayoutParams.WRAP_CONTENT
        }
        dialog?.setOnKeyListener(DialogKeyListeners.listener)
    }

    companion object {
        const val defaultIndex = 0
    }
}
