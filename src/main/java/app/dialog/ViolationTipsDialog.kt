/*
 * Shows a tip dialog over a blurred background, with its content layout sliding in from the
 * bottom. The optional "message" and "content" string arguments fill its two text views, and the
 * confirm button dismisses it even after the state is saved.
 */
package app.dialog

import android.content.res.Resources
import android.os.Bundle
import app.dialog3.BaseBindingDialogFragment
import app.view.anim.isVisible
import app.view.anim.slideInFromBottom
import com.melvovan.drararix.module.cutout.databinding.CutoutDialogViolationTipsBinding

class ViolationTipsDialog :
    BaseBindingDialogFragment<CutoutDialogViolationTipsBinding>(CutoutDialogViolationTipsBinding::inflate) {

    override fun initView(savedInstanceState: Bundle?) {
        super.initView(savedInstanceState)

        initBlurBackground(binding.blurView)

        // The argument is 24 dp turned into pixels with the system density: at density 3 this is
        // 24 * 3 + 0.5 = 72.5.
        binding.contentLayout.slideInFromBottom(Resources.getSystem().displayMetrics.density * 24 + 0.5f)
        binding.confirmBtn.setOnClickListener { dismissAllowingStateLoss() }

        val message = arguments?.getString("message")
        // Without a "message" argument the message view is hidden instead of showing its layout
        // text.
        if (message != null) {
            binding.messageTv.text = message
            binding.messageTv.isVisible = true
        } else {
            binding.messageTv.isVisible = false
        }

        val content = arguments?.getString("content")
        // A missing "content" argument leaves the text the layout gives this view.
        if (content != null) {
            binding.contentTv.text = content
        }
    }
}
