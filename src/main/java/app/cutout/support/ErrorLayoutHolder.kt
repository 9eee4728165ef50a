/*
 * Builds a full-size failure view over a ConstraintLayout as soon as the holder is constructed. It
 * inflates the view, adds it to parent, shows the image, starts photoErrorBlurCoroutine in the
 * given scope and wires the retry and report callbacks. dismiss fades the view out and removes it
 * from parent once the fade ends.
 */
package app.cutout.support

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.net.Uri
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.LifecycleCoroutineScope
import com.bumptech.glide.Glide
import com.melvovan.drararix.module.cutout.databinding.CutoutPhotoEnhanceErrorLayoutBinding
import kotlinx.coroutines.launch

/**
 * 在 parent 中铺满显示增强失败布局：加载原图、启动 PhotoErrorBlurCoroutine，
 * 并绑定重试/反馈按钮；反馈按钮底边距额外增加 bottomRef。
 */
class ErrorLayoutHolder(
    val parent: ConstraintLayout,
    bottomRef: Int,
    imageUri: Uri,
    coroutineScope: LifecycleCoroutineScope,
    retryListener: Function0<Unit>,
    reportListener: Function0<Unit>
) {
    /**
     * Inflated without attaching, so the init block can add it with its own constraint-based
     * params.
     */
    val binding = CutoutPhotoEnhanceErrorLayoutBinding.inflate(
        LayoutInflater.from(parent.context),
        parent,
        false
    )

    init {
        // The layout is pinned to all four parent edges and fills it.
        val layoutParams = ConstraintLayout.LayoutParams(ConstraintLayout.LayoutParams.MATCH_PARENT, ConstraintLayout.LayoutParams.MATCH_PARENT)
        layoutParams.topToTop = ConstraintLayout.LayoutParams.PARENT_ID
        layoutParams.bottomToBottom = ConstraintLayout.LayoutParams.PARENT_ID
        layoutParams.startToStart = ConstraintLayout.LayoutParams.PARENT_ID
        layoutParams.endToEnd = ConstraintLayout.LayoutParams.PARENT_ID
        parent.addView(binding.root, layoutParams)

        // bottomRef is added on top of the margin set in the layout. Reassigning layoutParams
        // makes the button relayout with the new margin.
        val marginLayoutParams = binding.reportBtn.layoutParams as ViewGroup.MarginLayoutParams
        marginLayoutParams.bottomMargin += bottomRef
        binding.reportBtn.layoutParams = marginLayoutParams
        Glide.with(binding.image)
            .load(imageUri).into(binding.image)
        // Launched in coroutineScope, so the coroutine is cancelled together with that lifecycle
        // scope.
        coroutineScope.launch { photoErrorBlurCoroutine(this@ErrorLayoutHolder, imageUri) }
        binding.retryBtn.setOnClickListener(
            InvokeOnClickListener(retryListener)
        )
        binding.reportBtn.setOnClickListener(
            InvokeClickListener(reportListener)
        )
    }

    fun dismiss() {
        binding.root.animate()
            .alpha(0.0f)
            .setDuration(300L)
            .setListener(object : AnimatorListenerAdapter() {
                override fun onAnimationEnd(animation: Animator) {
                    // Removal waits for the fade to end. During the 300 ms the view stays in
                    // parent and still receives touches.
                    parent.removeView(binding.root)
                }
            }).start()
    }
}
