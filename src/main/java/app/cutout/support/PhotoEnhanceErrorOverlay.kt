/*
 * Shows an error overlay over a ConstraintLayout as soon as it is constructed. init inflates the
 * layout and adds it to fill the parent. It then extends the report button's bottom margin and
 * loads the image through Glide. It replaces that image with a blurred copy decoded on the IO
 * dispatcher and wires both buttons to the given callbacks. dismiss fades the overlay out and
 * removes it from the parent only after the fade ends.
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
import imageloader.GlideRequests
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Full-screen error overlay shown over a photo-enhance result. Owns the binding,
 * the image load, and the retry/report click dispatch.
 */
internal class PhotoEnhanceErrorOverlay(
    private val parentLayout: ConstraintLayout,
    externalBottomMargin: Int,
    imageUri: Uri,
    lifecycleScope: LifecycleCoroutineScope,
    onRetry: () -> Unit,
    onReport: () -> Unit,
) {

    /**
     * Inflated with attachToRoot false, so init can add it with its own full-size constraints.
     */
    private val binding: CutoutPhotoEnhanceErrorLayoutBinding =
        CutoutPhotoEnhanceErrorLayoutBinding.inflate(
            LayoutInflater.from(parentLayout.context), parentLayout, false
        )

    init {
        // MATCH_PARENT plus all four edges constrained to the parent makes the overlay cover the
        // whole layout.
        val layoutParams = ConstraintLayout.LayoutParams(
            ConstraintLayout.LayoutParams.MATCH_PARENT,
            ConstraintLayout.LayoutParams.MATCH_PARENT
        ).apply {
            topToTop = ConstraintLayout.LayoutParams.PARENT_ID
            bottomToBottom = ConstraintLayout.LayoutParams.PARENT_ID
            startToStart = ConstraintLayout.LayoutParams.PARENT_ID
            endToEnd = ConstraintLayout.LayoutParams.PARENT_ID
        }
        parentLayout.addView(binding.root, layoutParams)

        // Add the extra bottom margin to the report button.
        val reportLp = binding.reportBtn.layoutParams as ViewGroup.MarginLayoutParams
        // Adds to the margin from the layout file rather than replacing it, and reassigning
        // layoutParams makes the change take effect.
        reportLp.bottomMargin += externalBottomMargin
        binding.reportBtn.layoutParams = reportLp

        // Show the image, then load its bitmap off the main thread.
        (Glide.with(binding.image) as GlideRequests).load(imageUri).into(binding.image)
        // The coroutine is cancelled with the lifecycle. Decoding runs on IO, and the blurred
        // result is set back on the scope's main dispatcher. If decoding returns null, the
        // Glide-loaded image stays.
        lifecycleScope.launch {
            val bm = withContext(Dispatchers.IO) { BitmapUtil.getBitmapFromUri(parentLayout.context, imageUri) }
            bm?.let { binding.image.setImageBitmap(BitmapUtil.blurBitmap(it)) }
        }

        // These callbacks do not remove the overlay themselves; dismiss has to be called for that.
        binding.retryBtn.setOnClickListener { onRetry() }
        binding.reportBtn.setOnClickListener { onReport() }
    }

    /** Fade out and remove the overlay. */
    fun dismiss() {
        // The view stays attached during the 300 ms fade and is removed from parentLayout only in
        // onAnimationEnd.
        binding.root.animate().alpha(0f).setDuration(300)
            .setListener(object : AnimatorListenerAdapter() {
                override fun onAnimationEnd(animation: Animator) {
                    parentLayout.removeView(binding.root)
                }
            }).start()
    }
}
