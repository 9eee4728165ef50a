package app.cutout.tips

import android.content.res.Resources
import android.os.Bundle
import app.base.BaseBindingDialog
import app.providers.setCornerBackground
import app.providers.setVisibleOnMainThread
import com.melvovan.drararix.module.cutout.databinding.CutoutDialogViolationTipsBinding

/**
 * The image view is set up before the corner background and the click listener. Every later step
 * assumes binding is non-null after super.initView.
 */
class ViolationTipsDialog : BaseBindingDialog<CutoutDialogViolationTipsBinding>(
    CutoutDialogViolationTipsBinding::inflate
) {
    override fun initView(savedInstanceState: Bundle?) {
        super.initView(savedInstanceState)

        setupBlurView(binding!!.blurView)

        // 24dp, rounded to the nearest pixel
        binding!!.contentLayout.setCornerBackground(
            radius = Resources.getSystem().displayMetrics.density * 24 + 0.5f
        )

        binding!!.confirmBtn.setOnClickListener(DismissClickListener(this))

        // The message view shows only when a "message" argument exists. It is hidden when there
        // are no arguments or the key is missing.
        arguments?.getString("message")?.let {
            binding!!.messageTv.text = it
            binding!!.messageTv.setVisibleOnMainThread(true)
        } ?: binding!!.messageTv.setVisibleOnMainThread(false)

        // With no "content" argument, contentTv keeps the text from its layout.
        arguments?.getString("content")?.let {
            binding!!.contentTv.text = it
        }
    }
}
