/*
 * Builds a crop panel over the cutout screen. The constructor inflates and attaches the panel,
 * fades it in over 300 ms and loads the crop image on the IO dispatcher. That flow is combined
 * with CropStateSuspend and CropCollectSuspend and collected in the activity's lifecycleScope, so
 * collection stops when the activity is destroyed. fadeOut reverses the fade, detaches the panel
 * and only then invokes callback.
 */
package app.cutout.support

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.content.res.Resources
import android.graphics.Bitmap
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.lifecycleScope
import account.ui.listeners.SwitchInitializer
import com.melvovan.drararix.module.cutout.R
import com.melvovan.drararix.module.cutout.data.CutoutLayer
import com.melvovan.drararix.module.cutout.databinding.CutoutCropViewBinding
import com.melvovan.drararix.module.cutout.ui.cutout.CutoutActivity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.launchIn
import view.helper.NoOpClickListener

class CutoutCropOverlay(
    val activity: CutoutActivity,
    rootView: ConstraintLayout,
    val layer: CutoutLayer,
    val callback: SwitchInitializer,
    insertPosition: Int
) {
    val container: ViewGroup
    val binding: CutoutCropViewBinding
    val lazyState = lazy { CropViewState() }
    var bitmap: Bitmap? = null

    init {
        container = rootView
        binding = CutoutCropViewBinding.inflate(LayoutInflater.from(activity), rootView, false)
        // A height of 0, with the top tied to the parent and the bottom to transformView, makes
        // the panel fill that span. The +0.5f rounds 16 dp, so density 2.75 gives 44.5, stored as
        // 44 px.
        val params = ConstraintLayout.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            0
        ).apply {
            topToTop = ConstraintLayout.LayoutParams.PARENT_ID
            bottomToBottom = R.id.transformView
            bottomMargin = (Resources.getSystem().displayMetrics.density * 16 + 0.5f).toInt()
        }
        binding.root.alpha = 0f
        binding.root.setPadding(
            binding.root.paddingLeft,
            insertPosition,
            binding.root.paddingRight,
            binding.root.paddingBottom
        )
        // Setting a click listener makes the root clickable, so taps on the panel are consumed
        // instead of reaching the views beneath it.
        binding.root.setOnClickListener(NoOpClickListener())
        // The panel is inserted at child index 3, which needs rootView to hold at least three
        // children or addView throws.
        rootView.addView(binding.root, 3, params)
        binding.root.animate().alpha(1f).setDuration(300).start()
        val loadFlow = flow(LoadCropImageSuspend(this))
            .flowOn(Dispatchers.IO)
        wm.r0_2(wm.s_2(loadFlow, CropStateSuspend(this@CutoutCropOverlay)), CropCollectSuspend(this@CutoutCropOverlay))
            .launchIn(activity.lifecycleScope)
    }

    fun fadeOut() {
        binding.root.animate()
            .alpha(0f)
            .setDuration(300)
            .setListener(object : AnimatorListenerAdapter() {
                override fun onAnimationEnd(animation: Animator) {
                    container.removeView(binding.root)
                    callback.invoke()
                }
            })
            .start()
    }
}
