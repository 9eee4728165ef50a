/*
 * Adds a crop panel to the given ConstraintLayout, fades it in, and loads the layer's original
 * bitmap off the main thread. On success, LoadCropImageCoroutine keeps the bitmap in cropBitmap
 * and passes it to cropImageView. On failure, LoadCropImageErrorHandler receives the cause and
 * this controller. dismiss fades the panel out and calls onDismiss only after the panel has been
 * removed.
 */
package app.cutout.support

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.content.res.Resources
import android.graphics.Bitmap
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.lifecycleScope
import app.account.view.NoOpClickListener
import app.cutout.callbacks.MultiActionCallback
import com.melvovan.drararix.module.cutout.R
import com.melvovan.drararix.module.cutout.data.CutoutLayer
import com.melvovan.drararix.module.cutout.databinding.CutoutCropViewBinding
import com.melvovan.drararix.module.cutout.ui.cutout.CutoutActivity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

class CutoutCropController(
    private val activity: CutoutActivity,
    rootView: ConstraintLayout,
    private val layer: CutoutLayer,
    private val onDismiss: MultiActionCallback,
    paddingTop: Int
) {
    private val rootContainer = rootView
    /**
     * Lazy wrapping a BitmapFilterFactory initializer, so that factory runs once, on the first
     * read of value.
     */
    val lazyInstance = lazy(BitmapFilterFactory())
    /**
     * Not attached on inflation, because the init block adds the root itself with its own
     * constraint params and child index.
     */
    val binding = CutoutCropViewBinding.inflate(LayoutInflater.from(activity), rootView, false)
    var cropBitmap: Bitmap? = null

    init {
        // MATCH_CONSTRAINT height with top and bottom constraints stretches the panel from the
        // parent top down to transformView.
        val params = ConstraintLayout.LayoutParams(ConstraintLayout.LayoutParams.MATCH_PARENT, ConstraintLayout.LayoutParams.MATCH_CONSTRAINT)
        params.topToTop = ConstraintLayout.LayoutParams.PARENT_ID
        params.bottomToBottom = R.id.transformView
        // Converts 16 dp to px using system density, rounded half up; at density 3, 48.5 truncates
        // to 48.
        params.bottomMargin = (16f * Resources.getSystem().displayMetrics.density + 0.5f).toInt()
        binding.root.alpha = 0f
        binding.root.setPadding(
            binding.root.paddingLeft,
            paddingTop,
            binding.root.paddingRight,
            binding.root.paddingBottom
        )
        // Setting a click listener makes the root clickable, so taps on the panel are consumed
        // instead of reaching views beneath it.
        binding.root.setOnClickListener(NoOpClickListener())
        // Inserted at child index 3, so the container must already have at least three children;
        // otherwise addView throws.
        rootView.addView(binding.root, 3, params)
        binding.root.animate().alpha(1f).setDuration(300L).start()

        // The original bitmap loads on IO and is collected in the activity's lifecycle scope, so
        // it is cancelled with the activity; a failure is printed and the panel is dismissed.
        flow {
            emit(
                layer.getOriginalBitmap(activity)
            )
        }.flowOn(Dispatchers.IO)
            .catch { cause ->
                LoadCropImageErrorHandler(cause, this@CutoutCropController).handle()
            }
            .onEach(LoadCropImageCoroutine(this))
            .launchIn(activity.lifecycleScope)
    }

    fun dismiss() {
        binding.root.animate().alpha(0f).setDuration(300L)
            .setListener(
                object : AnimatorListenerAdapter() {
                    override fun onAnimationEnd(animation: Animator) {
                        rootContainer.removeView(binding.root)
                        onDismiss()
                    }
                }
            ).start()
    }
}
